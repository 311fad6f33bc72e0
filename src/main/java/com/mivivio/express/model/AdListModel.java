/*
 * Holds one advertisement entry as Gson reads it from JSON. It keeps an id, title, bonus, item id,
 * date, link type and URL, all as strings. Each @Expose field is bound to its JSON key through
 * @SerializedName, and the getters and setters read and write the fields directly with no checks.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListModel {

    public String getVideoOrLink() {
        return VideoOrLink;
    }

    public void setVideoOrLink(String videoOrLink) {
        VideoOrLink = videoOrLink;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * Gives a no-argument way to build an empty entry whose fields all start null until set.
     */
    public AdListModel() {
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Bonus")
    private String Bonus;
    @Expose
    @SerializedName("item_id")
    private String item_id;
    @Expose
    @SerializedName("Date")
    private String Date;

    /**
     * Filled from the JSON key "LinkType", not "VideoOrLink"; the getter and setter keep the Java
     * field name.
     */
    @Expose
    @SerializedName("LinkType")
    private String VideoOrLink;

    @Expose
    @SerializedName("Url")
    private String Url;

    private static final long serialVersionUID = -2159648271445790287L;

    /**
     * Arguments map by position, so url comes fourth, before item_id, Date and VideoOrLink;
     * callers must pass values in that order even though the fields are declared differently.
     */
    public AdListModel(String id, String title, String Bonus, String url, String item_id, String Date, String VideoOrLink) {
        this.id = id;
        this.Title = title;
        this.Bonus = Bonus;
        this.item_id = item_id;
        this.Date = Date;
        this.VideoOrLink = VideoOrLink;
        this.Url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getBonus() {
        return Bonus;
    }

    public void setBonus(String bonus) {
        this.Bonus = bonus;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
}
