/*
 * Pull-down header for a message list. It holds an inflated message_header container whose height
 * starts at 0 and is changed by setHeaderHeight, plus a hint text and a progress bar driven by
 * setState. State 0 and state 1 each show their own hint text. State 2 hides the hint and shows
 * the progress bar.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

public class MsgHeader extends LinearLayout {
	private LinearLayout container;
	private TextView hintView;
	private ProgressBar progressBar;

	private int state = 0;

	public MsgHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MsgHeader(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// 下拉头初始高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.message_header, null);
		addView(container, lp);
		// Bottom gravity keeps the container against the bottom edge as its height grows.
		setGravity(Gravity.BOTTOM);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

	}


	/**
	 *  设置状态
	 * @param state
	 */
	public void setState(int state) {
		// Calls with the current state do nothing, so text and visibility change only on a real
		// transition.
		if (state != this.state) {

			if (state == 2) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.INVISIBLE);
			}

			switch (state) {
			case 0: // 下拉
				hintView.setVisibility(View.VISIBLE);
				if (this.state == 1) {

				}
				if (this.state == 2) {
				}
				hintView.setText("显示更多消息");
				break;
			case 1: // 放开即可显示
				if (this.state != 1) {
					hintView.setVisibility(View.VISIBLE);
					hintView.setText("释放即可显示");
				}
				break;
			case 2: // 正在刷新
				hintView.setVisibility(View.GONE);
				break;
			default:
			}

			this.state = state;
		}
	}

	public void setHeaderHeight(int height) {
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	public int getVisibleHeight() {
		// Returns the height from the last layout pass, so it can lag behind a height that was
		// just set.
		return container.getHeight();
	}

}
