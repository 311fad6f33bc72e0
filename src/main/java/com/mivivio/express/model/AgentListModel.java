/*
 * Holds one agent row as Gson reads it from JSON, mapping each key onto a private field through
 * @SerializedName; there are no setters, so a parsed row stays read-only.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One agent row: id, name, place and image path.
 */
public class AgentListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("place")
    private String place;
    @SerializedName("image")
    private String image;

    /**
     * Returns the "id" key as text; it is null when the reply leaves the key out.
     */
    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public String getImage() {
        return image;
    }
}
