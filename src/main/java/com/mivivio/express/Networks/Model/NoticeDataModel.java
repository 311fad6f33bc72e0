/*
 * Gson fills the list from the "notice" key; it stays null when the reply lacks that key.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notice list reply: the notices.
 */
public class NoticeDataModel {

    @SerializedName("notice")
    private List<NoticeDataListModel> notice;

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }
}
