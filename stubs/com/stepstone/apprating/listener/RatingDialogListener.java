// Stand-in for the app-rating library's RatingDialogListener (com.stepstone.apprating, not
// served): the listener interface MainActivity implements.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
