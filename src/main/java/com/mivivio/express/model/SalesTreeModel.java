/*
 * One sales tree node parsed by Gson from eight keys; nothing is converted, so sales, status and
 * join stay as the server wrote them and need parsing for arithmetic or comparison.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One node of the sales tree, all values as text; subId opens the node's own subtree.
 */
public class SalesTreeModel {

    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    @SerializedName("sales")
    private String sales;
    @SerializedName("rank")
    private String rank;
    @SerializedName("status")
    private String status;
    @SerializedName("join")
    private String join;
    @SerializedName("refer")
    private String refer;
    /**
     * Read from sub_id; when the key is absent this is null and there is no id to open a subtree
     * with.
     */
    @SerializedName("sub_id")
    private String subId;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }

    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }

    public String getJoin() {
        return join;
    }

    public String getRefer() {
        return refer;
    }

    public String getSubId() {
        return subId;
    }
}
