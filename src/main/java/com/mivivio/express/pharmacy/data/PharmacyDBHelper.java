/*
 * Creates a local SQLite database with three tables: a contact list (name and phone), a product
 * cart, and a second cart table that also stores image, points, size, colour and special price.
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than DATABASE_VERSION. An upgrade drops all three tables and rebuilds them, so
 * every saved contact and cart row is lost on a version bump. Column names are public constants so
 * that queries elsewhere can use the same schema.
 */
package com.mivivio.express.pharmacy.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PharmacyDBHelper extends SQLiteOpenHelper {

    // database name
    public static final String DATABASE_NAME = "PHARMACY.db";
    // database version
    public static final int DATABASE_VERSION = 2;
    // table names

    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    public static final String TABLE_CARTLIST = "tbl_cartlist";
    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";
    // table columns
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";
    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTQTY = "product_qty";

    /**
     * These share string values with the COL_PRODUCT* constants, such as "product_id". They do not
     * clash because they name columns of a different table.
     */
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";



    /**
     * A null cursor factory selects the default cursor. The file is only opened, and onCreate or
     * onUpgrade only run, on the first getReadableDatabase or getWritableDatabase call.
     */
    public PharmacyDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the key is TEXT, so phone numbers, prices and quantities are stored
        // as strings and must be parsed before any arithmetic.
        db.execSQL("create table " + TABLE_CONTACTLIST +" (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_USERNAME + " TEXT, " + COL_PHONENUMBER + " TEXT" + ");");
        // The cart reuses the key name UID from the contact table; each table has its own
        // autoincrement sequence.
        db.execSQL("create table " + TABLE_CARTLIST + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COL_PRODUCTID + " TEXT," + COL_PRODUCTNAME + " TEXT," + COL_PRODUCTBRAND + " TEXT,"
                + COL_PRODUCTPRICE + " TEXT," + COL_PRODUCTQTY + " TEXT" + ");");
        // This table uses its own key column, sql_id, instead of UID.
        db.execSQL("create table " + TABLE_ECO_CARTLIST + " (" + ECO_SQL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ECO_PRODUCT_ID + " TEXT," + ECO_PRODUCT_NAME + " TEXT," + ECO_PRODUCT_IMAGE + " TEXT,"
                + ECO_PRODUCT_PRICE + " TEXT," + ECO_PRODUCT_QTY + " TEXT," + ECO_PRODUCT_POINT + " TEXT,"
                + ECO_PRODUCT_SIZE + " TEXT," + ECO_PRODUCT_COLOR + " TEXT," + ECO_PRODUCT_SPECIAL_PRICE + " TEXT" + ");");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS stops the drop from failing when a table is missing from the stored version.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        // The drops must come first: the create statements have no IF NOT EXISTS and would fail on
        // an existing table.
        onCreate(db);
    }
}
