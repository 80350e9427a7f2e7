/*
 * Shows interview questions with their answers in a divided vertical list. onCreate sets the
 * toolbar with a back arrow and the title, then builds the list. readQuestions parses
 * assets/interview.json with Gson into InterviewItem objects, which go to InterviewQueAdapter. The
 * file is read on the main thread inside onCreate, before the screen first draws.
 */
package com.garvinex.cprogramming.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.adaptes.InterviewQueAdapter;
import com.garvinex.cprogramming.object.InterviewItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the interview questions of assets/interview.json, each row with its answer.
 */
public class InterviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same list layout that the programs and bookmarks screens use.
        setContentView(R.layout.activity_programming);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mTitle.setText(getString(R.string.title_interview));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider follows the manager's orientation, which is vertical by default.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        recyclerView.setAdapter(new InterviewQueAdapter(this, readQuestions()));
    }

    /**
     * An unreadable file is logged and leaves the list empty.
     */
    private List<InterviewItem> readQuestions() {
        // try-with-resources closes the reader and the asset stream on both the return path and
        // the error path. Naming UTF-8 keeps the decoding independent of the device's default
        // charset.
        try (Reader reader = new InputStreamReader(getAssets().open("interview.json"), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the List<InterviewItem> type that erasure
            // would drop, so Gson builds InterviewItem objects.
            return new Gson().fromJson(reader, new TypeToken<List<InterviewItem>>() {}.getType());
        } catch (IOException e) {
            // An IOException is printed and does not stop the screen; the adapter then gets the
            // empty list.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow acts as the back key, as on the other section screens.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
