package com.mivivio.express.Networks.Model;

/**
 * Response of the transfer receiver search (api/fund_transfer_info1.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class SendToSearchModel {
}
