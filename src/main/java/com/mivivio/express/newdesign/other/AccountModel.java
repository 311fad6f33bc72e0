package com.mivivio.express.newdesign.other;

/**
 * Reply of the account summary request; nothing in the app reads its fields yet.
 */
public class AccountModel {
}
