/*
 * Robolectric tests for the quiz: the seven questions from the bundled database shown in a
 * ViewPager, the colouring and locking after an answer, and the Next button with its interstitial.
 * openQuiz builds a new QuizActivity before each test, so no answer or page position carries over
 * between tests.
 */
package com.garvinex.cprogramming;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvinex.cprogramming.activities.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.garvinex.cprogramming.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz pages from the bundled database, their answers, Next and the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * These are the four option views of each page, checked together for clickability.
     */
    private static final int[] OPTIONS = {R.id.optA, R.id.optB, R.id.optC, R.id.optD};

    private QuizActivity quiz;
    private ViewPager pager;

    @Before
    public void openQuiz() {
        quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        pager = quiz.findViewById(R.id.pager);
    }

    private static int background(View page, int option) {
        // The resource id behind the background tells which answer drawable the option now uses.
        return shadowOf(page.findViewById(option).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightOptionTurnsGreenAndLocksOnlyItsPage() {
        assertEquals("Quiz", text(quiz.getWindow().getDecorView(), R.id.toolbar_title));
        // Seven quiz rows give seven pages.
        assertEquals(7, pager.getAdapter().getCount());
        // Child 0 is the first page, and child 1 is the second page, which the pager lays out
        // beside it.
        View first = pager.getChildAt(0);
        assertEquals("Which function prints formatted output?", text(first, R.id.txtQuetion));
        // optB is the right answer to the first question.
        first.findViewById(R.id.optB).performClick();
        assertEquals(R.drawable.bg_ans_true, background(first, R.id.optB));
        for (int option : OPTIONS) {
            assertFalse(first.findViewById(option).isClickable());
            // Answering locks all four options on the answered page only; the next page's options
            // still take clicks.
            assertTrue(pager.getChildAt(1).findViewById(option).isClickable());
        }
    }

    @Test
    public void wrongOptionTurnsRedAndMarksTheRightOne() {
        View first = pager.getChildAt(0);
        first.findViewById(R.id.optA).performClick();
        assertEquals(R.drawable.bg_ans_false, background(first, R.id.optA));
        // A wrong pick is marked false, and the right option, B, is marked true next to it.
        assertEquals(R.drawable.bg_ans_true, background(first, R.id.optB));
        // Option C is not marked as the right answer.
        assertNotEquals(R.drawable.bg_ans_true, background(first, R.id.optC));
        for (int option : OPTIONS)
            assertFalse(first.findViewById(option).isClickable());
    }

    @Test
    public void nextMovesOnePageAndFifthChangeShowsInterstitial() {
        View next = quiz.findViewById(R.id.btn_next);
        // Each of the first four taps moves one page, to pages 1–4, without touching the
        // interstitial.
        for (int page = 1; page <= 4; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        next.performClick();
        assertEquals(5, pager.getCurrentItem());
        // The fifth change, to page 5, leaves one entry under the InterstitialAd log tag. The test
        // takes that entry as the sign that the interstitial was shown.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
