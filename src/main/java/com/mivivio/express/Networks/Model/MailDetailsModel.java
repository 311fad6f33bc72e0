/*
 * Holds a parsed reply that Gson fills by reflection, matching each private field to the JSON key
 * in its @SerializedName; the getters only read what the parse set.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the mail details request: one message's sender, subject and text.
 */
public class MailDetailsModel {

    /**
     * Left at 0 when the reply has no "error" key.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("from")
    private String from;
    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;

    public int getError() {
        return error;
    }

    public String getFrom() {
        return from;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
