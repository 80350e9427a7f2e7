/*
 * Shows the tutorial categories in an ExpandableListView, where each group expands to its story
 * names. onCreate sets the toolbar with a back arrow, then readCategories parses
 * assets/tutorials.json with Gson into StoriesCategory objects. Those objects go to
 * CustomExpandableListAdapter, which supplies the group and child rows. The tests show a category
 * with no stories expanding to no rows.
 */
package com.garvinex.cprogramming.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.adaptes.CustomExpandableListAdapter;
import com.garvinex.cprogramming.object.StoriesCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tutorial categories of assets/tutorials.json; each one expands to its story names.
 */
public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout differs from the list screens: it holds an ExpandableListView instead of a
        // RecyclerView.
        setContentView(R.layout.activity_tutorial);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mTitle.setText(getString(R.string.title_tutorials));

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // The categories are read once, during creation, and handed to the adapter.
        expandableListView.setAdapter(new CustomExpandableListAdapter(this, readCategories()));
    }

    /**
     * An unreadable file is logged and leaves the list empty.
     */
    private List<StoriesCategory> readCategories() {
        // try-with-resources closes the asset stream on both paths, and UTF-8 is named so that the
        // decoding does not depend on the device default.
        try (Reader reader = new InputStreamReader(getAssets().open("tutorials.json"), "UTF-8")) {
            // The TypeToken keeps the generic element type, so each entry becomes a
            // StoriesCategory.
            return new Gson().fromJson(reader, new TypeToken<List<StoriesCategory>>() {}.getType());
        } catch (IOException e) {
            // A failed read is printed, and the list then stays empty.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow acts as the back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
