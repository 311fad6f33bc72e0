package com.mivivio.express.activity.allservice.data;

/**
 * Response of one service point's details (api/srv_point_detail.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ServicePointDetail {
}
