/*
 * Shows the stored bookmarks as a divided vertical list, or an empty-state text when there are
 * none. onCreate sets the shared list layout, then the toolbar with a back arrow, then the rows.
 * setupUI reads the bookmarks from SharedPreference once. A tapped row sends the whole list and
 * the row's position to the program screen. The list is read only during creation, so a changed
 * bookmark shows up only when this screen is created again; the tests show the program screen
 * starting a fresh copy after a removal.
 */
package com.garvinex.cprogramming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.adaptes.ProgramAdapter;
import com.garvinex.cprogramming.litener.ItemClickListener;
import com.garvinex.cprogramming.object.ProgramsItem;
import com.garvinex.cprogramming.utils.SharedPreference;

import java.util.ArrayList;

/**
 * Lists the bookmarked programs in the rows of the programs list. Tapping one opens
 * ProgramDescriptionActivity with "comeFrom" true, where the bookmark can only be removed.
 */
public class FavouriteListData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout holds both the RecyclerView and the tvNoFavItems text, and setupUI shows one
        // of the two.
        setContentView(R.layout.activity_programming);
        setupToolbar();
        setupUI();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title goes into a TextView inside the toolbar, not into the action bar's own title.
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mTitle.setText(getString(R.string.title_bookmarks));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow reports android.R.id.home and is handled like the back key;
        // super still decides the return value.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void setupUI() {
        TextView tvNoFavItems = (TextView) findViewById(R.id.tvNoFavItems);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        ArrayList<ProgramsItem> favorites = new SharedPreference().getFavorites(getApplicationContext());
        // getFavorites gives null before anything has been stored, for example on a first visit.
        // An empty list here sends that case down the same path as a saved list that has become
        // empty.
        final ArrayList<ProgramsItem> programsItems = favorites == null ? new ArrayList<ProgramsItem>() : favorites;
        if (programsItems.isEmpty()) {
            tvNoFavItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Returning here skips the layout manager and the adapter, so the hidden list never
            // gets an adapter.
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        recyclerView.setAdapter(new ProgramAdapter(this, programsItems, new ItemClickListener() {
            @Override
            public void onItemSelect(String fileName, int position) {
                Intent intent = new Intent(FavouriteListData.this, ProgramDescriptionActivity.class);
                intent.putExtra("comeFrom", true);
                // position indexes programsItems, the same list the adapter shows, so the row and
                // the extras describe the same program.
                intent.putExtra("title", programsItems.get(position).getPname());
                intent.putExtra("getDesc", programsItems.get(position).getPfile());
                // The whole list fits in an extra because ArrayList and ProgramsItem are both
                // Serializable.
                intent.putExtra("Listing", programsItems);
                intent.putExtra("currentPos", position);
                startActivity(intent);
            }

            @Override
            public void removeFavorite(int position) {

            }
        }));
    }
}
