/*
 * Gson reply for one tree level: an error code, its text and the child rows under the key "tree".
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sales tree response: the child nodes of one member.
 */
public class SalesMainModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when "tree" is missing from the reply, while an empty list means the server sent no
     * children.
     */
    @SerializedName("tree")
    private List<SalesTreeModel> tree;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SalesTreeModel> getTree() {
        return tree;
    }
}
