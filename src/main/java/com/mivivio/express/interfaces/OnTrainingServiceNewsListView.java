/*
 * Screen callbacks for training, service and news entries: loading starts and stops, a message is
 * shown, and the list of parsed entry models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.TrainingServiceNewsListModel;

import java.util.List;

public interface OnTrainingServiceNewsListView {
    void onTrainingServiceNewsShowMessage(String message);
    void onTrainingServiceNewsStartLoading();
    void onTrainingServiceNewsStopLoading();
    void onTrainingServiceNewsResponseData(List<TrainingServiceNewsListModel> data);
}
