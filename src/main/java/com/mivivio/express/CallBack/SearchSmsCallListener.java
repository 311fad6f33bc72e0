package com.mivivio.express.CallBack;

//this callback is used for SMS or Call to a number
public interface SearchSmsCallListener {
    /**
     * Both methods receive the phone number as a plain string.
     */
    void makeSms(String number);
    void makeCall(String filteredPhoneNumber);
}
