package com.garvinex.cprogramming.object;

import java.io.Serializable;

/**
 * One program: its number, its name and the file in the TextFiles assets that holds its source.
 * Screens hand lists of these to each other inside an Intent extra, hence Serializable.
 */
public class ProgramsItem implements Serializable {
    private int pId;
    private String pname;
    private String pfile;
    /**
     * True for the copies kept in the bookmarks, false for the rows read from the database.
     */
    private boolean favorite;

    public ProgramsItem(int pId, String pname, String pfile, boolean favorite) {
        this.pId = pId;
        this.pname = pname;
        this.pfile = pfile;
        this.favorite = favorite;
    }

    public int getpId() {
        return pId;
    }

    public String getPname() {
        return pname;
    }

    public String getPfile() {
        return pfile;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Items are the same program when their numbers match, whichever list they came from.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ProgramsItem && ((ProgramsItem) o).pId == pId;
    }
}
