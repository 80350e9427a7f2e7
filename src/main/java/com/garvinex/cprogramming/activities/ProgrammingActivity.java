/*
 * Lists programs read from a bundled SQLite database and opens ProgramDescriptionActivity for the
 * tapped one. On first run, loadPrograms copies the database file from assets into the app's
 * database folder. It then reads the rows through DatabaseHelper into programsItems. setupUI
 * builds the RecyclerView and passes that list to setupAdapter, so loadPrograms must run first. A
 * tap sends the extras that ProgramDescriptionActivity reads.
 */
package com.garvinex.cprogramming.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.adaptes.ProgramAdapter;
import com.garvinex.cprogramming.db.DatabaseHelper;
import com.garvinex.cprogramming.litener.ItemClickListener;
import com.garvinex.cprogramming.object.ProgramsItem;
import com.garvinex.cprogramming.utils.Constant;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ProgrammingActivity extends AppCompatActivity {

    private TextView tvNoFavItems;
    private RecyclerView recyclerView;
    /**
     * Starts empty, so setupAdapter shows the empty-list text if loading stops early.
     */
    private ArrayList<ProgramsItem> programsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);

        // Loads a banner ad into the bottom_banner layout.
        Constant.CommonAdmobBannerAds(this, (RelativeLayout) findViewById(R.id.bottom_banner));
        loadPrograms();
        setupToolbar();
        setupUI();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView mTitle= (TextView)toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mTitle.setText(getResources().getString(R.string.title_progam));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void setupUI() {
        tvNoFavItems = (TextView)findViewById(R.id.tvNoFavItems);
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProgrammingActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        setupAdapter(programsItems);
    }

    private void loadPrograms() {
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        // The copy happens only when the file is absent, so later launches reuse the copied file.
        boolean dbExist = getApplicationContext().getDatabasePath("c_programming.sqlite").exists();
        if (!dbExist) {
            // Opening the helper once creates the databases folder, so the FileOutputStream below
            // has a directory to write into. It is closed again, so the reads after the copy open
            // the copied file rather than the empty one made here.
            myDbHelper.getReadableDatabase();
            myDbHelper.close();
            if(!copyDatabase(this))
            {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                // Returning here skips getPrograms; programsItems stays empty and the screen shows
                // the no-items text.
                return;
            }
            else
            {
                Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();
            }
        }
        programsItems = myDbHelper.getPrograms();
    }

    private boolean copyDatabase(Context context){
        // The target is the same path the exists check tested, so the next launch finds the copied
        // file.
        String outFileName = context.getDatabasePath("c_programming.sqlite").getPath();
        // Both streams close when the copy ends, also when a read or write throws.
        try (InputStream inputStream = context.getAssets().open("c_programming.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName))
        {
            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset; each write
            // takes only the bytes just read.
            while ((length = inputStream.read(buff)) > 0)
            {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity","DB copied");
            return true;

        }catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The parameter hides the field; the click handler below uses this captured list, so positions
     * match the adapter's items.
     */
    private void setupAdapter(final ArrayList<ProgramsItem> programsItems) {
        if (programsItems.size() > 0) {
            ProgramAdapter programAdapter = new ProgramAdapter(this, programsItems, new ItemClickListener() {
                @Override
                public void onItemSelect(String fileName, int position) {
                    Intent intent = new Intent(ProgrammingActivity.this, ProgramDescriptionActivity.class);
                    // false sends the next screen down its add-or-remove path.
                    intent.putExtra("comeFrom", false);
                    intent.putExtra("title", programsItems.get(position).getPname());
                    intent.putExtra("getDesc", programsItems.get(position).getPfile());
                    // The whole list goes along with the index, so the next screen can bookmark
                    // the item at currentPos; each ProgramsItem must be serializable for the extra
                    // to be written.
                    intent.putExtra("Listing", programsItems);
                    intent.putExtra("currentPos", position);
                    startActivity(intent);
                }
                @Override
                public void removeFavorite(int position) {

                }
            });
            recyclerView.setAdapter(programAdapter);
            programAdapter.notifyDataSetChanged();
            tvNoFavItems.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the message takes the list's place.
            tvNoFavItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
