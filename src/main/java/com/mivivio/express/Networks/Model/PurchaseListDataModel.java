package com.mivivio.express.Networks.Model;

/**
 * Response of the purchase list (api/purchase_list.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class PurchaseListDataModel {
}
