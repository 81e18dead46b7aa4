/*
 * Single-method callback interface whose implementers react through onComplete, which takes no
 * arguments and returns nothing.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

public interface Listener {
	public void onComplete();
}
