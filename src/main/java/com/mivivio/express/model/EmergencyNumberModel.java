/*
 * Plain mutable holder for an int tID, a tUserPhoneNumber string and a tUserName string, each read
 * and written through a matching getter and setter with no validation, so unset fields stay 0 or
 * null.
 */
package com.mivivio.express.model;

public class EmergencyNumberModel {


    private int tID;

    private String tUserPhoneNumber;

    private String tUserName;



    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }


    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
