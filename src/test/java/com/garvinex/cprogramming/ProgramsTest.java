/*
 * Robolectric tests that follow a user through the programs list, a program's text, its bookmark
 * button and the bookmarks list. The tests expect every test to start without the database file
 * and without stored bookmarks. That is why the first programs screen copies the bundled database
 * and shows a toast, and why getFavorites starts out null. A row click only records an intent, so
 * open builds ProgramDescriptionActivity from that intent, which carries the extras the list
 * screen put in. The button's state is read from the drawable resource it shows.
 */
package com.garvinex.cprogramming;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvinex.cprogramming.activities.FavouriteListData;
import com.garvinex.cprogramming.activities.ProgramDescriptionActivity;
import com.garvinex.cprogramming.activities.ProgrammingActivity;
import com.garvinex.cprogramming.object.ProgramsItem;
import com.garvinex.cprogramming.utils.SharedPreference;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.garvinex.cprogramming.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The programs list, a program's text, its bookmark and the bookmarks list, as a user goes
 * through them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * The application context is the one the screens use, so the preferences and database paths
     * read here are theirs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static ProgramDescriptionActivity open(android.app.Activity list, int row) {
        RecyclerView rows = list.findViewById(R.id.card_recycler_view);
        rows.getChildAt(row).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // setup runs the program screen through resume with the extras the list sent.
        return Robolectric.buildActivity(ProgramDescriptionActivity.class, intent).setup().get();
    }

    private static int icon(ProgramDescriptionActivity program) {
        // getCreatedFromResId gives the drawable resource behind the button, which is how its add
        // or remove state is told apart.
        return shadowOf(((FloatingActionButton) program.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    private static void tapFab(ProgramDescriptionActivity program) {
        program.findViewById(R.id.fab).performClick();
    }

    @Test
    public void firstLaunchCopiesBundledDatabaseAndListsPrograms() {
        ProgrammingActivity programs = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        // On a first launch the copy announces itself with this toast.
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        assertEquals("Programs", text(programs.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView rows = programs.findViewById(R.id.card_recycler_view);
        // The bundled table holds four programs. A row title puts the number before the name,
        // while the program screen's title shows the name alone.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("1. Hello World", text(rows.getChildAt(0), R.id.listTitle));
        assertEquals("4. Factorial of a number", text(rows.getChildAt(3), R.id.listTitle));
        assertEquals(View.GONE, programs.findViewById(R.id.tvNoFavItems).getVisibility());

        Robolectric.buildActivity(ProgrammingActivity.class).setup();
        // The second launch finds the database already there, so no second toast appears and the
        // count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyProgramsTableShowsEmptyText() {
        // Creating the file first means the screen finds an existing database, whose programs
        // table has no rows.
        File file = app.getDatabasePath("c_programming.sqlite");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The column names match the ones DatabaseHelper.getPrograms selects.
        db.execSQL("CREATE TABLE programs (id INTEGER, name TEXT, file TEXT)");
        db.close();
        ProgrammingActivity programs = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        assertEquals(View.VISIBLE, programs.findViewById(R.id.tvNoFavItems).getVisibility());
        assertEquals(View.GONE, programs.findViewById(R.id.card_recycler_view).getVisibility());
    }

    @Test
    public void bannerGoesIntoBottomBanner() {
        ProgrammingActivity programs = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        // The banner ends up as the first child of the bottom_banner container.
        assertTrue(((android.view.ViewGroup) programs.findViewById(R.id.bottom_banner)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappedRowShowsItsSource() {
        ProgramDescriptionActivity program = open(Robolectric.buildActivity(ProgrammingActivity.class).setup().get(), 0);
        View screen = program.getWindow().getDecorView();
        assertEquals("Hello World", text(screen, R.id.toolbar_title));
        String source = text(screen, R.id.tvPrograms);
        // The message argument prints the whole source when the check fails.
        assertTrue(source, source.startsWith("#include <stdio.h>") && source.endsWith("return 0;\n}\n"));
    }

    @Test
    public void fabAddsThenRemovesBookmark() {
        ProgrammingActivity programs = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        // Row 1 is the second program, "Add two numbers".
        ProgramDescriptionActivity program = open(programs, 1);
        assertEquals(R.drawable.ic_action_add, icon(program));
        // No bookmark has been stored yet, so getFavorites gives null, not an empty list.
        assertNull(new SharedPreference().getFavorites(app));

        tapFab(program);
        assertEquals("Program added as Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_remove_success, icon(program));
        List<ProgramsItem> stored = new SharedPreference().getFavorites(app);
        assertEquals(1, stored.size());
        assertEquals("Add two numbers", stored.get(0).getPname());
        // The stored copy is flagged as a bookmark, although the list row it came from was not.
        assertTrue(stored.get(0).isFavorite());
        // Opening the same row again from the programs list also shows the remove icon, so the
        // bookmark state lasts beyond the screen that set it.
        assertEquals(R.drawable.ic_action_remove_success, icon(open(programs, 1)));

        tapFab(program);
        assertEquals("Remove from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_add, icon(program));
        // After the only bookmark is removed, an empty list is stored, so the result is empty
        // rather than null.
        assertTrue(new SharedPreference().getFavorites(app).isEmpty());

        // The screen still holds the same program, so a third tap bookmarks it again.
        tapFab(program);
        assertEquals("Add two numbers", new SharedPreference().getFavorites(app).get(0).getPname());
    }

    @Test
    public void bookmarksListWithoutBookmarksShowsEmptyText() {
        FavouriteListData bookmarks = Robolectric.buildActivity(FavouriteListData.class).setup().get();
        assertEquals("Bookmarks", text(bookmarks.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.tvNoFavItems).getVisibility());
        assertEquals(View.GONE, bookmarks.findViewById(R.id.card_recycler_view).getVisibility());
    }

    @Test
    public void removingFromBookmarksListReopensFreshList() {
        ProgrammingActivity programs = Robolectric.buildActivity(ProgrammingActivity.class).setup().get();
        tapFab(open(programs, 0));
        // Bookmarking rows 0 and 2 stores "Hello World" and then "Swap two numbers", in that
        // order.
        tapFab(open(programs, 2));

        FavouriteListData bookmarks = Robolectric.buildActivity(FavouriteListData.class).setup().get();
        RecyclerView rows = bookmarks.findViewById(R.id.card_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The bookmarks list keeps the order in which the bookmarks were added, so row 1 is
        // program 3.
        assertEquals("3. Swap two numbers", text(rows.getChildAt(1), R.id.listTitle));

        ProgramDescriptionActivity program = open(bookmarks, 1);
        assertEquals("Swap two numbers", text(program.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(R.drawable.ic_action_remove_success, icon(program));
        tapFab(program);
        assertEquals("Remove from Favorite", ShadowToast.getTextOfLatestToast());
        // Removing a bookmark from the bookmarks list closes the program screen and starts a fresh
        // bookmarks screen that clears the task. This is needed because FavouriteListData reads
        // its list only in onCreate.
        assertTrue(program.isFinishing());
        Intent fresh = shadowOf(program).getNextStartedActivity();
        assertEquals(FavouriteListData.class.getName(), fresh.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, fresh.getFlags());

        rows = Robolectric.buildActivity(FavouriteListData.class, fresh).setup().get().findViewById(R.id.card_recycler_view);
        // The new bookmarks screen reads the storage again and lists only the bookmark that
        // remains.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1. Hello World", text(rows.getChildAt(0), R.id.listTitle));
    }
}
