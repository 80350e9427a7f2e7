/*
 * Home screen: it puts the app name in the toolbar and wires five buttons, and each button starts
 * one section activity. No up arrow is enabled here, unlike on the section screens.
 */
package com.garvinex.cprogramming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvinex.cprogramming.R;

/**
 * The home screen: one button for each section, each starting that section's screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.app_name));

        // The button ids and the screen classes are paired call by call; HomeTest checks the same
        // five pairs.
        setupButton(R.id.btnTutorials, TutorialActivity.class);
        setupButton(R.id.btnPrograms, ProgrammingActivity.class);
        setupButton(R.id.btnQuiz, QuizActivity.class);
        setupButton(R.id.btnInterview, InterviewActivity.class);
        setupButton(R.id.btnBookmarks, FavouriteListData.class);
    }

    /**
     * screen is final so that the anonymous listener can capture it. Each click starts a new
     * instance with no intent flags, so tapping twice opens the screen twice.
     */
    private void setupButton(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because a plain this here would be the listener.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
