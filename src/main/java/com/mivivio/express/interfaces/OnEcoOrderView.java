/*
 * Order screen callbacks; the order result arrives as a raw, untyped HashMap.
 */
package com.mivivio.express.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderShowMessage(String message);
    void onEcoOrderStartLoading();
    void onEcoOrderStopLoading();
    void onEcoOrderData(HashMap data);
}
