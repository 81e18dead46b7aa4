/*
 * A footer whose visible height is the container's layout height, starting at 0 so nothing shows
 * until setFooterHeight grows it. setState chooses between hint text and spinner.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

/**
 * The pull-up footer of MsgListView: its height follows the finger; states 0 pulling, 1 release
 * to load, 2 loading (the spinner shows).
 */
public class XListViewFooter extends LinearLayout {
	private final LinearLayout container;
	private final TextView hintView;
	private final ProgressBar progressBar;

	public XListViewFooter(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setGravity(Gravity.CENTER);
		hintView = new TextView(context);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		container.addView(progressBar);
		container.addView(hintView);
		// Height 0 keeps the footer collapsed until setFooterHeight is called.
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setGravity(Gravity.TOP);
		setState(0);
	}

	public void setState(int state) {
		// State 2 shows only the spinner; 1 shows the ready hint; any other value shows the normal
		// hint.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		hintView.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
		hintView.setText(state == 1 ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
	}

	public void setFooterHeight(int height) {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		// Negative heights clamp to 0.
		lp.height = Math.max(0, height);
		container.setLayoutParams(lp);
	}

	public int getFooterHeight() {
		// Returns the height last stored by setFooterHeight, or 0 before any call.
		return container.getLayoutParams().height;
	}
}
