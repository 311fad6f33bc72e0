/*
 * Forwards a tapped news category's id and name to the listener.
 */
package com.mivivio.express.interfaces;

public interface OnTrainingServiceNewsClickListener {
  void onTrainingServiceNewsCategoryName(String categoryId, String categoryName);
}
