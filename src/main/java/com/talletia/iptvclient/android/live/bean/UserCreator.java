/*
 * Rebuilds User objects from a Parcel by delegating to the User(Parcel) constructor, and creates
 * User arrays of the requested size for the Parcelable framework.
 */
package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {
	public User[] createUserArray(int size) { 
         return new User[size]; 
    } 

	public User createUser(Parcel in) { 
         return new User(in); 
    } 
	
	@Override
	public Object createFromParcel(Parcel in) {
		return createUser(in);
	}
	@Override
	public Object[] newArray(int size) {
		return createUserArray(size);
	}
  }
