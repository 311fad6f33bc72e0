/*
 * Defines the local SQLite schema for a contact list and two shopping carts, and exposes the table
 * and column names as constants so that other code queries the same names. The platform helper
 * opens the database file or creates it. onCreate builds all three tables when the file is first
 * created. onUpgrade rebuilds them when the stored version is lower than DATABASE_VERSION.
 */
package com.mivivio.express.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes the platform call onUpgrade on devices that hold an older file, for
     * example stored version 1 against 2, and that wipes every table.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "BRIDGE.db";
    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    /**
     * Used as the auto-increment primary key name in both the contact table and the plain cart
     * table.
     */
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";
    public static final String TABLE_CARTLIST = "tbl_cartlist";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTQTY = "product_qty";

    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";
    public static final String ECO_SQL_ID = "sql_id";
    /**
     * These column names match the plain cart constants; they stay separate only because they
     * belong to a different table.
     */
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_CONTACTLIST +
                " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COL_USERNAME + " TEXT, " +
                COL_PHONENUMBER + " TEXT" +
                ");");

        // Every value column is TEXT, so prices and quantities come back as strings and callers
        // must parse them before doing arithmetic.
        db.execSQL("create table " + TABLE_CARTLIST +
                " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COL_PRODUCTID + " TEXT," +
                COL_PRODUCTNAME + " TEXT," +
                COL_PRODUCTBRAND + " TEXT," +
                COL_PRODUCTPRICE + " TEXT," +
                COL_PRODUCTQTY + " TEXT" +
                ");");

            db.execSQL("create table " + TABLE_ECO_CARTLIST +
                    " (" + ECO_SQL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    ECO_PRODUCT_ID + " TEXT," +
                    ECO_PRODUCT_NAME + " TEXT," +
                    ECO_PRODUCT_IMAGE + " TEXT," +
                    ECO_PRODUCT_PRICE + " TEXT," +
                    ECO_PRODUCT_QTY + " TEXT," +
                    ECO_PRODUCT_POINT + " TEXT," +
                    ECO_PRODUCT_SIZE + " TEXT," +
                    ECO_PRODUCT_COLOR + " TEXT," +
                    ECO_PRODUCT_SPECIAL_PRICE + " TEXT" +
                    ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables must be dropped before onCreate runs, because its create statements have no
        // IF NOT EXISTS and would fail on tables that already exist; the drops discard all stored
        // contacts and cart rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        onCreate(db);
    }
}
