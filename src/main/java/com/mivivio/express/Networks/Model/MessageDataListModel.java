package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the inbox or outbox: id, date, the other party's name, subject and text.
 */
public class MessageDataListModel {

    @SerializedName("message_id")
    private String messageId;
    @SerializedName("date")
    private String date;
    @SerializedName("name")
    private String name;
    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;

    public String getMessageId() {
        return messageId;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
