/*
 * Training request form screen callbacks: loading starts and stops, a message is shown, and the
 * result arrives as an untyped HashMap.
 */
package com.mivivio.express.interfaces;

import java.util.HashMap;

public interface OnTrainingRequestFormView {
    void onTrainingRequestFormShowMessage(String message);
    void onTrainingRequestFormStartLoading();
    void onTrainingRequestFormStopLoading();
    void onTrainingRequestFormData(HashMap data);
}
