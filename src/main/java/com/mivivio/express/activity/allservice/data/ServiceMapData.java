package com.mivivio.express.activity.allservice.data;

/**
 * Response of the points of one service (api/srv_point_list.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ServiceMapData {
}
