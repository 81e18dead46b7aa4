/*
 * Reads and writes rows of tb_userprofile, mapping each row to and from a UserProfileInfo. Every
 * method takes the shared connection from SDKDatabaseHelper.getSQLiteDatabaseInstance and leaves
 * it open; only cursors are closed, in finally blocks. Two private helpers do the mapping:
 * packageContentValues for writes and packageInfo for reads. Both must name the same columns as
 * COLUMN_NAME_ARRAY and as the table that SDKDatabaseHelper creates. Rows are keyed by accountid,
 * which the delete, lookup and update methods require.
 */
package com.talletia.sdk.nab.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserProfileDAO implements IUserProfileDAO
{
    private static final String DB_TABLE = "tb_userprofile";
    
    private static final String KEY_ACCOUNTID = "accountid";
    
    private static final String KEY_FIRSTNAME = "firstname";
    
    private static final String KEY_FAMILYNAME = "familyname";
    
    private static final String KEY_ADDR = "addr";
    
    private static final String KEY_TEL = "tel";
    
    private static final String KEY_OFFICETEL = "officetel";
    
    private static final String KEY_BIRTHDATE = "birthdate";
    
    private static final String KEY_OFFICEADDR = "officeaddr";
    
    private static final String KEY_EMPLOYER = "employer";
    
    private static final String KEY_DUTY = "duty";
    
    private static final String KEY_EMAIL = "email";
    
    private static final String KEY_ICON = "icon";
    
    private static final String KEY_SIGNATURE = "signature";
    
    private static final String KEY_AREA = "area";
    
    private static final String KEY_GENDER = "gender";
    
    private static final String KEY_USERPASSWORD = "userpassword";
    
    private static final String KEY_ETAG = "etag";
    
    private static final String KEY_REMOTETAG = "remotetag";
    
    private static final String KEY_LOCALTAG = "localtag";
    
    /**
     * This is the projection passed to every query. packageInfo looks up each column by name, so
     * the order here does not matter, but every column it reads must be listed here or
     * getColumnIndex finds no column.
     */
    private static final String[] COLUMN_NAME_ARRAY = new String[] {KEY_ACCOUNTID,
                                                                    KEY_FIRSTNAME,
                                                                    KEY_FAMILYNAME,
                                                                    KEY_ADDR,
                                                                    KEY_TEL,
                                                                    KEY_OFFICETEL,
                                                                    KEY_BIRTHDATE,
                                                                    KEY_OFFICEADDR,
                                                                    KEY_EMPLOYER,
                                                                    KEY_DUTY,
                                                                    KEY_EMAIL,
                                                                    KEY_ICON,
                                                                    KEY_ETAG,
                                                                    KEY_REMOTETAG,
                                                                    KEY_LOCALTAG,
                                                                    KEY_SIGNATURE,
                                                                    KEY_AREA,
                                                                    KEY_GENDER,
                                                                    KEY_USERPASSWORD,
                                                                    };
    
    /**
     * put字段
     */
    private ContentValues packageContentValues(ContentValues values, UserProfileInfo info)
    {
        // Fills all nineteen columns, including accountid, so an update rewrites the key along
        // with the rest. Gender is put directly as an int, while every text field goes through
        // StringUtils.putStringOrEmpty.
        StringUtils.putStringOrEmpty(values, KEY_ACCOUNTID, info.getAccountid());
        StringUtils.putStringOrEmpty(values, KEY_FIRSTNAME, info.getFirstname());
        StringUtils.putStringOrEmpty(values, KEY_FAMILYNAME, info.getFamilyname());
        StringUtils.putStringOrEmpty(values, KEY_ADDR, info.getAddr());
        StringUtils.putStringOrEmpty(values, KEY_TEL, info.getTel());
        StringUtils.putStringOrEmpty(values, KEY_OFFICETEL, info.getOfficetel());
        StringUtils.putStringOrEmpty(values, KEY_BIRTHDATE, info.getBirthdate());
        StringUtils.putStringOrEmpty(values, KEY_OFFICEADDR, info.getOfficeaddr());
        StringUtils.putStringOrEmpty(values, KEY_EMPLOYER, info.getEmployer());
        StringUtils.putStringOrEmpty(values, KEY_DUTY, info.getDuty());
        StringUtils.putStringOrEmpty(values, KEY_EMAIL, info.getEmail());
        StringUtils.putStringOrEmpty(values, KEY_ICON, info.getIcon());
        StringUtils.putStringOrEmpty(values, KEY_ETAG, info.getEtag());
        StringUtils.putStringOrEmpty(values, KEY_REMOTETAG, info.getRemotetag());
        StringUtils.putStringOrEmpty(values, KEY_LOCALTAG, info.getLocaltag());
        StringUtils.putStringOrEmpty(values, KEY_SIGNATURE, info.getSignature());
        StringUtils.putStringOrEmpty(values, KEY_AREA, info.getArea());
        values.put(KEY_GENDER, info.getGender());
        StringUtils.putStringOrEmpty(values, KEY_USERPASSWORD, info.getUserpassword());
        
        return values;
    }
    
    /**
     * 赋值字段
     */
    private UserProfileInfo packageInfo(Cursor cursor, UserProfileInfo info)
    {
        // Reads the row the cursor currently points at, so the caller must first move the cursor
        // onto a row; each column index is looked up by name on every call.
        info.setAccountid(cursor.getString(cursor.getColumnIndex(KEY_ACCOUNTID)));
        info.setFirstname(cursor.getString(cursor.getColumnIndex(KEY_FIRSTNAME)));
        info.setFamilyname(cursor.getString(cursor.getColumnIndex(KEY_FAMILYNAME)));
        info.setAddr(cursor.getString(cursor.getColumnIndex(KEY_ADDR)));
        info.setTel(cursor.getString(cursor.getColumnIndex(KEY_TEL)));
        info.setOfficetel(cursor.getString(cursor.getColumnIndex(KEY_OFFICETEL)));
        info.setBirthdate(cursor.getString(cursor.getColumnIndex(KEY_BIRTHDATE)));
        info.setOfficeaddr(cursor.getString(cursor.getColumnIndex(KEY_OFFICEADDR)));
        info.setEmployer(cursor.getString(cursor.getColumnIndex(KEY_EMPLOYER)));
        info.setDuty(cursor.getString(cursor.getColumnIndex(KEY_DUTY)));
        info.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
        info.setIcon(cursor.getString(cursor.getColumnIndex(KEY_ICON)));
        info.setEtag(cursor.getString(cursor.getColumnIndex(KEY_ETAG)));
        info.setRemotetag(cursor.getString(cursor.getColumnIndex(KEY_REMOTETAG)));
        info.setLocaltag(cursor.getString(cursor.getColumnIndex(KEY_LOCALTAG)));
        info.setSignature(cursor.getString(cursor.getColumnIndex(KEY_SIGNATURE)));
        info.setArea(cursor.getString(cursor.getColumnIndex(KEY_AREA)));
        info.setGender(cursor.getInt(cursor.getColumnIndex(KEY_GENDER)));
        info.setUserpassword(cursor.getString(cursor.getColumnIndex(KEY_USERPASSWORD)));
        return info;
    }
    
    /**
     * Rejects a null, empty or whitespace-only accountid before touching the database. Returns
     * true when at least one row was deleted and false when no row matched.
     */
    @Override
    public boolean deleteByPK(String accountid)
    {
        if (null == accountid || accountid.trim().equals(""))
        {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        
        SQLiteDatabase sqLiteDatabase = null;
        try
        {
            sqLiteDatabase = SDKDatabaseHelper.getSQLiteDatabaseInstance();
            // The key is passed as a bound argument, so its contents are never parsed as SQL.
            return sqLiteDatabase.delete(DB_TABLE, KEY_ACCOUNTID + "=?", new String[] {accountid}) > 0;
        }
        finally
        {
        }
    }
    
    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails, for
     * example when a row with the same accountid primary key already exists.
     */
    @Override
    public long insert(UserProfileInfo info)
    {
        if (null == info)
        {
            throw new IllegalArgumentException("Parameter UserProfileInfo is null");
        }
        SQLiteDatabase sqLiteDatabase = null;
        try
        {
            sqLiteDatabase = SDKDatabaseHelper.getSQLiteDatabaseInstance();
            ContentValues initValues = new ContentValues();
            initValues = packageContentValues(initValues, info);
            return sqLiteDatabase.insert(DB_TABLE, null, initValues);
        }
        finally
        {
        }
    }
    
    /**
     * Uses " desc" by default, which becomes "accountid desc" once appended to the column name.
     */
    @Override
    public List<UserProfileInfo> query(StringBuffer selections)
    {
        return this.query(selections, " desc");
    }
    
    /**
     * selections is raw WHERE text with no bound arguments, so the caller must quote any values
     * inside it. A null or empty buffer puts no condition on the query, so every row is returned.
     * order is appended straight after the column name and therefore needs a leading space: " asc"
     * gives "accountid asc". The query is DISTINCT.
     */
    @Override
    public List<UserProfileInfo> query(StringBuffer selections, String order)
    {
        if (null == selections)
        {
            selections = new StringBuffer();
        }
        
        List<UserProfileInfo> infos = new ArrayList<UserProfileInfo>();
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        try
        {
            sqLiteDatabase = SDKDatabaseHelper.getSQLiteDatabaseInstance();
            cursor = sqLiteDatabase.query(true,
                                          DB_TABLE,
                                          COLUMN_NAME_ARRAY,
                                          selections.toString(),
                                          null,
                                          null,
                                          null,
                                          KEY_ACCOUNTID + order,
                                          null);
            if (null != cursor)
            {
                while (cursor.moveToNext())
                {
                    UserProfileInfo info = new UserProfileInfo();
                    this.packageInfo(cursor, info);
                    infos.add(info);
                }
            }
            // When no row matches, the result is an empty list, never null.
            return infos;
        }
        finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
        }
    }
    
    /**
     * Returns null when no row has this accountid. Otherwise it maps only the first row of the
     * result.
     */
    @Override
    public UserProfileInfo queryByPK(String accountid)
    {
        if (null == accountid || accountid.trim().equals(""))
        {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        UserProfileInfo info = null;
        try
        {
            sqLiteDatabase = SDKDatabaseHelper.getSQLiteDatabaseInstance();
            cursor = sqLiteDatabase.query(true,
                                          DB_TABLE,
                                          COLUMN_NAME_ARRAY,
                                          KEY_ACCOUNTID + "=?",
                                          new String[] {accountid},
                                          null,
                                          null,
                                          null,
                                          null);
            if (null != cursor)
            {
                if (cursor.moveToFirst())
                {
                    info = new UserProfileInfo();
                    info = this.packageInfo(cursor, info);
                }
            }
            return info;
        }
        finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
        }
    }
    
    /**
     * Only a null accountid is rejected here, whereas deleteByPK and queryByPK also reject blank
     * ones. Every column is overwritten from info, so any field left unset in info replaces the
     * stored value.
     */
    @Override
    public boolean update(UserProfileInfo info)
    {
        if (null == info || null == info.getAccountid())
        {
            throw new IllegalArgumentException("Parameter info or accountid is null");
        }
        SQLiteDatabase sqLiteDatabase = null;
        try
        {
            sqLiteDatabase = SDKDatabaseHelper.getSQLiteDatabaseInstance();
            ContentValues initValues = new ContentValues();
            initValues = this.packageContentValues(initValues, info);
            // Returns true when at least one row had this accountid, and false when none matched,
            // in which case nothing is inserted.
            return sqLiteDatabase.update(DB_TABLE,
                                         initValues,
                                         KEY_ACCOUNTID + "=?",
                                         new String[] {info.getAccountid()}) > 0;
        }
        finally
        {
        }
    }
    
}
