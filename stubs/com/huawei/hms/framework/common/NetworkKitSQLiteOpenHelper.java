package com.huawei.hms.framework.common;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for the Huawei network kit's database: an empty SQLite database in the app's files. */
public class NetworkKitSQLiteOpenHelper extends SQLiteOpenHelper {
    private static NetworkKitSQLiteOpenHelper instance;

    private NetworkKitSQLiteOpenHelper() {
        super(ContextHolder.getAppContext(), "networkkit.db", null, 1);
    }

    public static synchronized NetworkKitSQLiteOpenHelper getInstance() {
        if (instance == null) {
            instance = new NetworkKitSQLiteOpenHelper();
        }
        return instance;
    }

    public SQLiteDatabase getNetworkKitWritableDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
