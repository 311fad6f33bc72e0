package com.mivivio.express.CallBack;

//this callback is used for message list when message item clicked
public interface CallFromMessageList {
    /**
     * Argument order matters: date, sender, subject, body, then message id.
     */
    void onItemClickListner(String date, String sender, String subject, String msgBody,String msgId);
}
