/*
 * Forwards an accept tap on a withdrawal entry with its user id and info strings.
 */
package com.mivivio.express.interfaces;

public interface OnWithDrawAcceptClick {
    public void getWithDrawAcceptItem(String userId, String info);
}
