/*
 * Stores DRM licence records in a local SQLite table, keyed by the SHA-1 hex of the key data, and
 * holds the key data and key set ID as hex text. onLicenseAcquired updates the row for a hash or
 * inserts one. findLicenseRecord reads that row back into a LicenseRecord and rewrites rows that
 * lack key material. onSessionRenewed deletes rows by key set ID. Each write runs in its own
 * transaction, and any failure is rethrown as a CustodianException with GENERAL_DRM_ERROR.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;

import java.util.Locale;

/**
 * A database for storing licenses
 */
public final class LicenceStore extends SQLiteOpenHelper implements LicenseCallback {

	private static final String DB_NAME = "native-media.db";
	/**
	 * onUpgrade compares against 4, so raising this needs a matching upgrade step there.
	 */
	private static final int DB_VERSION = 4;
	private static final String TABLE_NAME = "licences";

	private static final String COLUMN_ID = "id";//Auto increment
	private static final String COLUMN_KEY_HASH = "keyMaterialHash";//text, keydata hashed
	private static final String COLUMN_KEY_DATA = "keyMaterial"; //text, keydata as a hex string
	private static final String COLUMN_KEY_SET_ID = "keySetId";//text, keysetid as a Hex string

	/**
	 * Fragments joined by onCreate into "CREATE TABLE licences(id INTEGER PRIMARY
	 * KEY,keyMaterialHash TEXT, keyMaterial TEXT,keySetId TEXT)"; id is never set on insert, so
	 * SQLite assigns it.
	 */
	private static final String[] DB_CREATE = { "CREATE TABLE ", TABLE_NAME, "(",
			COLUMN_ID, " INTEGER PRIMARY KEY,", COLUMN_KEY_HASH, " TEXT, ", COLUMN_KEY_DATA,
			" TEXT," ,COLUMN_KEY_SET_ID,
			" TEXT)" };

	/**
	 * Creates a new database helper
	 */
	public LicenceStore(final Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
     * {@inheritDoc}
     *
	 * @see LicenseCallback#onLicenseAcquired(byte[], byte[])
	 */
	@Override
    public void onLicenseAcquired(final byte[] keyData, final byte[] keySetID) {
		try {
			// The hash is the lookup key, so the same key data always lands on the same row and a
			// repeat acquisition overwrites it.
			final String keyHash = ByteUtils.sha1Hex(keyData);
			final String keyHex = ByteUtils.toHex(keyData);
			final String keySetIdHex = ByteUtils.toHex(keySetID);

			final SQLiteDatabase db = getWritableDatabase();
			// Update and insert run as one unit, so a failed insert leaves no partial change.
			db.beginTransaction();
			try {

			// Update it if exists instead of just inserting
			final ContentValues values = new ContentValues(2);
			values.put(COLUMN_KEY_SET_ID, keySetIdHex);
			values.put(COLUMN_KEY_DATA, keyHex);
			// update returns the number of rows changed, which is zero when no row has this hash
			// yet.
			final int i = db.update(TABLE_NAME, values, COLUMN_KEY_HASH + "= ?",
					new String[] { keyHash });
			if (i == 0) {
				// The hash is added only for the insert; the update already matches on it.
				values.put(COLUMN_KEY_HASH, keyHash);
				db.insertOrThrow(TABLE_NAME, null, values);
			}

            // Without this, endTransaction rolls the update or insert back.
            db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (final Exception e) {
			throw new CustodianException(
					"Error while storing data: " + e.getMessage(),
					CustodianError.GENERAL_DRM_ERROR, e);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see LicenseCallback#findLicenseRecord(byte[])
	 */
	@Override
    public LicenseRecord findLicenseRecord(final byte[] keyData) {
		try {
			final String keyHash = ByteUtils.sha1Hex(keyData);

			String keySetId = null;
			String keyMaterial = null;

			final SQLiteDatabase db = getReadableDatabase();
			db.beginTransaction();

			Cursor cursor = null;
			try {
				final ContentValues values = new ContentValues(1);
				values.put(COLUMN_KEY_HASH, keyHash);

				// Builds "SELECT keySetId,keyMaterial FROM licences WHERE keyMaterialHash=?", with
				// the hash bound as the argument.
				final String query = String.format(Locale.ROOT,
						"SELECT %s,%s FROM %s WHERE %s=?", COLUMN_KEY_SET_ID, COLUMN_KEY_DATA, TABLE_NAME,
						COLUMN_KEY_HASH);
				cursor = db.rawQuery(query, new String[] { keyHash});
				// moveToFirst is false when no row matches, which leads to the null return.
				if (cursor.moveToFirst()) {
					while (cursor.moveToNext()) {
						keySetId = cursor.getString(0);
					}

                    // Rewinds so the values returned come from the first matching row, whatever
                    // the loop above read.
                    cursor.moveToFirst();
					keySetId = cursor.getString(0);
					keyMaterial = cursor.getString(1);

					// Turns the stored hex key set ID back into bytes; this becomes the record's
					// sessionId.
					byte[] keyDataBytes = ByteUtils.hexToBytes(keySetId);
					// Rows from before version 4 get NULL keyMaterial from the ALTER in onUpgrade;
					// calling onLicenseAcquired fills it, because the hash matches and the update
					// branch runs.
					if(keyMaterial == null)
						// as a migration mechanism record this record if you don't have the key material
						onLicenseAcquired(keyData, keyDataBytes);

					// Marked before returning; the finally block still closes the cursor and ends
					// the transaction.
					db.setTransactionSuccessful();
					final LicenseRecord record = new LicenseRecord();
					// keyId is the caller's own key data, not a value read from the table.
					record.keyId = keyData;
					record.sessionId = keyDataBytes;
					return record;
				} else {
					return null;
				}
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
                db.endTransaction();
			}
		} catch (final Exception e) {
			throw new CustodianException(
					"Error while reading data: " + e.getMessage(),
					CustodianError.GENERAL_DRM_ERROR, e);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see LicenseCallback#onSessionRenewed(byte[])
	 */
	@Override
    public void onSessionRenewed(final byte[] sessionId) {
		try {
			// Must use the same hex form that onLicenseAcquired wrote into keySetId, or the match
			// fails.
			final String sessionHex = ByteUtils.toHex(sessionId);

			final SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {

			// Deletes every row whose keySetId equals the hex value; no match deletes nothing and
			// raises no error.
			db.delete(TABLE_NAME, String.format(Locale.ROOT,"%s=?", COLUMN_KEY_SET_ID),
					new String[] { sessionHex });
            db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (final Exception e) {
			throw new CustodianException(
					"Error while deleting data: " + e.getMessage(),
					CustodianError.GENERAL_DRM_ERROR, e);
		}
	}

	@Override
    public void onCreate(final SQLiteDatabase db) { //implementation of abstract method for onCreate for database
		// Concatenates the DB_CREATE fragments in order into one statement.
		final StringBuilder sb = new StringBuilder();
		for (final String string : DB_CREATE) {
			sb.append(string);
		}
		db.execSQL(sb.toString());
	}

	@Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		final boolean shouldUpgrade = oldVersion != newVersion;

		if (shouldUpgrade) {
			// A database at version 1 to 3 gains the keyMaterial column; its existing rows hold
			// NULL there until findLicenseRecord fills them.
			if(oldVersion < 4) {
				db.beginTransaction();
				try {
					// Older versions have no key material column
					db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_KEY_DATA + " TEXT");
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
		}
	}
}
