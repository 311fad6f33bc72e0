package com.mivivio.express.model;

/**
 * Reply of the accepted agent withdraw list; nothing in the app reads its fields yet.
 */
public class AcceptedWithdrawModel {
}
