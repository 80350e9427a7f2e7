/*
 * Callback for selecting an item by file name and position, or removing a favorite.
 */
package com.garvinex.cprogramming.litener;

public interface ItemClickListener {
    void onItemSelect(String fileName,int position);
    void removeFavorite(int position);
}
