/*
 * Callback that hands a chosen method id and a label to its listener.
 */
package com.mivivio.express.activity.WithdrwMethodCall;

public interface OnclickGetId {
    void getMethodId(String method_id,String method_name);
}
