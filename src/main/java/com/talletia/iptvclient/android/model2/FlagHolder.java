/*
 * Holds one boolean flag, set at construction and read by isEnabled.
 */
package com.talletia.iptvclient.android.model2;

public class FlagHolder {
	// Data
	private boolean enabled;

	public FlagHolder(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
