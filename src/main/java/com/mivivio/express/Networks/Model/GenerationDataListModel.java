package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One generation of the member's team: its number and how many members it holds.
 */
public class GenerationDataListModel {

    @SerializedName("generation")
    private String generation;
    @SerializedName("member")
    private String member;

    public String getGeneration() {
        return generation;
    }

    public String getMember() {
        return member;
    }
}
