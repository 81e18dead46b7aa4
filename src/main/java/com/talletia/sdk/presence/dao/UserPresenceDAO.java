/*
 * Persists UserPresenceInfo records in the tb_userpresence table through the database from
 * DatabaseHelper.getDatabase(), keyed by the etagid column. Every write builds a fresh
 * ContentValues through packageContentValues, and every read fills a new info object from the
 * current cursor row through packageInfo. The class holds only constants, so calls share no state
 * apart from the database itself. The key-based methods reject a missing key before touching the
 * database.
 */
package com.talletia.sdk.presence.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.talletia.sdk.database.DatabaseHelper;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * UserPresence 的操作实现类
 */
public class UserPresenceDAO implements IUserPresenceDAO
{
    private static final String KEY_ETAGID = "etagid";
    
    private static final String KEY_LOCALTAG = "localtag";
    
    /**
     * Projection used by both queries. packageInfo looks up columns by these names, so any column
     * read there must also be listed here.
     */
    private static final String[] COLUMN_NAME_ARRAY = { KEY_ETAGID, KEY_LOCALTAG };
    
    private static final String DB_TABLE = "tb_userpresence";
    
    /**
     * Copies etagid and localtag into cv through StringUtils.putStringOrEmpty and returns the same
     * cv, so it can be built and passed in one expression. Insert and update both use it, so every
     * write sets both columns.
     */
    private ContentValues packageContentValues(ContentValues cv, UserPresenceInfo instance)
    {
    	StringUtils.putStringOrEmpty(cv, KEY_ETAGID, instance.getEtagid());
    	StringUtils.putStringOrEmpty(cv, KEY_LOCALTAG, instance.getLocaltag());
        return cv;
    }
    
    /**
     * Reads the row the cursor currently points at, by column name. It relies on the caller having
     * positioned the cursor with moveToNext or moveToFirst, and on both names being in the
     * projection.
     */
    private UserPresenceInfo packageInfo(Cursor cs, UserPresenceInfo instance)
    {
        instance.setEtagid(cs.getString(cs.getColumnIndex(KEY_ETAGID)));
        instance.setLocaltag(cs.getString(cs.getColumnIndex(KEY_LOCALTAG)));
        return instance;
    }
    
    /**
     * 根据etagid删除UserPresenceInfo记录
     * @param etagid
     */
    @Override
    public boolean deleteByPK(String etagid) {
        // A null, empty or whitespace-only key is rejected. For example, "  " trims to "" and
        // throws before any database call.
        if (etagid == null || etagid.trim().equals("")) throw new IllegalArgumentException(
                "Parameter etagid is null");
        try {
            // True when at least one row with this etagid was deleted, false when none matched.
            if (DatabaseHelper.getDatabase().delete(DB_TABLE, KEY_ETAGID + "=?",
                    new String[] { etagid }) > 0) return true;
            else return false;
        }
        finally {
        }
    }
    
    /**
     * 插入一条UserPresenceInfo记录
     * @param intance
     */
    @Override
    public long insert(UserPresenceInfo intance) {
        if (intance == null) throw new IllegalArgumentException("Parameter UserPresenceInfo is null");
        try {
            ContentValues newValues = new ContentValues();
            // The long from the database insert is returned unchanged, so the caller reads success
            // or failure from that value.
            return DatabaseHelper.getDatabase().insert(DB_TABLE, null, packageContentValues(newValues, intance));
        }
        finally {
        }
    }
    
    /**
     * 按etagid降序返回指定条件的UserPresenceInfo记录
     * @param where
     */
    @Override
    public List<UserPresenceInfo> query(StringBuffer where) {
        // Passes " desc" as the suffix, which gives the order clause "etagid desc".
        return query(where, " desc");
    }
    
    /**
     * 返回指定条件的UserPresenceInfo记录
     * @param where
     * @param sort
     */
    @Override
    public List<UserPresenceInfo> query(StringBuffer where, String sort) {
        // A null where is swapped for an empty buffer so the toString() call below always has an
        // object.
        if (where == null) where = new StringBuffer();
        List<UserPresenceInfo> resultList = new ArrayList<UserPresenceInfo>();
        try {
            // The where text is used as raw selection text with no bound arguments. The sort
            // suffix is appended straight onto the column name, so it must start with a space or
            // be empty: " asc" gives "etagid asc" and "" gives "etagid". The first argument asks
            // for distinct rows.
            Cursor cs = DatabaseHelper.getDatabase().query(true, DB_TABLE, COLUMN_NAME_ARRAY, where.toString(),
                    null, null, null, KEY_ETAGID + sort, null);
            if (cs != null) {
                try {
                    // Each row gets its own new info object, so list entries never share state.
                    while (cs.moveToNext())
                        resultList.add(packageInfo(cs, new UserPresenceInfo()));
                }
                finally {
                    // The cursor is closed even if packageInfo throws while reading a row.
                    cs.close();
                }
            }
            return resultList;
        }
        finally {
        }
    }
    
    /**
     * 根据etagid返回一条UserPresenceInfo记录
     * @param etagid
     */
    @Override
    public UserPresenceInfo queryByPK(String etagid) {
        if (etagid == null || etagid.trim().equals("")) throw new IllegalArgumentException(
                "Parameter etagid is null");
        try {
            // The key is bound through the ? placeholder rather than written into the SQL text.
            Cursor cs = DatabaseHelper.getDatabase().query(true, DB_TABLE, COLUMN_NAME_ARRAY,
                    KEY_ETAGID + "=?", new String[] { etagid }, null, null, null, null);
            if (cs != null) {
                try {
                    // Only the first matching row is returned; null means no row matched.
                    if (cs.moveToFirst()) return packageInfo(cs, new UserPresenceInfo());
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
     * 更新指定的UserPresenceInfo记录
     * @param instance
     */
    @Override
    public boolean update(UserPresenceInfo instance) {
        // Only a null etagid is rejected here, unlike deleteByPK and queryByPK, so a blank key
        // reaches the database and matches whatever rows carry it.
        if (instance == null || instance.getEtagid() == null) throw new IllegalArgumentException(
                "Parameter info or etagid is null");
        try {
            ContentValues newValues = new ContentValues();
            // Both columns are rewritten, including etagid with the same value used in the where
            // clause, so the key stays the same. Returns false when no row has that etagid.
            if (DatabaseHelper.getDatabase().update(DB_TABLE, packageContentValues(newValues, instance),
                    KEY_ETAGID + "=?", new String[] { instance.getEtagid() }) > 0) return true;
            return false;
        }
        finally {
        }
    }
    
}
