package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The special notice shown in a popup: title, HTML detail, date, type and its image or video.
 * Serializable because MainActivity passes it to NoticePopupActivity as an intent extra.
 */
public class SpecialNoticeModel implements Serializable {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("notice_title")
    private String noticeTitle;
    /**
     * HTML text.
     */
    @SerializedName("notice_detail")
    private String noticeDetail;
    @SerializedName("notice_date")
    private String noticeDate;
    /**
     * Video id that is put into an embed URL.
     */
    @SerializedName("notice_video")
    private String noticeVideo;
    /**
     * 1 shows the image, 2 the video, 3 loads the poll.
     */
    @SerializedName("notice_type")
    private int noticeType;
    /**
     * Relative path; the popup prefixes the saved base URL.
     */
    @SerializedName("notice_image")
    private String noticeImage;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeVideo() {
        return noticeVideo;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeImage() {
        return noticeImage;
    }
}
