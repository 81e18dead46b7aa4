/*
 * Keeps pushed messages in one SQLite table, msg, keyed by message id, with a read flag stored as
 * 0 or 1. One shared instance, built on the application context, serves the message centre's
 * listing, marking and deleting, and supplies the newest send time for the next server query. Rows
 * are only inserted, flagged as read or deleted.
 */
package com.talletia.iptvclient.android.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talletia.androidsdk.mes.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages pushed to the user, kept on the device: the message centre lists them newest
 * first, marks them read and deletes them; the push service asks for those sent after the newest.
 */
public class MessageStore extends SQLiteOpenHelper
{
    private static MessageStore instance;

    public static synchronized MessageStore getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context keeps the shared helper from holding on to an activity.
            instance = new MessageStore(context.getApplicationContext());
        }
        return instance;
    }

    private MessageStore(Context context)
    {
        // Database version 1; onCreate builds the table the first time the file is opened.
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE msg (id TEXT PRIMARY KEY, type TEXT, title TEXT, content TEXT, url TEXT, time TEXT, read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /** Keeps new messages; one already kept keeps its read flag. */
    public void save(List<MessageInfo> messages)
    {
        SQLiteDatabase db = getWritableDatabase();
        for (MessageInfo m : messages)
        {
            ContentValues values = new ContentValues();
            values.put("id", m.msgId);
            values.put("type", m.msgType);
            values.put("title", m.title);
            values.put("content", m.content);
            values.put("url", m.contentUrl);
            values.put("time", m.sendTime);
            values.put("read", 0);
            // CONFLICT_IGNORE skips a message whose id is already stored, so a re-sent message
            // keeps its stored fields and read flag instead of being reset to unread.
            db.insertWithOnConflict("msg", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public List<MessageInfo> query()
    {
        List<MessageInfo> list = new ArrayList<MessageInfo>();
        // Times are stored as TEXT, so "time DESC" orders them as strings, not as numbers or
        // dates.
        Cursor c = getReadableDatabase().query("msg", null, null, null, null, null, "time DESC");
        try
        {
            while (c.moveToNext())
            {
                MessageInfo m = new MessageInfo();
                m.msgId = c.getString(c.getColumnIndex("id"));
                m.msgType = c.getString(c.getColumnIndex("type"));
                m.title = c.getString(c.getColumnIndex("title"));
                m.content = c.getString(c.getColumnIndex("content"));
                m.contentUrl = c.getString(c.getColumnIndex("url"));
                m.sendTime = c.getString(c.getColumnIndex("time"));
                // Any stored value other than 1 reads as unread.
                m.read = c.getInt(c.getColumnIndex("read")) == 1;
                list.add(m);
            }
        }
        finally
        {
            c.close();
        }
        return list;
    }

    public void markAsRead(String id)
    {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        getWritableDatabase().update("msg", values, "id = ?", new String[] {id});
    }

    public void delete(String id)
    {
        getWritableDatabase().delete("msg", "id = ?", new String[] {id});
    }

    /** The newest message's time, or null when none is kept. */
    public String getLastMsgTimestamp()
    {
        // MAX over TEXT picks the greatest string. On an empty table the single result row holds
        // NULL, which getString returns as null.
        Cursor c = getReadableDatabase().rawQuery("SELECT MAX(time) FROM msg", null);
        try
        {
            return c.moveToFirst() ? c.getString(0) : null;
        }
        finally
        {
            c.close();
        }
    }
}
