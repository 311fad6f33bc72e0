package com.mivivio.express.model;

/**
 * One line of a voucher's details, shown by VoucherDetailsAdapter.
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class VoucherDetailsListModel {
}
