package com.mivivio.express.activity.part3.data;

/**
 * Reply of the joining product requests; nothing in the app reads its fields yet.
 */
public class JoinProductModel {
}
