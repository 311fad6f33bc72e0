package com.mivivio.express.activity.allservice.data;

/**
 * Reply of the service buy list request; nothing in the app reads its fields yet.
 */
public class BuyModel {
}
