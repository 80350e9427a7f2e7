/*
 * Keeps the bookmarks under one key in a private preference file, as a single JSON array written
 * by Gson. addFavorite and removeFavorite each read the whole stored list through getFavorites,
 * change it and write it all back through saveFavorites. Nothing is cached and no field holds
 * state, so every call sees the latest stored list.
 */
package com.garvinex.cprogramming.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvinex.cprogramming.object.ProgramsItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the bookmarked programs in the app's SharedPreferences as one JSON list.
 */
public class SharedPreference {

    private static final String PREFS_NAME = "CProgrammingPrefs";
    private static final String FAVORITES = "Program_Favorite";

    private void saveFavorites(Context context, List<ProgramsItem> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getFavorites call right after this already sees the change.
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    /**
     * Stores a copy of the item marked as a bookmark; the caller's item stays as it is.
     */
    public void addFavorite(Context context, ProgramsItem programsItem) {
        List<ProgramsItem> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        // Nothing checks for an existing entry, so adding a program that is already stored keeps
        // both copies.
        favorites.add(new ProgramsItem(programsItem.getpId(), programsItem.getPname(), programsItem.getPfile(), true));
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, ProgramsItem programsItem) {
        List<ProgramsItem> favorites = getFavorites(context);
        if (favorites != null) {
            // remove relies on ProgramsItem.equals, which compares only pId, so a database item
            // whose flag is false still removes the stored copy. Only the first match is removed.
            // Once the last match is gone, "[]" is saved, and getFavorites then returns an empty
            // list rather than null.
            favorites.remove(programsItem);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    public ArrayList<ProgramsItem> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The contains check separates "never saved" (null) from "saved but empty" (an empty
        // list).
        if (!settings.contains(FAVORITES))
            return null;
        ProgramsItem[] favoriteItems = new Gson().fromJson(settings.getString(FAVORITES, null), ProgramsItem[].class);
        // Arrays.asList gives a fixed-size list; copying it into an ArrayList lets the callers add
        // and remove.
        return new ArrayList<>(Arrays.asList(favoriteItems));
    }
}
