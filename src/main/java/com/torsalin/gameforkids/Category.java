/*
 * Holds one category: its title and thumbnail as int values, its list of items, and an isPay flag.
 * When the flag is true the category adapter treats the category as open, and when it is false it
 * treats it as locked.
 */
package com.torsalin.gameforkids;

import java.util.List;

public class Category {

    private int title;
    private int thumbnail;
    private List<Item> lstItem;
    private boolean isPay;

    public Category(int title, int thumbnail, List<Item> lstItem, boolean isPay) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.lstItem = lstItem;
        this.isPay = isPay;
    }

    public int getTitle() {
        return title;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public List<Item> getLstItem() {
        return lstItem;
    }

    public boolean isPay() {
        return isPay;
    }


    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
