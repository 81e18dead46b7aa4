/*
 * Stores watched-channel records in the WatchHorstory table and reads them back as
 * SubscribeChannel objects. The constructor opens a writable database through
 * WatchHistoryDbHelper, which creates or upgrades it on first use, and that one handle serves
 * every later insert and query. getAllRecords walks the cursor from queryAllCursor and collapses
 * the rows by channelCode.
 */
package com.talletia.iptvclient.android.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talletia.iptvclient.android.baseclient.model.SubscribeChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 观看历史记录的数据库管理类
 */
public class WatchHistoryManager {

    private WatchHistoryDbHelper dbHelper;
    private SQLiteDatabase database;
    private List<SubscribeChannel> cachedList;

    public WatchHistoryManager(Context context) {
        Log.d("", "DBManager --> Constructor");
        dbHelper = new WatchHistoryDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /** add **/
    public void addRecord(SubscribeChannel channel) {
        Log.d("", "DBManager --> add");
        database.beginTransaction();
        try {
            // Values bind by position after the null _id, so they must match the column order in
            // WatchHistoryDbHelper.onCreate.
            database.execSQL("INSERT INTO WatchHorstory VALUES(null, ?, ?, ?)", new Object[] {channel.userName, channel.channelCode, channel.columnCode});
            // cachedList is replaced rather than appended to, so it holds only the most recently
            // added channel.
            cachedList = new ArrayList<>();
            cachedList.add(channel);
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the insert back
            // and the exception propagates.
            database.endTransaction();
        }
    }

    /**
     * query all watch history records, each channel kept once at its latest position, newest first
     *
     * @return List<SubscribeChannel>
     */
    public List<SubscribeChannel> getAllRecords() {
        Log.d("", "DBManager --> query");
        List<SubscribeChannel> persons = new ArrayList<>();
        Cursor c = queryAllCursor();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            SubscribeChannel p = new SubscribeChannel();
            p.id = (c.getInt(c.getColumnIndex("_id")));
            p.userName = (c.getString(c.getColumnIndex("username")));
            p.channelCode = (c.getString(c.getColumnIndex("channelcode")));
            p.columnCode = (c.getString(c.getColumnIndex("columncode")));

            /*** 列表为空时添加第一条记录 */
            if (0 == persons.size()) {
                persons.add(p);
            } else {
                // When a row's channelCode is already in the list, the old entry is removed and
                // the new one appended, so each code appears once at the position of its last row:
                // rows A, B, A end as [B, A].
                for (int h = 0; h < persons.size(); h++) {
                    if (!persons.get(h).channelCode.equals(p.channelCode)) {
                        for (int afterdelet = 0; afterdelet <persons.size(); afterdelet++) {
                            if (!persons.get(afterdelet).channelCode.equals(p.channelCode) == false) {
                                persons.remove(afterdelet);
                            }
                        }
                        persons.add(p);
                    } else {
                        persons.remove(h);
                        persons.add(p);
                    }

                }

            }
            c.moveToNext();
        }
        // Reversing puts the last-read row first, so [B, A] is returned as [A, B]; an empty table
        // gives an empty list.
        Collections.reverse(persons);
        c.close();
        return persons;
    }


    /**
     * query all watch history records, return cursor
     *
     * @return Cursor
     */
    public Cursor queryAllCursor() {
        Log.d("", "DBManager --> queryTheCursor");
        // The caller owns the returned cursor and must close it; with no ORDER BY, SQLite does not
        // guarantee row order.
        return database.rawQuery("SELECT * FROM WatchHorstory", null);
    }

}
