/*
 * Creates and versions the SQLite file for watch history: one table with an auto-increment _id,
 * then username, channelcode and columncode text columns, in the column order that
 * WatchHistoryManager's positional INSERT relies on.
 */
package com.talletia.iptvclient.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * WatchHistoryManager 的数据库帮助类
 */
public class WatchHistoryDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "TestDB.db"; // 数据库名称
    private static final int DB_VERSION = 1; // 数据库版本

    public WatchHistoryDbHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);
        Log.d("", "DatabaseHelper Constructor");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("", "DatabaseHelper onCreate");
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE [WatchHorstory] (").append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ")
                .append("[username] TEXT," + "[channelcode] TEXT," + "[columncode] TEXT").append(")");

        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("", "DatabaseHelper onUpgrade");
        // Any version increase drops the table and recreates it empty, so stored history is lost
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS WatchHorstory");
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("", "DatabaseHelper onOpen");
    }
}
