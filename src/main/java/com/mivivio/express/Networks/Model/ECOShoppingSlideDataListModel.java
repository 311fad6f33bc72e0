package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One shop slide: its image path.
 */
public class ECOShoppingSlideDataListModel {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
