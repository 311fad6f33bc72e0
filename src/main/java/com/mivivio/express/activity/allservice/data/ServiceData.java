package com.mivivio.express.activity.allservice.data;

/**
 * Response of the services a user made (api/srv_make_list.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ServiceData {
}
