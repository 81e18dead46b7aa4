package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A page around one pull-to-refresh list: the subclass inflates its layout in initPage and
 * names the list (setListView); getListView is the list inside it.
 */
public abstract class PullToRefreshListPage extends LinearLayout {

	private PullToRefreshListView refreshView;

	public PullToRefreshListPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
		initPage(context);
	}

	public PullToRefreshListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		initPage(context);
	}

	protected abstract void initPage(Context context);

	public void setListView(PullToRefreshListView refreshView) {
		this.refreshView = refreshView;
	}

	public ListView getListView() {
		return refreshView.getRefreshableView();
	}
}
