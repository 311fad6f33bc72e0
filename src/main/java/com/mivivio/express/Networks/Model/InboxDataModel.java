package com.mivivio.express.Networks.Model;

/**
 * Reply of the inbox request; nothing in the app reads its fields yet.
 */
public class InboxDataModel {
}
