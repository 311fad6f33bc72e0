package com.mivivio.express.activity.allservice.data;

/**
 * Response of one service's details (api/srv_make_details.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ServiceDetails {
}
