/*
 * Lets the framework rebuild VerticalProgressBar.SavedState from a parcel, through its Parcel
 * constructor, and make arrays of it when view state is restored.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for VerticalProgressBar.SavedState.
 */
final class SavedStateCreator implements Parcelable.Creator<VerticalProgressBar.SavedState> {
  @Override
  public VerticalProgressBar.SavedState createFromParcel(Parcel source) {
    return new VerticalProgressBar.SavedState(source);
  }

  @Override
  public VerticalProgressBar.SavedState[] newArray(int size) {
    return new VerticalProgressBar.SavedState[size];
  }
}
