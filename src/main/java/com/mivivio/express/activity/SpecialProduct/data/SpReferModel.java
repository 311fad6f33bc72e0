package com.mivivio.express.activity.SpecialProduct.data;

/**
 * Response of the special refer list (api/special-refer-list.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class SpReferModel {
}
