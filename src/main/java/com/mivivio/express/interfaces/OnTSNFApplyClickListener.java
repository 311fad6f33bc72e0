/*
 * Forwards an apply tap together with its id and agency strings.
 */
package com.mivivio.express.interfaces;

public interface OnTSNFApplyClickListener {
     void tsnfApplyInfo(String id, String agency);
}
