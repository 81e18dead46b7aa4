/*
 * Abstract broadcast receiver with no members of its own; subclasses supply onReceive.
 */
package com.talletia.iptvclient.android.receiver;

import android.content.BroadcastReceiver;

public abstract class DialogReceiver extends BroadcastReceiver {

}
