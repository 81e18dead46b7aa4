/*
 * Parcelable creator that rebuilds a MessageGroupChatDTO through its Parcel constructor and
 * supplies typed arrays of a given length; the untyped Creator methods delegate to the typed
 * helpers.
 */
package com.talletia.iptvclient.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is made final, so it cannot be extended.
 */
final class MessageGroupChatDTOCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readMessageGroupChat(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newMessageGroupChatArray(i);
    }

    public MessageGroupChatDTO readMessageGroupChat(Parcel parcel)
    {
        return new MessageGroupChatDTO(parcel);
    }

    public MessageGroupChatDTO[] newMessageGroupChatArray(int i)
    {
        return new MessageGroupChatDTO[i];
    }
}
