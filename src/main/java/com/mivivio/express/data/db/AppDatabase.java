/*
 * Holds one shared Room database named "spc_db" with the multi_login table. getAppDataBase builds
 * it on first use and then returns that same instance until destroyDataBase closes it.
 */
package com.mivivio.express.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mivivio.express.data.db.dao.MultiLoginDao;
import com.mivivio.express.data.db.entity.MultiLogin;

@Database(entities = {MultiLogin.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Null before the first getAppDataBase call and again after destroyDataBase.
    private static AppDatabase INSTANCE;

    public abstract MultiLoginDao multiLoginDao();

    public static AppDatabase getAppDataBase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // The application context keeps the database from holding an Activity. Queries may
                // run on the main thread. If the schema version changes and no migration is given,
                // Room drops and recreates the tables, so stored rows are lost.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "spc_db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
        }
        return INSTANCE;
    }

    // Closes the current instance and drops the reference; the next getAppDataBase call builds a fresh instance.
    public static void destroyDataBase() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }
}
