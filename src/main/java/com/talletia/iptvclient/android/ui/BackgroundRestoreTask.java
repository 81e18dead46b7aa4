/*
 * Saves the background drawable of the layout's x() view when the task is created and sets that
 * same drawable back when the task runs.
 */
package com.talletia.iptvclient.android.ui;

import android.graphics.drawable.Drawable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class BackgroundRestoreTask implements Runnable {
	final DefaultRefreshHeader header;
	final RefreshLayout layout;
	Drawable background;

	BackgroundRestoreTask(DefaultRefreshHeader header, RefreshLayout layout) {
		this.header = header;
		this.layout = layout;
		// The drawable is taken here and not in run(), so the one restored is whatever was in
		// place before the task was created.
		background = this.layout.x().getBackground();
	}

	public void run() {
		layout.x().setBackgroundDrawable(background);
	}
}
