/*
 * Gson maps error, error_report and the contacts array, turning each contacts element into a
 * ContactRestoreDataListModel.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the contact restore request: the contacts the member backed up.
 */
public class ContactRestoreDataModel {

    @SerializedName("error")
    private int error;
    /**
     * Gson leaves errorReport null when the reply carries no error_report key.
     */
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("contacts")
    private List<ContactRestoreDataListModel> contacts;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ContactRestoreDataListModel> getContacts() {
        return contacts;
    }
}
