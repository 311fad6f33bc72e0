/*
 * Gson maps the free game list reply, turning each games_info element into a
 * FreeGameListDataListModel; a missing games_info leaves the list null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Free game list reply: error code and game rows.
 */
public class FreeGameListDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("games_info")
    private List<FreeGameListDataListModel> gamesInfo;

    public int getError() {
        return error;
    }

    public List<FreeGameListDataListModel> getGamesInfo() {
        return gamesInfo;
    }
}
