package com.mivivio.express.model;

/**
 * Reply of the own fund requests; nothing in the app reads its fields yet.
 */
public class OwnFundInfo {
}
