/*
 * Maps EcoCartListModel objects to rows of one cart table: rows are listed by ascending sql_id,
 * looked up by product id, inserted, have only their quantity changed by sql_id, and are deleted
 * singly or all at once. The helper is the only state; cursors are closed after reading, while the
 * database handles stay with the helper.
 */
package com.mivivio.express.pharmacy.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.pharmacy.data.PharmacyDBHelper;

import java.util.ArrayList;

/**
 * Reads and writes the pharmacy cart kept in PHARMACY.db, apart from the shop cart in BRIDGE.db.
 * Every method fetches the database from PharmacyDBHelper itself.
 */
public class PharmacyDatabaseAdapter {

    private final PharmacyDBHelper dbHelper;

    public PharmacyDatabaseAdapter(Context context) {
        dbHelper = new PharmacyDBHelper(context);
    }

    /**
     * Every cart row in insertion order, with its sql_id as the model's SQLite id.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> ecoCartList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Null columns, selection and grouping read every column of every row, sorted by sql_id.
        Cursor cursor = db.query(PharmacyDBHelper.TABLE_ECO_CARTLIST, null, null, null, null, null, PharmacyDBHelper.ECO_SQL_ID + " ASC");
        try {
            // The cursor starts before the first row, so an empty table skips the loop and returns
            // an empty list.
            while (cursor.moveToNext()) {
                // The ten values are passed by position, so their order must match the
                // EcoCartListModel constructor; getColumnIndexOrThrow fails the whole read if a
                // column is missing, and the finally block still closes the cursor.
                ecoCartList.add(new EcoCartListModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_SQL_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_IMAGE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_PRICE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_QTY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_POINT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_SIZE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_COLOR)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PharmacyDBHelper.ECO_PRODUCT_SPECIAL_PRICE))));
            }
        } finally {
            cursor.close();
        }
        return ecoCartList;
    }

    public boolean isCartItemExist(String productId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The product id is bound as an argument, not spliced into SQL; a count above zero,
        // duplicates included, means present. The insert method makes no such check itself.
        return DatabaseUtils.queryNumEntries(db, PharmacyDBHelper.TABLE_ECO_CARTLIST,
                PharmacyDBHelper.ECO_PRODUCT_ID + " = ?", new String[]{productId}) > 0;
    }

    /**
     * Returns the new row's sql_id, or -1 when the insert fails.
     */
    public long inserEcoProductToCart(EcoCartListModel ecoCartListModel) {
        // sql_id is not put, so the database supplies it; the model's own SQLite id is ignored on
        // insert.
        ContentValues values = new ContentValues();
        values.put(PharmacyDBHelper.ECO_PRODUCT_ID, ecoCartListModel.getEcoCartProductId());
        values.put(PharmacyDBHelper.ECO_PRODUCT_NAME, ecoCartListModel.getEcoCartProductName());
        values.put(PharmacyDBHelper.ECO_PRODUCT_IMAGE, ecoCartListModel.getEcoCartProductImage());
        values.put(PharmacyDBHelper.ECO_PRODUCT_PRICE, ecoCartListModel.getEcoCartProductPrice());
        values.put(PharmacyDBHelper.ECO_PRODUCT_QTY, ecoCartListModel.getQuantity());
        values.put(PharmacyDBHelper.ECO_PRODUCT_POINT, ecoCartListModel.getPoint());
        values.put(PharmacyDBHelper.ECO_PRODUCT_SIZE, ecoCartListModel.getSize());
        values.put(PharmacyDBHelper.ECO_PRODUCT_COLOR, ecoCartListModel.getColor());
        values.put(PharmacyDBHelper.ECO_PRODUCT_SPECIAL_PRICE, ecoCartListModel.getSpecialPrice());
        return dbHelper.getWritableDatabase().insert(PharmacyDBHelper.TABLE_ECO_CARTLIST, null, values);
    }

    /**
     * Stores the model's quantity in the row with its SQLite id; returns how many rows changed.
     */
    public long updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        ContentValues values = new ContentValues();
        values.put(PharmacyDBHelper.ECO_PRODUCT_QTY, ecoCartListModel.getQuantity());
        // Only the quantity column changes; a model whose SQLite id matches no row updates nothing
        // and 0 is returned.
        return dbHelper.getWritableDatabase().update(PharmacyDBHelper.TABLE_ECO_CARTLIST, values,
                PharmacyDBHelper.ECO_SQL_ID + " = ?", new String[]{String.valueOf(ecoCartListModel.getSQLiteEcoCartId())});
    }

    public void removeSingleEcoCart(int sqliteId) {
        // An id with no row deletes nothing and raises no error; the deleted count is dropped.
        dbHelper.getWritableDatabase().delete(PharmacyDBHelper.TABLE_ECO_CARTLIST,
                PharmacyDBHelper.ECO_SQL_ID + " = ?", new String[]{String.valueOf(sqliteId)});
    }

    public void removeEcoCart() {
        // A null where clause deletes every row, emptying the cart but keeping the table.
        dbHelper.getWritableDatabase().delete(PharmacyDBHelper.TABLE_ECO_CARTLIST, null, null);
    }
}
