/*
 * Shows one program's text from the app's assets and lets the user bookmark it. onCreate reads the
 * intent extras into fields, setupToolbar shows the title, and setupUI loads the asset file and
 * wires the floating button. The button icon comes from checkFavoriteItem, which scans the list
 * SharedPreference returns. addFavouriteData adds or removes programsItems.get(position) through
 * SharedPreference. programsItems and position are shared by all these steps and must point at the
 * item the caller tapped.
 */
package com.garvinex.cprogramming.activities;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.object.ProgramsItem;
import com.garvinex.cprogramming.utils.SharedPreference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProgramDescriptionActivity extends AppCompatActivity{

    /**
     * title is shown in the toolbar; description is the asset file name looked up under TextFiles.
     */
    private String title, description;
    /**
     * Index into programsItems of the shown program; it stays 0 if the caller sent no "currentPos"
     * extra.
     */
    private int position;
    private FloatingActionButton fab;
    /**
     * Chooses the branch taken in addFavouriteData; it stays false unless the intent sets it.
     */
    private boolean fromFavouritesList = false;
    /**
     * List read from the "Listing" extra; it stays null if that extra is missing, and
     * setLikeUnLike and addFavouriteData both index into it.
     */
    private ArrayList<ProgramsItem> programsItems;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_description);
        sharedPreference = new SharedPreference();
        // Extras are read before setupToolbar and setupUI because both use title, description,
        // position and programsItems. "comeFrom" true means the screen was opened from the
        // favourites list.
        if (getIntent().hasExtra("comeFrom"))
            fromFavouritesList = getIntent().getBooleanExtra("comeFrom", false);
        if (getIntent().hasExtra("currentPos"))
            position = getIntent().getIntExtra("currentPos", 0);
        if (getIntent().hasExtra("title"))
            title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("getDesc"))
            description = getIntent().getStringExtra("getDesc");
        if (getIntent().hasExtra("Listing"))
            programsItems = (ArrayList<ProgramsItem>) getIntent().getSerializableExtra("Listing");

        setupToolbar();
        setupUI();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void setupUI() {
        TextView tvPrograms = (TextView) findViewById(R.id.tvPrograms);
        AssetManager assetManager = getAssets();
        try {
            // A missing asset throws IOException, which the catch below handles.
            InputStream inf = assetManager.open("TextFiles/" + description);
            // The buffer is sized from available() and filled by a single read, so the file is
            // expected to arrive in one call.
            int size = inf.available();
            byte[] buffer = new byte[size];
            inf.read(buffer);
            inf.close();
            // The bytes are decoded with the platform's default charset.
            String text = new String(buffer);
            tvPrograms.setText(text);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Add Bookmark Icon Handler
        fab = (FloatingActionButton) findViewById(R.id.fab);
        // Sets the icon to the saved state before any click, so the icon matches what the first
        // tap will do.
        setLikeUnLike(position);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFavouriteData();
            }
        });
    }

    /**
     * Toggles the bookmark for programsItems.get(position). From the plain list it adds the item if
     * absent and removes it otherwise. From the favourites list it only removes, then restarts
     * FavouriteListData and finishes.
     */
    private void addFavouriteData() {
        if (!fromFavouritesList) {
            // Not saved yet: save it and switch to the "saved" icon.
            if (!checkFavoriteItem(programsItems.get(position))) {
                sharedPreference.addFavorite(getApplicationContext(), programsItems.get(position));
                fab.setImageResource(R.drawable.ic_action_remove_success);
                Toast.makeText(getApplicationContext(), "Program added as Bookmark", Toast.LENGTH_SHORT).show();
            } else {
                List<ProgramsItem> favorites = sharedPreference.getFavorites(getApplicationContext());
                // Index is set to the loop count whenever getFavorites returns a list, whether or
                // not the item is found. With the item third in the list, Position stops at 2. If
                // the item is absent, Position ends at the list size. Only a null list leaves
                // Index at -1.
                int Index = -1, Position = 0;
                if (favorites != null) {
                    for (ProgramsItem item : favorites) {
                        if (item.equals(programsItems.get(position))) {
                            break;
                        }
                        Position += 1;
                    }
                    Index = Position;
                }
                if (Index != -1) {
                    sharedPreference.removeFavorite(getApplicationContext(), programsItems.get(position));
                    fab.setImageResource(R.drawable.ic_action_add);
                    Toast.makeText(getApplicationContext(), "Remove from Favorite", Toast.LENGTH_SHORT).show();
                    // The local entry is dropped only when the item's own isFavorite flag is true;
                    // the saved favorites were already updated above.
                    if (programsItems.get(position).isFavorite())
                        programsItems.remove(position);
                }
            }
        } else {
            List<ProgramsItem> favorites = sharedPreference.getFavorites(getApplicationContext());
            int Index = -1, Position = 0;
            if (favorites != null) {
                for (ProgramsItem item : favorites) {
                    if (item.equals(programsItems.get(position))) {
                        break;
                    }
                    Position += 1;
                }
                Index = Position;
            }
            if (Index != -1) {
                sharedPreference.removeFavorite(getApplicationContext(), programsItems.get(position));
                fab.setImageResource(R.drawable.ic_action_add);
                Toast.makeText(getApplicationContext(), "Remove from Favorite", Toast.LENGTH_SHORT).show();
                Log.e("programsItems 2." , "" + programsItems.get(position));
                Intent intent = new Intent(this, FavouriteListData.class);
                // NEW_TASK with CLEAR_TASK starts FavouriteListData as the root of a fresh task,
                // so back from it does not return to the screens that were below.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // programsItems.get(position) is read before any removal, so the index still
                // refers to the shown item here.
                if (programsItems.get(position).isFavorite())
                    programsItems.remove(position);
            }
            // Runs whether or not anything was removed, so a tap from the favourites list always
            // closes this screen.
            finish();
        }
    }

    /**
     * Does nothing on an empty list. Otherwise position must be a valid index into programsItems.
     */
    void setLikeUnLike(int position) {
        if (programsItems.size() > 0) {
            if (checkFavoriteItem(programsItems.get(position)))
                fab.setImageResource(R.drawable.ic_action_remove_success);
            else
                fab.setImageResource(R.drawable.ic_action_add);
        }
    }

    /**
     * Each call reloads the saved list and compares the items with equals. The result is false
     * when getFavorites returns null or no entry matches.
     */
    public boolean checkFavoriteItem(ProgramsItem checkProgram) {
        boolean check = false;
        List<ProgramsItem> favorites = sharedPreference.getFavorites(getApplicationContext());
        if (favorites != null) {
            for (ProgramsItem item : favorites) {
                if (item.equals(checkProgram)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }
}
