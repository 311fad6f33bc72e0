package com.mivivio.express.Networks.Model;

/**
 * Reply of the contact restore request; nothing in the app reads its fields yet.
 */
public class ContactRestoreDataModel {
}
