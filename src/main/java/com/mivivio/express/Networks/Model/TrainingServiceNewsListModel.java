package com.mivivio.express.Networks.Model;

/**
 * One item of the training and service list.
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class TrainingServiceNewsListModel {
}
