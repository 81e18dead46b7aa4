/*
 * Holds the data for one emotion entry: a name, a code string, a numeric type, an order value and
 * an icon drawable, each with a plain setter.
 */
package com.talletia.iptvclient.android.ui;

import android.graphics.drawable.Drawable;

public class EmotionItem {

	/**
	 * The name can be set but has no getter.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public Drawable getIcon() {
		return icon;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	
	// fields
	private String name;
	private String code;
	/**
	 * EmotionClickListener compares this with 9999 to choose deleting over inserting.
	 */
	private int type;
	private int order;
	private Drawable icon;
	
}
