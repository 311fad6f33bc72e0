/*
 * Gson maps the inbox reply, turning each inbox element into a MessageDataListModel; a reply
 * without inbox leaves getInbox returning null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the inbox request: the messages sent to the member.
 */
public class InboxDataModel {

    /**
     * A primitive int, so a missing error key reads as 0.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("inbox")
    private List<MessageDataListModel> inbox;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MessageDataListModel> getInbox() {
        return inbox;
    }
}
