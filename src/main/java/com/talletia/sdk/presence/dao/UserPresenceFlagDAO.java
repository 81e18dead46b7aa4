/*
 * Persists UserPresenceFlagInfo records in the tb_userpresence_flag table through the database
 * from DatabaseHelper.getDatabase(), keyed by sessionid and carrying three integer flag columns.
 * Writes build a fresh ContentValues through packageContentValues, and reads fill a new info
 * object per cursor row through packageInfo. Because of this, the column list, the write mapping
 * and the read mapping must change together. Only constants are held, so calls share no state
 * apart from the database.
 */
package com.talletia.sdk.presence.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.talletia.sdk.database.DatabaseHelper;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * UserPresenceFlag 的操作实现类
 */
public class UserPresenceFlagDAO implements IUserPresenceFlagDAO
{
    private static final String KEY_SESSIONID = "sessionid";
    
    private static final String KEY_FLAG_1 = "flag_1";
    
    private static final String KEY_FLAG_2 = "flag_2";
    
    private static final String KEY_FLAG_3 = "flag_3";
    
    /**
     * Projection for both queries. packageInfo finds each column by name in it, so these four
     * names must match what it reads.
     */
    private static final String[] COLUMN_NAME_ARRAY = { KEY_SESSIONID, KEY_FLAG_1, KEY_FLAG_2, KEY_FLAG_3 };
    
    private static final String DB_TABLE = "tb_userpresence_flag";
    
    /**
     * sessionid goes through StringUtils.putStringOrEmpty, while the three flags are stored as int
     * values. Every write sets all four columns, so an update with an untouched flag writes that
     * flag's default of 0.
     */
    private ContentValues packageContentValues(ContentValues cv, UserPresenceFlagInfo instance)
    {
    	StringUtils.putStringOrEmpty(cv, KEY_SESSIONID, instance.getSessionid());
    	cv.put(KEY_FLAG_1, instance.getFlag_1());
    	cv.put(KEY_FLAG_2, instance.getFlag_2());
    	cv.put(KEY_FLAG_3, instance.getFlag_3());
        return cv;
    }
    
    /**
     * Reads sessionid as text and each flag with getInt, from the row the caller has already
     * positioned the cursor on.
     */
    private UserPresenceFlagInfo packageInfo(Cursor cs, UserPresenceFlagInfo instance)
    {
        instance.setSessionid(cs.getString(cs.getColumnIndex(KEY_SESSIONID)));
        instance.setFlag_1(cs.getInt(cs.getColumnIndex(KEY_FLAG_1)));
        instance.setFlag_2(cs.getInt(cs.getColumnIndex(KEY_FLAG_2)));
        instance.setFlag_3(cs.getInt(cs.getColumnIndex(KEY_FLAG_3)));
        return instance;
    }
    
    /**
     * 根据sessionid删除UserPresenceFlagInfo记录
     * @param sessionid
     */
    @Override
    public boolean deleteByPK(String sessionid) {
        // Blank keys are rejected: "" and " " both throw before any database call.
        if (sessionid == null || sessionid.trim().equals("")) throw new IllegalArgumentException(
                "Parameter sessionid is null");
        try {
            // True if one or more rows with this sessionid were removed, false if none existed.
            if (DatabaseHelper.getDatabase().delete(DB_TABLE, KEY_SESSIONID + "=?",
                    new String[] { sessionid }) > 0) return true;
            else return false;
        }
        finally {
        }
    }
    
    /**
     * 插入一条UserPresenceFlagInfo记录
     * @param intance
     */
    @Override
    public long insert(UserPresenceFlagInfo intance) {
        if (intance == null) throw new IllegalArgumentException(
                "Parameter UserPresenceJniFlagInfo is null");
        try {
            ContentValues newValues = new ContentValues();
            // The long from the database insert is returned as is for the caller to interpret.
            return DatabaseHelper.getDatabase().insert(DB_TABLE, null, packageContentValues(newValues, intance));
        }
        finally {
        }
    }
    
    /**
     * 按sessionid降序返回指定条件的UserPresenceFlagInfo记录
     * @param where
     */
    @Override
    public List<UserPresenceFlagInfo> query(StringBuffer where) {
        // Default order is "sessionid desc", built from the " desc" suffix.
        return query(where, " desc");
    }
    
    /**
     * 返回指定条件的UserPresenceFlagInfo记录
     * @param where
     * @param sort
     */
    @Override
    public List<UserPresenceFlagInfo> query(StringBuffer where, String sort) {
        // A null where becomes an empty buffer so the toString() call below cannot fail on null.
        if (where == null) where = new StringBuffer();
        List<UserPresenceFlagInfo> resultList = new ArrayList<UserPresenceFlagInfo>();
        try {
            // The where text is handed over as raw selection with no bound arguments. sort is
            // concatenated onto sessionid, so it needs a leading space or must be empty: " asc"
            // yields "sessionid asc". Distinct rows are requested.
            Cursor cs = DatabaseHelper.getDatabase().query(true, DB_TABLE, COLUMN_NAME_ARRAY, where.toString(),
                    null, null, null, KEY_SESSIONID + sort, null);
            if (cs != null) {
                try {
                    // A new info object per row keeps list entries independent of each other.
                    while (cs.moveToNext())
                        resultList.add(packageInfo(cs, new UserPresenceFlagInfo()));
                }
                finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cs.close();
                }
            }
            return resultList;
        }
        finally {
        }
    }
    
    /**
     * 根据sessionid返回一条UserPresenceFlagInfo记录
     * @param sessionid
     */
    @Override
    public UserPresenceFlagInfo queryByPK(String sessionid) {
        if (sessionid == null || sessionid.trim().equals("")) throw new IllegalArgumentException(
                "Parameter sessionid is null");
        try {
            // sessionid is bound to the ? placeholder. No order is given, so which of several
            // matching rows comes first is left to the database.
            Cursor cs = DatabaseHelper.getDatabase().query(true, DB_TABLE, COLUMN_NAME_ARRAY,
                    KEY_SESSIONID + "=?", new String[] { sessionid },
                    null, null, null, null);
            if (cs != null) {
                try {
                    // Returns the first row, or null when the cursor is empty.
                    if (cs.moveToFirst()) return packageInfo(cs, new UserPresenceFlagInfo());
                    return null;
                }
                finally {
                    cs.close();
                }
            }
            return null;
        }
        finally {
        }
    }
    
    /**
     * 更新指定的UserPresenceFlagInfo记录
     * @param instance
     */
    @Override
    public boolean update(UserPresenceFlagInfo instance) {
        // Only null is rejected here, so an empty sessionid still reaches the database and matches
        // whatever rows carry it.
        if (instance == null || instance.getSessionid() == null) throw new IllegalArgumentException(
                "Parameter info or sessionid is null");
        try {
            ContentValues newValues = new ContentValues();
            // sessionid is rewritten with the same value it is matched on, so the key is kept.
            // False means no row had that sessionid.
            if (DatabaseHelper.getDatabase().update(DB_TABLE, packageContentValues(newValues, instance),
                    KEY_SESSIONID + "=?", new String[] { instance.getSessionid() }) > 0) return true;
            return false;
        }
        finally {
        }
    }
    
}
