/*
 * Read-only holder of a key command's mode, action and key code; its protected constructor passes
 * null and zeros to ServiceSlot.
 */
package com.talletia.iptvclient.android.remote.core;

public class KeyModeCommand extends ServiceSlot {
	
	private int mode;

	private int action;

	private int keyCode;

	public int getAction() {
		return this.action;
	}

	public int getKeyCode() {
		return this.keyCode;
	}
	
	public int getMode() {
		return this.mode;
	}

	protected KeyModeCommand() {
		super(null, 0,0);
	}

}
