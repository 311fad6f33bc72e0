/*
 * Gson reads only the games_list array, and each element becomes a GameQuestDataListModel; no
 * error key is mapped.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game questions reply: the question rows.
 */
public class GameQuestDataModel {

    @SerializedName("games_list")
    private List<GameQuestDataListModel> gamesList;

    public List<GameQuestDataListModel> getGamesList() {
        return gamesList;
    }
}
