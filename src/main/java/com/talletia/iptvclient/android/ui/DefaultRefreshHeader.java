/*
 * Pull-to-refresh header view that inflates default_refresh_header, styles its title from
 * ClassicsHeader XML attributes and rewrites the title as the refresh state changes. The
 * overridden a and b methods are its entry points. a(float, ...) makes the progress bar visible,
 * the state method picks the title string, and a(RefreshLayout, boolean) shows the result text,
 * hides the progress bar and returns 500. When the spinner style is FixedBehind, entering
 * ReleaseToRefresh stores one BackgroundRestoreTask in finishAction, which is run and cleared the
 * next time the state becomes None.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 
 * 刷新控件Header
 * 
 */
public class DefaultRefreshHeader extends RelativeLayout implements com.scwang.smartrefresh.layout.api.e {

	public static String pullDownText = "下拉刷新";

	public static String loadingText = "加载中...";
	
	public static String releaseText = "松开刷新";

	public static String finishText = "刷新完成";

	public static String failText = "刷新失败";

	/**
	 * Starts as Translate and is replaced in initView by the XML attribute at index 1 when that
	 * attribute is present; setupFinishAction acts only when this equals FixedBehind.
	 */
	private com.scwang.smartrefresh.layout.a.c spinnerStyle = com.scwang.smartrefresh.layout.a.c.Translate;

	protected ProgressBar progressBar;

	private TextView titleText;

	private TextView subTitleText;

	private FrameLayout innerLayout;

	/**
	 * Null when no task is pending; the null check in setupFinishAction keeps a repeated
	 * ReleaseToRefresh from replacing a task that has not yet run.
	 */
	private Runnable finishAction;

	public DefaultRefreshHeader(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public DefaultRefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	public DefaultRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
		this.setMinimumHeight(new com.scwang.smartrefresh.layout.d.a_2().c(80f));

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.default_refresh_header, this);

		// The three child views are looked up inside fl_inner, so the layout must nest them there;
		// a missing title id leaves titleText null and the setText below throws.
		this.innerLayout = (FrameLayout) this.findViewById(com.talletia.iptvclient.android.R.id.fl_inner);
		this.titleText = (TextView) this.innerLayout.findViewById(com.talletia.iptvclient.android.R.id.pull_to_refresh_text);
		this.progressBar = (ProgressBar) this.innerLayout.findViewById(com.talletia.iptvclient.android.R.id.pull_to_refresh_progress);
		this.subTitleText = (TextView) this.innerLayout.findViewById(com.talletia.iptvclient.android.R.id.pull_to_refresh_sub_text);

		this.titleText.setText(this.getResources().getString(R.string.refresh_list_loading_pull_from_start));
		this.titleText.setTextColor(0xff666666);
		this.titleText.setTextSize(12.0f);
		// In the layout editor the title shows the refreshing text instead of the pull-down text.
		if (this.isInEditMode()) {
			this.titleText.setText(this.getResources().getString(R.string.refresh_list_loading_refreshing_from_start));
		}

		// Attributes are read by raw index (0 accent, 1 spinner style, 2 primary), and the array
		// is recycled afterwards because obtainStyledAttributes hands out a reusable TypedArray.
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
		this.spinnerStyle = com.scwang.smartrefresh.layout.a.c.values()[ta.getInt(1, this.spinnerStyle.ordinal())];
		int primaryColor = ta.getColor(2, 0);
		int accentColor = ta.getColor(0, 0);
		// A color of 0 counts as not set: primary alone goes through the one-color branch of
		// a(int...) to get a contrasting text color, while accent alone sets a background color of
		// 0.
		if (primaryColor != 0) {
			if (accentColor != 0) {
				this.a(primaryColor, accentColor);
			} else {
				this.a(primaryColor);
			}
		} else if (accentColor != 0) {
			this.a(0, accentColor);
		}
		ta.recycle();
	}

	@Override
	public void a(com.scwang.smartrefresh.layout.api.g refreshKernel, int height, int extendHeight) {
	}

	/**
	 * Shows the progress bar while the header is dragged.
	 */
	@Override
	public void a(float percent, int offset, int height, int extendHeight) {
		// Runs on every call, so it brings back the progress bar that a(RefreshLayout, boolean)
		// hid.
		this.progressBar.setVisibility(VISIBLE);
	}

	@Override
	public void b(float percent, int offset, int height, int extendHeight) {

	}

	@Override
	public void a(RefreshLayout layout, int height, int extendHeight) {
	}

	/**
	 * Shows the refresh result and hides the progress bar; returns the delay in milliseconds.
	 */
	@Override
	public int a(RefreshLayout layout, boolean success) {
		if (success) {
			this.titleText.setText(this.getResources().getString(R.string.refresh_suc));
		} else {
			this.titleText.setText(this.getResources().getString(R.string.refresh_fail));
		}
		this.progressBar.setVisibility(GONE);
		return 500;
	}

	/**
	 * Applies background and text colors.
	 */
	@Override
	public void a(int... colors) {
		// With two or more colors the first is the background, the second the title color, and the
		// rest are ignored; with one color, opaque white gets gray 0xff666666 text and anything
		// else gets white text, so a(0xFF000000) gives white on black; an empty call changes
		// nothing.
		if (colors.length > 1) {
			this.setBackgroundColor(colors[0]);
			this.titleText.setTextColor(colors[1]);
		} else if (colors.length > 0) {
			this.setBackgroundColor(colors[0]);
			if (colors[0] == 0xFFFFFFFF) {
				this.titleText.setTextColor(0xff666666);
			} else {
				this.titleText.setTextColor(0xFFFFFFFF);
			}
		}
	}

	@Override
	public View a() {
		return this;// 真实的视图就是自己，不能返回null
	}

	@Override
	public com.scwang.smartrefresh.layout.a.c b() {
		return this.spinnerStyle;
	}

	/**
	 * Updates the title text for the new refresh state.
	 */
	@Override
	public void a(RefreshLayout layout, com.scwang.smartrefresh.layout.a.b oldState, com.scwang.smartrefresh.layout.a.b newState) {
		switch (newState) {
			// None runs any pending finish action and then, having no break, falls through to set
			// the pull-down text.
			case None:
				this.runFinishAction();
			case PullDownToRefresh:
				this.titleText.setText(this.getResources().getString(R.string.refresh_list_loading_pull_from_start));
				break;
			case Refreshing:
				this.titleText.setText(this.getResources().getString(R.string.refresh_list_loading_refreshing_from_end));
				break;
			case ReleaseToRefresh:
				this.titleText.setText(this.getResources().getString(R.string.refresh_list_loading_releaseToRefresh));
				this.setupFinishAction(layout);
				break;
			default:
				break;
		}
	}

	private void runFinishAction() {
		if (this.finishAction != null) {
			this.finishAction.run();
			this.finishAction = null;
		}
	}

	private void setupFinishAction(RefreshLayout layout) {
		if (this.finishAction == null && this.spinnerStyle == com.scwang.smartrefresh.layout.a.c.FixedBehind) {
			this.finishAction = new BackgroundRestoreTask(this, layout);
			// While the task waits, the object returned by layout.x() takes this header's current
			// background drawable.
			layout.x().setBackgroundDrawable(this.getBackground());
		}
	}

}
