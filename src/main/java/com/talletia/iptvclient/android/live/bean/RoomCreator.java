/*
 * Rebuilds Room objects from a Parcel through the Room(Parcel) constructor and sizes Room arrays,
 * so Room instances can be read back from a Parcel.
 */
package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RoomCreator implements Parcelable.Creator {
	public Room[] createRoomArray(int size) { 
         return new Room[size]; 
    } 

	public Room createRoom(Parcel in) { 
         return new Room(in); 
    } 
	@Override
	public Object createFromParcel(Parcel in) {
		return createRoom(in);
	}
	@Override
	public Object[] newArray(int size) {
		return createRoomArray(size);
	}
  }
