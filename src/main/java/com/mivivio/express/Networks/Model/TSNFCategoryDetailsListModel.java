package com.mivivio.express.Networks.Model;

/**
 * One category detail of the training and service section.
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class TSNFCategoryDetailsListModel {
}
