/*
 * Plain mutable holder for an advertisement application: user ID and name, an account phone
 * number, a contact phone number, a link and a description, all strings. It has no serialization
 * annotations, so each field starts null until its setter is called, and each getter returns the
 * stored value unchanged.
 */
package com.mivivio.express.model;

public class ShowAdvApplicationModel {
    /**
     * All six fields are Strings, including the ID and phone numbers, so no numeric format or
     * length checks apply here.
     */
    private String userID;
    private String userName;
    private String acPhoneNo;
    private String contactPhoneNo;
    private String advLink;
    private String advDescription;


    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAcPhoneNo() {
        return acPhoneNo;
    }

    public void setAcPhoneNo(String acPhoneNo) {
        this.acPhoneNo = acPhoneNo;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public void setContactPhoneNo(String contactPhoneNo) {
        this.contactPhoneNo = contactPhoneNo;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }

    public String getAdvDescription() {
        return advDescription;
    }

    public void setAdvDescription(String advDescription) {
        this.advDescription = advDescription;
    }
}
