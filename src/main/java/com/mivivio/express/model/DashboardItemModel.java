package com.mivivio.express.model;

/**
 * One dashboard tile: drawable id, title and the tile number the click handler dispatches on.
 */
public class DashboardItemModel {

    private int dashImage;
    private String title;
    private int id;

    public DashboardItemModel(int dashImage, String title, int id) {
        this.dashImage = dashImage;
        this.title = title;
        this.id = id;
    }

    public int getDashImage() {
        return dashImage;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
