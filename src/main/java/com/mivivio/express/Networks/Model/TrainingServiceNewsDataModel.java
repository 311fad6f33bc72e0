package com.mivivio.express.Networks.Model;

/**
 * Response of the training and service categories (api/training_service_category.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class TrainingServiceNewsDataModel {
}
