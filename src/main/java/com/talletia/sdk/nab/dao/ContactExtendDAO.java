/*
 * Stores and reads the extended profile of a contact in tb_contact_extend, keyed like the base
 * contact table by account id plus contact id. Insert and update both build their values through
 * packageContentValues, so they always write the same fifteen columns. Both query methods and
 * queryByPK map rows back through packageInfo into fresh ContactExtendInfo objects. The database
 * comes from SDKDatabaseHelper on each call, and every cursor opened here is closed before the
 * method returns.
 */
package com.talletia.sdk.nab.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talletia.sdk.nab.dao.info.ContactExtendInfo;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactExtendDAO implements IContactExtendDAO {
    
    private static final String KEY_ACCOUNTID = "accountid";
    
    private static final String KEY_CONTACTID = "contactid";
    
    private static final String KEY_BIRTHDATE = "birthdate";
    
    private static final String KEY_AREA = "area";
    
    private static final String KEY_GENDER = "gender";
    
    private static final String KEY_DUTY = "duty";
    
    private static final String KEY_SIGNATURE = "signature";
    
    private static final String KEY_EMAIL = "email";
    
    private static final String KEY_EMPLOYER = "employer";
    
    private static final String KEY_OFFICEADDR = "officeaddr";
    
    private static final String KEY_OFFICETEL = "officetel";
    
    private static final String KEY_ICON = "icon";
    
    private static final String KEY_ETAG = "etag";
    
    private static final String KEY_REMOTETAG = "remotetag";
    
    private static final String KEY_LOCALTAG = "localtag";
    
    private static final String DB_TABLE = "tb_contact_extend";
    
    /**
     * The order here differs from the order of the key constants, which is harmless because
     * packageInfo looks columns up by name. A column added to packageInfo must also be added here,
     * or getColumnIndex gives -1.
     */
    private static final String[] COLUMN_NAME_ARRAY = { KEY_ACCOUNTID, KEY_CONTACTID, KEY_BIRTHDATE, KEY_AREA, KEY_GENDER, KEY_SIGNATURE,
            KEY_EMAIL, KEY_EMPLOYER, KEY_DUTY, KEY_OFFICEADDR, KEY_OFFICETEL, KEY_ICON, KEY_ETAG, KEY_REMOTETAG, KEY_LOCALTAG };
    
    @Override
    public boolean deleteByPK(String accountid, String contactid) {
        // A null, empty or blank accountid is rejected; contactid is bound as given.
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        // True only when at least one row with both keys was removed; a missing row gives false,
        // not an exception.
        return db.delete(DB_TABLE, KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=? ", new String[] { accountid,
                contactid }) > 0;
    }
    
    @Override
    public long insert(ContactExtendInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("Parameter ContactExtendInfo is null");
        }
        
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        // The result is the new row id, or -1 when SQLite refuses the row.
        return db.insert(DB_TABLE, null, initialValues);
    }
    
    @Override
    public List<ContactExtendInfo> query(StringBuffer wherecause) {
        // Falls back to descending order, so rows come back sorted by contactid from highest to
        // lowest.
        return query(wherecause, " desc");
    }
    
    @Override
    public List<ContactExtendInfo> query(StringBuffer wherecause, String sort) {
        // With no filter, the empty selection drops the WHERE clause and the whole table is read.
        // A given filter is passed as raw SQL with no bound arguments.
        if (wherecause == null) {
            wherecause = new StringBuffer();
        }
        List<ContactExtendInfo> infolist = new ArrayList<ContactExtendInfo>();
        Cursor cursor = null;
        try {
            // The DISTINCT flag drops identical rows. sort is appended to "contactid" with no
            // separator, so it must begin with a space, as " asc" does.
            cursor = SDKDatabaseHelper.getSQLiteDatabaseInstance().query(true, DB_TABLE, COLUMN_NAME_ARRAY, wherecause.toString(), null,
                    null, null, KEY_CONTACTID + sort, null);
            while (cursor.moveToNext()) {
                infolist.add(packageInfo(cursor, new ContactExtendInfo()));
            }
        } finally {
            // The finally closes the cursor even if mapping a row throws; the partly built list is
            // then lost with the exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return infolist;
    }
    
    @Override
    public ContactExtendInfo queryByPK(String accountid, String contactid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        ContactExtendInfo info = null;
        
        String where = KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=?";
        
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        Cursor cursor = null;
        try {
            // String.valueOf is applied to contactid, so a null contactid is sent as the text
            // "null".
            cursor = db.query(true, DB_TABLE, COLUMN_NAME_ARRAY, where, new String[] { accountid, String.valueOf(contactid) }, null, null,
                    null, null);
            // Only the first row is read; info stays null when no row matches.
            if (cursor.moveToFirst()) {
                info = packageInfo(cursor, new ContactExtendInfo());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return info;
    }
    
    @Override
    public boolean update(ContactExtendInfo info) {
        // Both key parts must be non-null since they feed the WHERE arguments; an empty accountid
        // still passes.
        if (info == null || info.getContactid() == null || info.getAccountid() == null) {
            throw new IllegalArgumentException("Parameter info or accountid is null");
        }
        
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        // Every column, keys included, is set again from info. Nothing is inserted when the keys
        // match no row, and the method returns false.
        int result = db.update(DB_TABLE, initialValues, KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=?",
                new String[] { info.getAccountid(), info.getContactid() });
        return result > 0;
    }
    
    private ContentValues packageContentValues(ContentValues initialValues, ContactExtendInfo info) {
        
        StringUtils.putStringOrEmpty(initialValues, KEY_ACCOUNTID, info.getAccountid());
        StringUtils.putStringOrEmpty(initialValues, KEY_CONTACTID, info.getContactid());
        StringUtils.putStringOrEmpty(initialValues, KEY_BIRTHDATE, info.getBirthdate());
        StringUtils.putStringOrEmpty(initialValues, KEY_AREA, info.getArea());
        // gender goes in through ContentValues.put directly rather than the string helper, and
        // packageInfo reads it back with getInt.
        initialValues.put(KEY_GENDER, info.getGender());
        StringUtils.putStringOrEmpty(initialValues, KEY_SIGNATURE, info.getSignature());
        StringUtils.putStringOrEmpty(initialValues, KEY_EMAIL, info.getEmail());
        StringUtils.putStringOrEmpty(initialValues, KEY_EMPLOYER, info.getEmployer());
        StringUtils.putStringOrEmpty(initialValues, KEY_DUTY, info.getDuty());
        StringUtils.putStringOrEmpty(initialValues, KEY_OFFICEADDR, info.getOfficeaddr());
        StringUtils.putStringOrEmpty(initialValues, KEY_OFFICETEL, info.getOfficetel());
        StringUtils.putStringOrEmpty(initialValues, KEY_ICON, info.getIcon());
        StringUtils.putStringOrEmpty(initialValues, KEY_ETAG, info.getEtag());
        StringUtils.putStringOrEmpty(initialValues, KEY_REMOTETAG, info.getRemotetag());
        StringUtils.putStringOrEmpty(initialValues, KEY_LOCALTAG, info.getLocaltag());
        return initialValues;
    }
    
    /**
     * Copies the current cursor row into extInfo, which the caller has already moved onto a row,
     * and returns that same object.
     */
    private ContactExtendInfo packageInfo(Cursor cursor, ContactExtendInfo extInfo) {
        extInfo.setAccountid(cursor.getString(cursor.getColumnIndex(KEY_ACCOUNTID)));
        extInfo.setContactid(cursor.getString(cursor.getColumnIndex(KEY_CONTACTID)));
        extInfo.setBirthdate(cursor.getString(cursor.getColumnIndex(KEY_BIRTHDATE)));
        extInfo.setArea(cursor.getString(cursor.getColumnIndex(KEY_AREA)));
        extInfo.setGender(cursor.getInt(cursor.getColumnIndex(KEY_GENDER)));
        extInfo.setSignature(cursor.getString(cursor.getColumnIndex(KEY_SIGNATURE)));
        extInfo.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
        extInfo.setEmployer(cursor.getString(cursor.getColumnIndex(KEY_EMPLOYER)));
        extInfo.setDuty(cursor.getString(cursor.getColumnIndex(KEY_DUTY)));
        extInfo.setOfficeaddr(cursor.getString(cursor.getColumnIndex(KEY_OFFICEADDR)));
        extInfo.setOfficetel(cursor.getString(cursor.getColumnIndex(KEY_OFFICETEL)));
        extInfo.setIcon(cursor.getString(cursor.getColumnIndex(KEY_ICON)));
        extInfo.setEtag(cursor.getString(cursor.getColumnIndex(KEY_ETAG)));
        extInfo.setRemotetag(cursor.getString(cursor.getColumnIndex(KEY_REMOTETAG)));
        extInfo.setLocaltag(cursor.getString(cursor.getColumnIndex(KEY_LOCALTAG)));
        return extInfo;
    }
}
