package com.mivivio.express.adapter;

/**
 * One row of the sister concern list: view type 0 is a heading text, view type 1 an icon
 * (drawable resource id) with a name.
 */
public class ItemClass {

    private int viewType;
    private String text;
    private int icon;
    private String text_one;

    public ItemClass(int viewType, String text) {
        this.viewType = viewType;
        this.text = text;
    }

    public ItemClass(int viewType, int icon, String text_one) {
        this.viewType = viewType;
        this.icon = icon;
        this.text_one = text_one;
    }

    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public int geticon() {
        return icon;
    }

    public String getText_one() {
        return text_one;
    }
}
