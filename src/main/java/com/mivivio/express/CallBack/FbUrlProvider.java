package com.mivivio.express.CallBack;

//this callback gives the facebook url
public interface FbUrlProvider {
    /**
     * Returns the url as a string; nothing here checks its form.
     */
    String getFbUrl();
}
