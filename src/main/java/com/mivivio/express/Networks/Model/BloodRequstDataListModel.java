package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One open blood request: the member who asked and the blood group, under the keys the request
 * is sent with (api/blood.php).
 */
public class BloodRequstDataListModel {

    @SerializedName("user_name")
    private String userName;
    @SerializedName("blood")
    private String blood;

    public String getUserName() {
        return userName;
    }

    public String getBlood() {
        return blood;
    }
}
