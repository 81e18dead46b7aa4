/*
 * Maps NabstAccountInfo objects to rows of the tb_user table through the database returned by
 * DatabaseHelper.getDatabase(). Writes go through packageContentValues, which fills all three
 * columns from the object, and reads go through packageInfo, which rebuilds an object from the
 * current cursor row. Every row is addressed by its accountid. Blank ids and null objects are
 * rejected with IllegalArgumentException before any database call.
 */
package com.talletia.sdk.nabst.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.talletia.sdk.database.DatabaseHelper;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NabstAccountDAO implements INabstAccountDAO {

    private static final String DB_TABLE = "tb_user";

    private static final String KEY_ACCOUNTID = "accountid";

    private static final String KEY_LOCALTAG = "localtag";

    private static final String KEY_REMOTETAG = "remotetag";

    /**
     * Projection used by both query methods; packageInfo finds each column by name, so the order
     * here does not matter.
     */
    private static final String[] COLUMN_NAME_ARRAY = new String[] { KEY_ACCOUNTID,
            KEY_REMOTETAG, KEY_LOCALTAG };

    /**
     * 功能描述: Gets the content values from info
     * @param values data container
     * @param info object get the data
     * @return content values
     */
    private ContentValues packageContentValues(ContentValues values, NabstAccountInfo info) {
        // All three columns are written on every insert and update, so an update replaces both
        // tags as well as the id.
        StringUtils.putStringOrEmpty(values, KEY_ACCOUNTID, info.getAccountid());
        StringUtils.putStringOrEmpty(values, KEY_REMOTETAG, info.getRemotetag());
        StringUtils.putStringOrEmpty(values, KEY_LOCALTAG, info.getLocaltag());
        return values;
    }

    /**
     * 功能描述: Gets the info from cursor
     * @param cursor object get the data
     * @return info
     */
    private NabstAccountInfo packageInfo(Cursor cursor) {
        NabstAccountInfo wgUserinfo = new NabstAccountInfo();
        // Requires the column to be in the projection; COLUMN_NAME_ARRAY supplies all three.
        wgUserinfo.setAccountid(cursor.getString(cursor.getColumnIndex(KEY_ACCOUNTID)));
        wgUserinfo.setRemotetag(cursor.getString(cursor.getColumnIndex(KEY_REMOTETAG)));
        wgUserinfo.setLocaltag(cursor.getString(cursor.getColumnIndex(KEY_LOCALTAG)));
        return wgUserinfo;
    }

    @Override
    public boolean deleteByPK(String accountid) {
        // A blank or whitespace-only id is rejected as well as null, so no delete is issued for ""
        // or "  ".
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        try {
            // SQLiteDatabase.delete returns the number of rows removed, so this is true only when
            // at least one row matched the id.
            return DatabaseHelper.getDatabase().delete(DB_TABLE,
                    KEY_ACCOUNTID + "=?", new String[] { accountid }) > 0;
        }
        finally {
        }
    }

    @Override
    public long insert(NabstAccountInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("Parameter NabstAccountInfo is null");
        }
        try {
            // Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert
            // fails.
            return DatabaseHelper.getDatabase().insert(DB_TABLE, null,
                    packageContentValues(new ContentValues(), info));
        }
        finally {
        }
    }

    /**
     * 默认按accountid降序查询
     */
    @Override
    public List<NabstAccountInfo> query(StringBuffer where) {
        // The order is appended directly to the column name, so " desc" yields "accountid desc";
        // the leading space is required.
        return query(where, " desc");
    }

    @Override
    public List<NabstAccountInfo> query(StringBuffer where, String order) {
        StringBuffer buffer = where;
        // A null condition becomes an empty string, which the Android query treats as no WHERE
        // clause, returning every row.
        if (buffer == null) {
            buffer = new StringBuffer();
        }
        List<NabstAccountInfo> wgUserinfo = new ArrayList<NabstAccountInfo>();
        // The query is distinct, and the condition text is inserted as is, with no bound
        // arguments. An order of " asc" sorts as "accountid asc", while an order without a leading
        // space, such as "asc", fuses with the column name into "accountidasc".
        Cursor cursor = DatabaseHelper.getDatabase().query(true, DB_TABLE,
                COLUMN_NAME_ARRAY, buffer.toString(), null, null, null, KEY_ACCOUNTID
                        + order, null);
        // The cursor is closed in finally even if building an object throws; an empty result gives
        // an empty list, not null.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    wgUserinfo.add(packageInfo(cursor));
                }
            }
            finally {
                cursor.close();
            }
        }
        return wgUserinfo;
    }

    @Override
    public NabstAccountInfo queryByPK(String accountid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        try {
            Cursor cursor = DatabaseHelper.getDatabase()
                    .query(true, DB_TABLE, COLUMN_NAME_ARRAY,
                            KEY_ACCOUNTID + "=?", new String[] { accountid }, null, null, null,
                            null);
            NabstAccountInfo wgUserInfo = null;
            if (cursor != null) {
                try {
                    // Only the first matching row is read; null is returned when nothing matches.
                    if (cursor.moveToFirst()) {
                        wgUserInfo = packageInfo(cursor);
                    }
                }
                finally {
                    cursor.close();
                }
            }
            return wgUserInfo;
        }
        finally {
        }
    }

    @Override
    public boolean update(NabstAccountInfo info) {
        // Only a null id is rejected here; an empty id still reaches the database and matches only
        // rows whose id is empty.
        if (info == null || info.getAccountid() == null) {
            throw new IllegalArgumentException("Parameter info or accountid is null");
        }
        try {
            // True when at least one row with this id changed; no row is inserted when the id is
            // absent.
            return DatabaseHelper.getDatabase().update(DB_TABLE,
                    packageContentValues(new ContentValues(), info),
                    KEY_ACCOUNTID + "=?", new String[] { info.getAccountid() }) > 0;
        }
        finally {
        }
    }

}
