/*
 * A request code, a result code and a result bundle that cross a Parcel. The Parcel constructor
 * reads them in the order writeToParcel writes them, and CREATOR rebuilds a record from that.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result a fragment started for a result hands back to its starter when it is popped.
 */
public final class FragmentResultRecord implements Parcelable {
    public static final Parcelable.Creator<FragmentResultRecord> CREATOR = new FragmentResultRecordCreator();

    public int requestCode;
    public int resultCode;
    public Bundle resultBundle;

    FragmentResultRecord(Parcel in) {
        requestCode = in.readInt();
        resultCode = in.readInt();
        // The bundle is read with this class's loader so any Parcelable values inside it can be
        // rebuilt; a bundle written as null comes back as null.
        resultBundle = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCode);
        dest.writeInt(resultCode);
        dest.writeBundle(resultBundle);
    }
}
