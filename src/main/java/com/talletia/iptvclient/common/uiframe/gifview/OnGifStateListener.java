/*
 * Callback interface reporting a GIF state change with a success flag and a result code.
 */
package com.talletia.iptvclient.common.uiframe.gifview;

public interface OnGifStateListener {

	void onStateChanged(boolean success, int resultCode);
}
