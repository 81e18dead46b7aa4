/*
 * Stores and reads rows of the tb_contact_base table, where a contact is keyed by the pair of
 * account id and contact id. Each public method gets the database from SDKDatabaseHelper on every
 * call, so the class keeps no state of its own. Writes go through packageContentValues, which maps
 * a ContactBaseInfo onto the seven columns. Reads go through packageInfo, which maps a cursor row
 * back into a new ContactBaseInfo, so a new column must be added to both.
 */
package com.talletia.sdk.nab.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talletia.sdk.nab.dao.info.ContactBaseInfo;
import com.talletia.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactBaseDAO implements IContactBaseDAO {
    
    private static final String KEY_ACCOUNTID = "accountid";
    
    private static final String KEY_CONTACTID = "contactid";
    
    private static final String KEY_BUDDYNAME = "buddyname";
    
    private static final String KEY_MARKNAME = "markname";
    
    private static final String KEY_TEL = "tel";
    
    private static final String KEY_COMMONFLAG = "commonflag";
    
    private static final String KEY_RCSFLAG = "rcsflag";
    
    private static final String DB_TABLE = "tb_contact_base";
    
    /**
     * Projection used by both query methods. packageInfo finds each column by name, so the order
     * here is free, but every column it reads must be listed or getColumnIndex gives -1.
     */
    private static final String[] COLUMN_NAME_ARRAY = { KEY_ACCOUNTID, KEY_CONTACTID, KEY_BUDDYNAME, KEY_MARKNAME, KEY_TEL, KEY_COMMONFLAG,
            KEY_RCSFLAG };
    
    @Override
    public boolean deleteByPK(String accountid, String contactid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        // delete returns the number of rows removed, so the result is true when one or more rows
        // match both keys and false when none do.
        return db.delete(DB_TABLE, KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=? ", new String[] { accountid,
                contactid }) > 0;
        
    }
    
    @Override
    public long insert(ContactBaseInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("Parameter ContactExtendInfo is null");
        }
        
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        // Returns the new row id, or -1 when the insert fails; an existing key is not turned into
        // an update here.
        return db.insert(DB_TABLE, null, initialValues);
    }
    
    @Override
    public List<ContactBaseInfo> query(StringBuffer wherecause) {
        return query(wherecause, " desc");
    }
    
    @Override
    public List<ContactBaseInfo> query(StringBuffer wherecause, String sort) {
        // A null filter becomes an empty selection, which Android treats as no WHERE clause, so
        // every row is returned. Otherwise the caller's text is the whole WHERE clause, with no
        // bound arguments.
        if (wherecause == null) {
            wherecause = new StringBuffer();
        }
        List<ContactBaseInfo> infolist = new ArrayList<ContactBaseInfo>();
        Cursor cursor = null;
        try {
            // The leading true asks for DISTINCT rows. sort is appended straight after the column
            // name, so it needs its own space: " desc" gives "contactid desc", while "desc" would
            // give "contactiddesc".
            cursor = SDKDatabaseHelper.getSQLiteDatabaseInstance().query(true, DB_TABLE, COLUMN_NAME_ARRAY, wherecause.toString(), null, null,
                    null, KEY_CONTACTID + sort, null);
            while (cursor.moveToNext()) {
                infolist.add(packageInfo(cursor, new ContactBaseInfo()));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return infolist;
    }
    
    @Override
    public ContactBaseInfo queryByPK(String accountid, String contactid) {
        if (accountid == null || accountid.trim().equals("")) {
            throw new IllegalArgumentException("Parameter accountid is null");
        }
        ContactBaseInfo info = null;
        
        String where = KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=?";
        
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        Cursor cursor = null;
        try {
            // String.valueOf turns a null contactid into the text "null", so such a call looks for
            // a row whose contactid holds that text instead of failing.
            cursor = db.query(true, DB_TABLE, COLUMN_NAME_ARRAY, where, new String[] { accountid, String.valueOf(contactid) }, null, null,
                    null, null);
            if (cursor.moveToFirst()) {
                info = packageInfo(cursor, new ContactBaseInfo());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return info;
    }
    
    @Override
    public boolean update(ContactBaseInfo info) {
        // Both keys are needed because they are the WHERE arguments; unlike deleteByPK, an empty
        // or blank accountid passes this check.
        if (info == null || info.getContactid() == null || info.getAccountid() == null) {
            throw new IllegalArgumentException("Parameter info or accountid is null");
        }
        
        ContentValues initialValues = new ContentValues();
        initialValues = packageContentValues(initialValues, info);
        SQLiteDatabase db = SDKDatabaseHelper.getSQLiteDatabaseInstance();
        
        // All seven columns are rewritten, the keys with their own values. When no row matches,
        // nothing is inserted and the method returns false.
        int result = db.update(DB_TABLE, initialValues, KEY_ACCOUNTID + "=? and " + KEY_CONTACTID + "=?",
                new String[] { info.getAccountid(), info.getContactid() });
        return result > 0;
    }
    
    private ContentValues packageContentValues(ContentValues initialValues, ContactBaseInfo info) {
        StringUtils.putStringOrEmpty(initialValues, KEY_ACCOUNTID, info.getAccountid());
        StringUtils.putStringOrEmpty(initialValues, KEY_CONTACTID, info.getContactid());
        StringUtils.putStringOrEmpty(initialValues, KEY_BUDDYNAME, info.getBuddyname());
        StringUtils.putStringOrEmpty(initialValues, KEY_MARKNAME, info.getMarkname());
        StringUtils.putStringOrEmpty(initialValues, KEY_TEL, info.getTel());
        initialValues.put(KEY_COMMONFLAG, info.getCommonflag());
        initialValues.put(KEY_RCSFLAG, info.getRcsflag());
        return initialValues;
    }
    
    /**
     * Fills the given object from the cursor's current row, so the caller must first move the
     * cursor onto a row.
     */
    private ContactBaseInfo packageInfo(Cursor cursor, ContactBaseInfo extInfo) {
        extInfo.setAccountid(cursor.getString(cursor.getColumnIndex(KEY_ACCOUNTID)));
        extInfo.setContactid(cursor.getString(cursor.getColumnIndex(KEY_CONTACTID)));
        extInfo.setBuddyname(cursor.getString(cursor.getColumnIndex(KEY_BUDDYNAME)));
        extInfo.setMarkname(cursor.getString(cursor.getColumnIndex(KEY_MARKNAME)));
        extInfo.setTel(cursor.getString(cursor.getColumnIndex(KEY_TEL)));
        extInfo.setCommonflag(cursor.getInt(cursor.getColumnIndex(KEY_COMMONFLAG)));
        extInfo.setRcsflag(cursor.getInt(cursor.getColumnIndex(KEY_RCSFLAG)));
        return extInfo;
    }
}
