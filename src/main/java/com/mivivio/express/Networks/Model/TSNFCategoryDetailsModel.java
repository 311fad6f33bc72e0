package com.mivivio.express.Networks.Model;

/**
 * Response of the training and service category details (api/training_service.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class TSNFCategoryDetailsModel {
}
