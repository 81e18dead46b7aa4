/*
 * Abstract RelativeLayout page that holds one ScrollStickyView and forwards list binding, loading
 * state, load results and enable switches to it. Subclasses supply the view through setStickyView
 * inside initPage, which every constructor calls. Several methods are aliases that return the same
 * view or forward to the same call.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

public abstract class ScrollStickyPage extends RelativeLayout {
	/**
	 * Null until setStickyView is called, and every delegating method dereferences it.
	 */
	private ScrollStickyView stickyView;

	public ScrollStickyPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPage(context);
	}

	public ScrollStickyPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPage(context);
	}

	public ScrollStickyPage(Context context) {
		super(context);
		initPage(context);
	}

	/**
	 * Hands the list to the sticky view, which therefore must have been set already.
	 */
	public void attachListView(AbsListView listView) {
		stickyView.attachListView(listView);
	}

	public void attachGridView(GridView graphView) {
		stickyView.attachGridView(graphView);
	}

	public ScrollStickyView getStickyView() {
		return stickyView;
	}
	
	public void setStickyView(ScrollStickyView stickyView) {
		this.stickyView = stickyView;
	}

	/** The sticky view, which also pulls to refresh; callers name it the page's layout too. */
	public MyRefreshView getRefreshView() {
		return stickyView;
	}

	/**
	 * getLayout, getContainerView, getPageLayout and getController all return the same instance as
	 * getRefreshView.
	 */
	public MyRefreshView getLayout() {
		return stickyView;
	}

	public MyRefreshView getContainerView() {
		return stickyView;
	}

	public MyRefreshView getPageLayout() {
		return stickyView;
	}

	public MyRefreshView getController() {
		return stickyView;
	}

	/**
	 * setListView and bindList both go through attachListView.
	 */
	public void setListView(AbsListView listView) {
		attachListView(listView);
	}

	public void bindList(AbsListView listView) {
		attachListView(listView);
	}

	public void setGridView(GridView gridView) {
		attachGridView(gridView);
	}

	/** The page's data is being loaded (true) or no longer (false). */
	public void setLoading(boolean loading) {
		stickyView.setRefreshing(loading);
	}

	/** A load that the page's pull asked for has ended; true when it brought data. */
	public void onLoadComplete(boolean succeeded) {
		stickyView.onRefreshComplete(succeeded);
	}

	/**
	 * These five setters all pass their flag unchanged to onLoadComplete.
	 */
	public void setLoadFinished(boolean succeeded) {
		onLoadComplete(succeeded);
	}

	public void setLoadComplete(boolean succeeded) {
		onLoadComplete(succeeded);
	}

	public void setDataVisible(boolean succeeded) {
		onLoadComplete(succeeded);
	}

	public void setLoadResult(boolean succeeded) {
		onLoadComplete(succeeded);
	}

	public void finishRefresh(boolean succeeded) {
		onLoadComplete(succeeded);
	}

	/**
	 * Each enable switch is forwarded straight to the sticky view.
	 */
	public void setRefreshEnabled(boolean enabled) {
		stickyView.setRefreshEnabled(enabled);
	}

	public void setLoadMoreEnabled(boolean enabled) {
		stickyView.setLoadMoreEnabled(enabled);
	}

	public void setStickyEnabled(boolean enable) {
		stickyView.setStickyEnabled(enable);
	}

	/**
	 * Called from every constructor, before subclass field initializers run; subclasses set the
	 * sticky view here so the delegating methods have one.
	 */
	protected abstract void initPage(Context context);
}
