package com.mivivio.express.Networks.Model;

/**
 * Reply of the outbox request; nothing in the app reads its fields yet.
 */
public class OutboxDataModel {
}
