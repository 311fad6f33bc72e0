package com.mivivio.express.newdesign.utility;

/**
 * One shop tile: drawable id, name and the tile number the click handler dispatches on.
 */
public class DashModel {

    private int image;
    private String name;
    private int id;

    public DashModel(int image, String name, int id) {
        this.image = image;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getId() {
        return id;
    }
}
