/*
 * Shows quiz questions from the bundled SQLite database as swipeable pages, with an interstitial
 * ad after every fifth page change. setupUI copies the database from assets on first run and reads
 * the quiz rows through DatabaseHelper. It then calls setupViewPager, which attaches the adapter
 * and a listener that counts page selections. Constant.LoadInterAds runs in onCreate before any
 * page can be selected, so the ad loads ahead of the first ShowInterAds call.
 */
package com.garvinex.cprogramming.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinex.cprogramming.R;
import com.garvinex.cprogramming.adaptes.ViewPagerAdapter;
import com.garvinex.cprogramming.db.DatabaseHelper;
import com.garvinex.cprogramming.object.QuizItem;
import com.garvinex.cprogramming.utils.Constant;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private List<QuizItem> quizItems;
    /**
     * Page selections since the last ad; it goes from 0 up to 5 and then back to 0.
     */
    private int mAdsCount = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);

        Constant.LoadInterAds(this);
        SetUpToolbar();
        setupUI();
    }

    private void setupUI() {
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        boolean dbExist = getApplicationContext().getDatabasePath("c_programming.sqlite").exists();
        // The copy runs only when the file is absent; opening and closing the helper first creates
        // the databases folder for the copy to write into.
        if (!dbExist) {
            myDbHelper.getReadableDatabase();
            myDbHelper.close();
            if(!copyDatabase(this))
            {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                // On failure, setupViewPager and the Next button listener are both skipped, so
                // viewPager stays null and the button does nothing.
                return;
            }
        }
        quizItems = myDbHelper.getQuizList();
        setupViewPager();

        // Add next click Handler
        Button btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward with a smooth scroll; on the last page ViewPager keeps
                // the index at that page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        // With a null list no adapter is set, but the page listener below is still added.
        if (quizItems != null) {
            ViewPagerAdapter adapter = new ViewPagerAdapter(QuizActivity.this, quizItems);
            viewPager.setAdapter(adapter);
        }

        /* Catch Event Page Changes Handler*/
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection counts, backward ones too. Selections 1 to 4 only count, the
                // fifth shows the ad and resets the count to 0, and the tenth shows the next ad.
                mAdsCount = mAdsCount + 1;
                Log.e("mAdsCount", "" + mAdsCount);
                if (mAdsCount % 5 == 0) {
                    Log.e("position 2", "" + position);
                    Constant.ShowInterAds(QuizActivity.this);
                    mAdsCount = 0;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }

    private boolean copyDatabase(Context context){
        String outFileName = context.getDatabasePath("c_programming.sqlite").getPath();
        // Both streams close when the copy ends, also when a read or write throws.
        try (InputStream inputStream = context.getAssets().open("c_programming.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName))
        {
            // The copy runs in 1024-byte chunks until read returns -1; each write takes only the
            // bytes just read.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0)
            {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity","DB copied");
            return true;

        }catch(Exception e)
        {
            // Any exception, such as a missing asset, becomes false, and setupUI then stops early.
            e.printStackTrace();
            return false;
        }
    }

    private void SetUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.title_quiz));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key; super still receives the item.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }
}
