package com.mivivio.express.activity.allservice.data;

/**
 * Response of the service reward list (api/srv_reward.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class RewordModel {
}
