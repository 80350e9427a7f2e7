package com.garvinex.cprogramming.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvinex.cprogramming.object.ProgramsItem;
import com.garvinex.cprogramming.object.QuizItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the database that the screens copy from the assets on the first launch. Its tables come
 * with that copy, so nothing is created or upgraded here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "c_programming.sqlite";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every program in number order, none of them a bookmark.
     */
    public ArrayList<ProgramsItem> getPrograms() {
        ArrayList<ProgramsItem> programsItems = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, file FROM programs ORDER BY id", null);
        while (cursor.moveToNext()) {
            programsItems.add(new ProgramsItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), false));
        }
        cursor.close();
        return programsItems;
    }

    public List<QuizItem> getQuizList() {
        List<QuizItem> quizItems = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, question, a, b, c, d, answer FROM quiz ORDER BY _id", null);
        while (cursor.moveToNext()) {
            quizItems.add(new QuizItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return quizItems;
    }
}
