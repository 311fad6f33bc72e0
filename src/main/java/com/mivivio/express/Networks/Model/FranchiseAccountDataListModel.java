package com.mivivio.express.Networks.Model;

/**
 * One franchise account row; nothing in the app reads its fields yet.
 */
public class FranchiseAccountDataListModel {
}
