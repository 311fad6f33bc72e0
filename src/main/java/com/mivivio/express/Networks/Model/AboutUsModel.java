/*
 * Gson fills these private fields from the about-us JSON by each @SerializedName key, and callers
 * read them only through the getters, since the class has no setters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * About-us reply: error code, company name, logo, description and product rows.
 */
public class AboutUsModel {

    /**
     * A primitive int, so a reply without the error key reads as 0.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("logo")
    private String logo;
    @SerializedName("about_us")
    private String aboutUs;
    @SerializedName("products")
    private List<AboutUsProductListModel> products;

    public int getError() {
        return error;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }
}
