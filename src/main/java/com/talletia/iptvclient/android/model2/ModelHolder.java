/*
 * Mutable holder for one ProgramItem: getModel returns null until setModel is called, then the
 * last value set.
 */
package com.talletia.iptvclient.android.model2;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

/**
 * Model 对象的容器
 */
public class ModelHolder {
	// Data
	private ProgramItem model;

	public void setModel(ProgramItem model) {
		this.model = model;
	}

	public ProgramItem getModel() {
		return model;
	}
}
