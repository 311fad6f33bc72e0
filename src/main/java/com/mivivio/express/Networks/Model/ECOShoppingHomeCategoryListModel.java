/*
 * Gson fills the category and image keys of one report element; a key the element lacks leaves its
 * field null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One shop home category: name and image path.
 */
public class ECOShoppingHomeCategoryListModel {

    @SerializedName("category")
    private String category;
    @SerializedName("image")
    private String image;

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }
}
