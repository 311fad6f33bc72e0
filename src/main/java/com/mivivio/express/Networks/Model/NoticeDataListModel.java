/*
 * Holds one notice row parsed by Gson, which sets each private field from the JSON key named in
 * its annotation; there are no setters, so a row is read-only after parsing.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One notice: id, date, HTML text and the sender's id.
 */
public class NoticeDataListModel {

    @SerializedName("notice_id")
    private String noticeId;
    @SerializedName("date")
    private String date;
    @SerializedName("notice")
    private String notice;
    @SerializedName("student_id")
    private String studentId;

    public String getNoticeId() {
        return noticeId;
    }

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }

    public String getStudentId() {
        return studentId;
    }
}
