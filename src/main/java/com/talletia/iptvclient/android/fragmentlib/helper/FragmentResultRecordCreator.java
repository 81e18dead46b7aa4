/*
 * Parcelable.Creator for FragmentResultRecord. createFromParcel rebuilds a record through
 * FragmentResultRecord's Parcel constructor, and newArray allocates a typed array of the requested
 * size.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

import android.os.Parcel;
import android.os.Parcelable;

final class FragmentResultRecordCreator implements Parcelable.Creator<FragmentResultRecord> {

    @Override
    public FragmentResultRecord createFromParcel(Parcel in) {
        return createRecord(in);
    }

    @Override
    public FragmentResultRecord[] newArray(int size) {
        return createRecordArray(size);
    }

    public FragmentResultRecord createRecord(Parcel in) {
        return new FragmentResultRecord(in);
    }

    public FragmentResultRecord[] createRecordArray(int size) {
        // The elements are null until they are filled.
        return new FragmentResultRecord[size];
    }

}
