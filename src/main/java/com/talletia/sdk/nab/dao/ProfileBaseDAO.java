/*
 * Keeps one row per account in tb_profile_base, holding three tag columns next to the account id,
 * which alone is the key. Writes build their values in packageContentValues and reads rebuild
 * ProfileBaseInfo objects in packageInfo, so both must change together. The database comes from
 * SDKDatabaseHelper on each call.
 */
package com.talletia.sdk.nab.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talletia.sdk.nab.dao.info.ProfileBaseInfo;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileBaseDAO implements IProfileBaseDAO
{

    private static final String KEY_ACCOUNTID = "accountid";

    private static final String KEY_ETAG = "etag";

    private static final String KEY_REMOTETAG = "remotetag";

    private static final String KEY_LOCALTAG = "localtag";

    private static final String DB_TABLE = "tb_profile_base";

    /**
     * Projection for every query; packageInfo reads each of these columns by name.
     */
    private static final String[] COLUMN_NAME_ARRAY = { KEY_ACCOUNTID, KEY_ETAG, KEY_REMOTETAG, KEY_LOCALTAG };

    @Override
    public boolean deleteByPK(String accountid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();

        // True when one or more rows with this accountid were deleted, false when none existed.
        return db.delete(DB_TABLE, KEY_ACCOUNTID + "=?", new String[] { accountid }) > 0;
    }

    @Override
    public long insert(ProfileBaseInfo info) {

        if (info == null) {
            throw new IllegalArgumentException("Parameter ProfileBaseInfo is null");
        }
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();

        // Gives the new row id, or -1 when the insert fails.
        return db.insert(DB_TABLE, null, initialValues);
    }

    @Override
    public List<ProfileBaseInfo> query(StringBuffer wherecause) {
        // Default order is " desc", which turns into "accountid desc".
        return query(wherecause, " desc");
    }

    @Override
    public List<ProfileBaseInfo> query(StringBuffer wherecause, String sort) {
        if (wherecause == null) {
            wherecause = new StringBuffer();
        }
        Cursor cursor = null;
        List<ProfileBaseInfo> infolist = new ArrayList<ProfileBaseInfo>();
        // A null filter has become an empty string, which reads the whole table; sort is joined to
        // "accountid" with no space added, so it must bring its own.
        cursor = SDKDatabaseHelper.getSQLiteDatabaseInstance().query(true, DB_TABLE, COLUMN_NAME_ARRAY, wherecause.toString(),
                null, null, null, KEY_ACCOUNTID + sort, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    infolist.add(packageInfo(cursor, new ProfileBaseInfo()));
                }
                // The return inside the try still runs the finally, so the cursor is closed before
                // the list reaches the caller.
                return infolist;
            } finally {
                cursor.close();
            }
        }

        return infolist;
    }

    @Override
    public ProfileBaseInfo queryByPK(String accountid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }

        Cursor cursor = null;

        String where = KEY_ACCOUNTID + "=?";

        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        cursor = db.query(true, DB_TABLE, COLUMN_NAME_ARRAY, where, new String[] { accountid }, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The row is copied into the new object before the finally closes the cursor,
                    // so the returned info does not depend on the cursor.
                    return packageInfo(cursor, new ProfileBaseInfo());
                }
            } finally {
                cursor.close();
            }
        }

        // Reached when no row matches the account id.
        return null;
    }

    @Override
    public boolean update(ProfileBaseInfo info) {
        // Only accountid is required, as it is the single WHERE argument; an empty accountid is
        // not rejected here.
        if (info == null || info.getAccountid() == null) {
            throw new IllegalArgumentException("Parameter info or accountid is null");
        }
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        // Rewrites all four columns of the matching row; false means no row had this accountid and
        // nothing was written.
        int result = db.update(DB_TABLE, initialValues, KEY_ACCOUNTID + "=?", new String[] { info.getAccountid() });
        return result > 0;
    }

    private ContentValues packageContentValues(ContentValues initialValues, ProfileBaseInfo info) {
        StringUtils.putStringOrEmpty(initialValues, KEY_ACCOUNTID, info.getAccountid());
        StringUtils.putStringOrEmpty(initialValues, KEY_ETAG, info.getEtag());
        StringUtils.putStringOrEmpty(initialValues, KEY_REMOTETAG, info.getRemotetag());
        StringUtils.putStringOrEmpty(initialValues, KEY_LOCALTAG, info.getLocaltag());
        return initialValues;
    }

    private ProfileBaseInfo packageInfo(Cursor cursor, ProfileBaseInfo info) {
        info.setAccountid(cursor.getString(cursor.getColumnIndex(KEY_ACCOUNTID)));
        info.setEtag(cursor.getString(cursor.getColumnIndex(KEY_ETAG)));
        info.setRemotetag(cursor.getString(cursor.getColumnIndex(KEY_REMOTETAG)));
        info.setLocaltag(cursor.getString(cursor.getColumnIndex(KEY_LOCALTAG)));

        return info;
    }
}
