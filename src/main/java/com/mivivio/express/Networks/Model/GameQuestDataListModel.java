/*
 * Gson fills one element of the games_list array into seven String fields, readable only through
 * the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One game question: title, four answers, video link and image path.
 */
public class GameQuestDataListModel {

    @SerializedName("title")
    private String title;
    /**
     * The four answer choices arrive under question_one to question_four and map in that order to
     * getQuestionOne through getQuestionFour.
     */
    @SerializedName("question_one")
    private String questionOne;
    @SerializedName("question_two")
    private String questionTwo;
    @SerializedName("question_three")
    private String questionThree;
    @SerializedName("question_four")
    private String questionFour;
    /**
     * video and image stay null when their key is missing.
     */
    @SerializedName("video")
    private String video;
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionThree() {
        return questionThree;
    }

    public String getQuestionFour() {
        return questionFour;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }
}
