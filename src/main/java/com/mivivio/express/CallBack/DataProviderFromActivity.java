package com.mivivio.express.CallBack;

//this callback is used to get user specific values from activity
public interface DataProviderFromActivity {
    /**
     * Every value comes back as a string, including ids and hand.
     */
    String getUserID();

    String getUserType();

    String getUserPlacementID();

    String getUserPlacementHand();

    String getMsgId();
}
