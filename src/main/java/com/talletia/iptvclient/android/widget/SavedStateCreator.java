/*
 * Rebuilds BottomBar saved states from a parcel and allocates typed arrays of them for Parcelable
 * unmarshalling. Both interface methods delegate to the two public helpers.
 */
package com.talletia.iptvclient.android.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<BottomBar.SavedState> {
  @Override
  public BottomBar.SavedState createFromParcel(Parcel source) {
    return createSavedState(source);
  }

  @Override
  public BottomBar.SavedState[] newArray(int size) {
    return newSavedStateArray(size);
  }

  public BottomBar.SavedState createSavedState(Parcel parcel) {
    return new BottomBar.SavedState(parcel);
  }

  public BottomBar.SavedState[] newSavedStateArray(int size) {
    return new BottomBar.SavedState[size];
  }
}
