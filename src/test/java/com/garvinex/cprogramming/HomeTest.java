/*
 * Robolectric tests for the home screen's navigation and for the two sections that read asset
 * files. The first test checks that the launcher intent names MainActivity and that each button
 * starts its section, taking the started intents from the activity's shadow. The other two tests
 * build the activity through setup, which runs create, start and resume. They then count rows
 * against the bundled tutorials.json and interview.json, so these counts follow the content of
 * those files.
 */
package com.garvinex.cprogramming;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garvinex.cprogramming.activities.FavouriteListData;
import com.garvinex.cprogramming.activities.InterviewActivity;
import com.garvinex.cprogramming.activities.MainActivity;
import com.garvinex.cprogramming.activities.ProgrammingActivity;
import com.garvinex.cprogramming.activities.QuizActivity;
import com.garvinex.cprogramming.activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen and the two sections that read their own asset files.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shared with the other test classes by static import. It throws if the id is missing or is
     * not a TextView.
     */
    static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsHomeWhoseButtonsOpenEachSection() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch intent instead of being assumed.
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnTutorials, R.id.btnPrograms, R.id.btnQuiz, R.id.btnInterview, R.id.btnBookmarks};
        Class<?>[] screens = {TutorialActivity.class, ProgrammingActivity.class, QuizActivity.class,
                InterviewActivity.class, FavouriteListData.class};
        // buttons and screens are paired by index. getNextStartedActivity removes the intent it
        // returns, so each pass sees only the intent from its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tutorialGroupsExpandToTheirStories() {
        TutorialActivity tutorials = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals("Tutorials", text(tutorials.getWindow().getDecorView(), R.id.toolbar_title));
        ExpandableListView list = tutorials.findViewById(R.id.expandableListView);
        // While collapsed, the list counts only groups: five categories.
        assertEquals(5, list.getCount());
        assertEquals("1.  Basics", text(list.getChildAt(0), R.id.listTitle));

        list.expandGroup(0);
        // Idling the main looper lets the work posted by the expansion run before the count is
        // read.
        shadowOf(getMainLooper()).idle();
        // Expanding group 0 adds its stories to the count: 5 groups + 3 stories = 8. That puts the
        // stories at children 1–3 and group 1 at child 4.
        assertEquals(8, list.getCount());
        assertEquals("Introduction to C", text(list.getChildAt(1), R.id.expandedListItem));
        assertEquals("2.  Control flow", text(list.getChildAt(4), R.id.listTitle));

        // "File handling" has no stories: it expands to nothing.
        list.collapseGroup(0);
        list.expandGroup(4);
        shadowOf(getMainLooper()).idle();
        // Group 4 has no stories, so expanding it leaves the count at the 5 groups.
        assertEquals(5, list.getCount());
    }

    @Test
    public void interviewRowsShowQuestionAndAnswer() {
        InterviewActivity interview = Robolectric.buildActivity(InterviewActivity.class).setup().get();
        assertEquals("Interview Questions", text(interview.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView list = interview.findViewById(R.id.card_recycler_view);
        // The adapter count covers every question, while getChildAt(0) reaches only the first row
        // that has been laid out.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("What is a pointer in C?", text(list.getChildAt(0), R.id.listQue));
        assertEquals("A variable that holds the address of another variable.", text(list.getChildAt(0), R.id.listAns));
    }
}
