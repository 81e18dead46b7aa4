/*
 * Flips the floating window's control layout between visible and invisible on each click.
 */
package com.talletia.iptvclient.android.service;

import android.view.View;

/**
 * 点击按钮的监听
 */
class ToggleViewClickListener implements View.OnClickListener {
	final PlayBackService service;

	ToggleViewClickListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		// INVISIBLE keeps the layout's space reserved, and requestLayout asks for a new layout
		// pass after each change.
		if (service.controlLayout.getVisibility() == View.VISIBLE) {
			service.controlLayout.setVisibility(View.INVISIBLE);
			service.controlLayout.requestLayout();
		} else {
			service.controlLayout.setVisibility(View.VISIBLE);
			service.controlLayout.requestLayout();
		}
	}
}
