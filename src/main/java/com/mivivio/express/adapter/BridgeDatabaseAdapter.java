/*
 * Wraps DBHelper with plain methods for three tables: the eco cart, the cart list and the
 * emergency contacts. Reads open the readable database and walk a Cursor that is closed in a
 * finally block. Writes go through ContentValues and the writable database, with ids bound as
 * string arguments. Only one method touches the cart list, a quantity update. Results come back as
 * model lists, row counts, new row ids, or booleans made from counts.
 */
package com.mivivio.express.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.helpers.DBHelper;
import com.mivivio.express.model.EmergencyNumberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the eco cart, the cart and the emergency contacts kept in BRIDGE.db. Every
 * method fetches the database from DBHelper itself, so it also works without open(); close()
 * only releases the connection until the next call.
 */
public class BridgeDatabaseAdapter {

    /**
     * There is one helper per adapter instance; SQLiteOpenHelper opens the file lazily on the
     * first getReadableDatabase or getWritableDatabase call, and reopens it after close().
     */
    private final DBHelper dbHelper;

    public BridgeDatabaseAdapter(Context context) {
        dbHelper = new DBHelper(context);
    }

    public void open() {
        // The returned database is ignored; the call is made only so that the database is created
        // or upgraded now instead of on the first query.
        dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    // ---------------------------------------------------------------- eco cart

    /**
     * Every eco cart row in insertion order, with its sql_id as the model's SQLite id.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> ecoCartList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null projection returns all columns, which covers every getColumnIndexOrThrow lookup
        // below.
        Cursor cursor = db.query(DBHelper.TABLE_ECO_CARTLIST, null, null, null, null, null, DBHelper.ECO_SQL_ID + " ASC");
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
            // rather than reading column -1.
            while (cursor.moveToNext()) {
                ecoCartList.add(new EcoCartListModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.ECO_SQL_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_IMAGE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_PRICE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_QTY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_POINT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_SIZE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_COLOR)),
                        cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_SPECIAL_PRICE))));
            }
        } finally {
            // The cursor is closed in finally, so a lookup that throws still releases it.
            cursor.close();
        }
        return ecoCartList;
    }

    public boolean isCartItemExist(String productId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // This matches on product id, not sql_id, so any row of that product counts: two rows for
        // product P7 give a count of 2 and return true.
        return DatabaseUtils.queryNumEntries(db, DBHelper.TABLE_ECO_CARTLIST,
                DBHelper.ECO_PRODUCT_ID + " = ?", new String[]{productId}) > 0;
    }

    /**
     * Returns the new row's sql_id, or -1 when the insert fails. The model's own SQLite id is not
     * stored; the table hands out a new one.
     */
    public long inserEcoProductToCart(EcoCartListModel ecoCartListModel) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_ID, ecoCartListModel.getEcoCartProductId());
        values.put(DBHelper.ECO_PRODUCT_NAME, ecoCartListModel.getEcoCartProductName());
        values.put(DBHelper.ECO_PRODUCT_IMAGE, ecoCartListModel.getEcoCartProductImage());
        values.put(DBHelper.ECO_PRODUCT_PRICE, ecoCartListModel.getEcoCartProductPrice());
        values.put(DBHelper.ECO_PRODUCT_QTY, ecoCartListModel.getQuantity());
        values.put(DBHelper.ECO_PRODUCT_POINT, ecoCartListModel.getPoint());
        values.put(DBHelper.ECO_PRODUCT_SIZE, ecoCartListModel.getSize());
        values.put(DBHelper.ECO_PRODUCT_COLOR, ecoCartListModel.getColor());
        values.put(DBHelper.ECO_PRODUCT_SPECIAL_PRICE, ecoCartListModel.getSpecialPrice());
        // No duplicate check is made here; isCartItemExist is the separate lookup for that.
        return dbHelper.getWritableDatabase().insert(DBHelper.TABLE_ECO_CARTLIST, null, values);
    }

    /**
     * Stores the model's quantity in the row with its SQLite id; returns how many rows changed,
     * so 0 means no such row.
     */
    public long updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_QTY, ecoCartListModel.getQuantity());
        // Example: a model with SQLite id 5 and quantity "3" sets the quantity to "3" where sql_id
        // = '5' and returns 1; an id that no row has returns 0.
        return dbHelper.getWritableDatabase().update(DBHelper.TABLE_ECO_CARTLIST, values,
                DBHelper.ECO_SQL_ID + " = ?", new String[]{String.valueOf(ecoCartListModel.getSQLiteEcoCartId())});
    }

    public void removeSingleEcoCart(int sqliteId) {
        // Removes the rows with that sql_id; an unknown id deletes nothing, and because the count
        // is discarded the caller cannot tell.
        dbHelper.getWritableDatabase().delete(DBHelper.TABLE_ECO_CARTLIST,
                DBHelper.ECO_SQL_ID + " = ?", new String[]{String.valueOf(sqliteId)});
    }

    public void removeEcoCart() {
        // A null where clause deletes every row of the eco cart table.
        dbHelper.getWritableDatabase().delete(DBHelper.TABLE_ECO_CARTLIST, null, null);
    }

    // ---------------------------------------------------------------- cart

    public void updateCartListQty(int rowId, String quantity) {
        // This targets TABLE_CARTLIST by COL_ID, not the eco cart; the quantity is stored as the
        // string it is given, and the changed-row count is discarded.
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_PRODUCTQTY, quantity);
        dbHelper.getWritableDatabase().update(DBHelper.TABLE_CARTLIST, values,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(rowId)});
    }

    // ---------------------------------------------------------------- emergency contacts

    /**
     * Every contact in insertion order.
     */
    public List<EmergencyNumberModel> getEmergencyContactData() {
        List<EmergencyNumberModel> contactList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_CONTACTLIST, null, null, null, null, null, DBHelper.COL_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                // A fresh model is made for each row and filled through setters, because this
                // model is built empty rather than through a constructor.
                EmergencyNumberModel model = new EmergencyNumberModel();
                model.settID(cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.COL_ID)));
                model.settUserName(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.COL_USERNAME)));
                model.settUserPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.COL_PHONENUMBER)));
                contactList.add(model);
            }
        } finally {
            cursor.close();
        }
        return contactList;
    }

    /**
     * The phone numbers of every contact, in insertion order.
     */
    public List<String> getBulkContactforSendSMS() {
        List<String> numberList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the phone column is projected, so index 0 in the loop below is always that column.
        Cursor cursor = db.query(DBHelper.TABLE_CONTACTLIST, new String[]{DBHelper.COL_PHONENUMBER},
                null, null, null, null, DBHelper.COL_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                numberList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return numberList;
    }

    public int emergencyNumberRowCount() {
        // queryNumEntries returns a long; the cast to int leaves any count below 2^31 unchanged.
        return (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), DBHelper.TABLE_CONTACTLIST);
    }

    public long insertEmergencyContactData(String name, String phoneNumber) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_USERNAME, name);
        values.put(DBHelper.COL_PHONENUMBER, phoneNumber);
        return dbHelper.getWritableDatabase().insert(DBHelper.TABLE_CONTACTLIST, null, values);
    }

    /**
     * The argument order is id, phone, then name, the reverse of insertEmergencyContactData's name
     * then phone; swapping them stores each value in the other column. Returns the number of rows
     * changed.
     */
    public int updateEmergencyContact(int id, String phoneNumber, String name) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COL_USERNAME, name);
        values.put(DBHelper.COL_PHONENUMBER, phoneNumber);
        return dbHelper.getWritableDatabase().update(DBHelper.TABLE_CONTACTLIST, values,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * True when a contact with this id was deleted.
     */
    public boolean deleteRow(int id) {
        // Example: deleteRow(4) with contact 4 present deletes 1 row and returns true; a second
        // call finds no row and returns false.
        return dbHelper.getWritableDatabase().delete(DBHelper.TABLE_CONTACTLIST,
                DBHelper.COL_ID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
