/*
 * Wraps one parsed outbox reply: Gson sets the error fields and builds the list of
 * MessageDataListModel rows from their JSON keys, leaving each at 0 or null when absent.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the outbox request: the messages the member sent.
 */
public class OutboxDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("outbox")
    private List<MessageDataListModel> outbox;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MessageDataListModel> getOutbox() {
        return outbox;
    }
}
