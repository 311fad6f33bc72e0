package com.mivivio.express.activity.news.ModelClass.ShowNews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the member news request: the member's news items.
 */
public class NewsShow {

    @SerializedName("news")
    private List<NewNewsList> news;

    public List<NewNewsList> getNews() {
        return news;
    }
}
