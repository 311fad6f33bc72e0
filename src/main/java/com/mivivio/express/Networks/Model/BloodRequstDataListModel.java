package com.mivivio.express.Networks.Model;

/**
 * One blood request row; nothing in the app reads its fields yet.
 */
public class BloodRequstDataListModel {
}
