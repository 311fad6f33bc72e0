package com.mivivio.express.CallBack;

//this callback provides the base url
public interface BaseURLCallBack {
    /**
     * Receives the url as a plain string; nothing here checks its form.
     */
    void baseURL(String url);
}
