package com.mivivio.express.CallBack;

//this callback is used for inbox message list when message item clicked
public interface CallFromInboxMessageList {
    /**
     * Argument order matters: date, sender, subject, body, then message id last.
     */
    void onItemClickListner(String date, String sender, String subject, String msgBody,String msgId);
}
