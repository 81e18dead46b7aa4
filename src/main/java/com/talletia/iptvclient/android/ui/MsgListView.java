/*
 * ListView with a MsgHeader above the rows for pull-to-refresh and an XListViewFooter below them
 * for pull-to-load. onTouchEvent grows the header or footer by finger travel divided by 1.8. On
 * release it calls RefreshListener.onRefresh or onLoadMore if the pull passed its threshold, then
 * animates back through the Scroller, which computeScroll applies frame by frame. The list
 * registers itself as its own scroll listener to record totalCount, and forwards each callback to
 * the listener given to setOnScrollListener.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.iptvclient.android.fastway.R;

public class MsgListView extends ListView implements AbsListView.OnScrollListener {
	private MsgHeader header;
	RelativeLayout headerContent;
	private XListViewFooter footer;

	private boolean pullRefreshEnabled = true; // 是否支持下拉刷新
	private boolean loadEnabled; // 是否支持上拉加载

	/**
	 * Header height above which state 0 switches to 1 and a release starts a refresh. It is
	 * package-visible and 0 until assigned.
	 */
	int headerTriggerHeight; // 触发刷新的头高度
	/**
	 * -1 marks that no move is being tracked.
	 */
	private float lastY = -1; //
	/**
	 * 0 makes computeScroll animate the header; any other value, set to 1 here, animates the
	 * footer.
	 */
	private int scrollMode;
	private Scroller scroller; // 滚动控制 用于控制下拉和上拉的回弹

	private RefreshListener refreshListener; //刷新监听
	private AbsListView.OnScrollListener scrollListener; //滑动监听

	private boolean loading; // 正在加载
	private boolean refreshing = false; //正在刷新
	/**
	 * Item count from onScroll, which includes the header and footer rows, so totalCount - 1 is
	 * the footer's position.
	 */
	private int totalCount; //总条数
	private boolean footerAdded = false; //是否已添加底部footer
	
	/**
	 * 滑动时会收到onAttach通知的监听器
	 */
	public static interface ScrollAttachListener extends AbsListView.OnScrollListener{

		/**
		 * Called with this list on every header move and on every Scroller frame.
		 */
		void onAttach(View attachedView);
	}

	public static interface RefreshListener {

		void onRefresh();

		void onLoadMore();
	}
	
	public MsgListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MsgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context){
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The overridden setOnScrollListener only stores a listener, so super is called here to
		// register this list itself.
		super.setOnScrollListener(this);  //设置滚动的监听
		
		//下拉header
		header = new MsgHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.msg_header_content);
		addHeaderView(header);

		//上拉footer，先创建底部的模板
		footer = new XListViewFooter(context);
		// A MsgListViewLayoutListener built with this list is attached to the header's global
		// layout events.
		header.getViewTreeObserver().addOnGlobalLayoutListener(new MsgListViewLayoutListener(this));
	}
	
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first setAdapter call, and before the adapter is set.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}
	
	/**
	 * 通知滑动事件
	 */
	private void notifyScrollAttach(){
		if(scrollListener instanceof ScrollAttachListener)
			((ScrollAttachListener)scrollListener).onAttach(this);		
	}

	/**
	 *  更新头的高度
	 * @param delta 
	 */
	private void updateHeader(float delta){
		// The header grows by delta on top of its current height. A negative delta shrinks it, and
		// MsgHeader clamps the result at 0.
		header.setHeaderHeight((int) delta + header.getVisibleHeight());

		//再移动头部View，判断状态改变下拉刷新 或者放开刷新
		if (pullRefreshEnabled && !refreshing) {
			// While refreshing, or with pull refresh turned off, the header still resizes but
			// keeps its state.
			if (header.getVisibleHeight() > headerTriggerHeight) {
				header.setState(1);
			} else {
				header.setState(0);
			}
		}
		// Keeps the list pinned at the first row while the header is being dragged.
		setSelection(0); // scroll to top each time
	}

	/**
	 *  重设头部header的高度
	 */
	private void resetHeader(){
		int height = header.getVisibleHeight();
		if (height != 0) { // not visible.
			// While refreshing with the header at or under the trigger height, the header stays
			// where it is.
			if (refreshing && (height <= headerTriggerHeight)) {
				return;
			}
			int finalHeight = 0; //正在刷新时回弹到触发高度，否则完全收起
			if (refreshing && height > headerTriggerHeight) {
				finalHeight = headerTriggerHeight;
			}
			scrollMode = 0;
			// Refreshing from 200 px with a trigger of 120 animates by -80 to 120 over 400 ms.
			// Otherwise the header collapses to 0.
			scroller.startScroll(0, height, 0, finalHeight - height, 400);
			invalidate();
		}
	}

	/**
	 *  刷新  更新底部Footer
	 * @param delta
	 */
	private void updateFooter(float delta) {
		int height = footer.getFooterHeight() + (int)delta;
		if (loadEnabled && !loading) {
			// A footer at 40 moved by 15 reaches 55 and enters state 1; at 50 or less it stays in
			// state 0.
			if (height > 50) { //当大于50的时候变成准备加载更多
				footer.setState(1);
			} else {
				footer.setState(0);
			}
		}
		footer.setFooterHeight(height);
	}
	
	/**
	 * 当没有达到加载的临界的时候回滚
	 */
	private void resetFooter() {
		int height = footer.getFooterHeight();
		if (height > 0){
			scrollMode = 1;
			// Always collapses the footer to 0 over 400 ms.
			scroller.startScroll(0, height, 0, -height, 400);
			invalidate();
		}
	}

	/**
	 *  开始加载更多消息
	 */
	private void startLoadMore(){
		// While loading is set, updateFooter no longer changes the footer state.
		loading = true;
		footer.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}
	
	/**
	 * 重载触摸消息事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev){
		// The first event after a reset sets the baseline, because ACTION_DOWN may not reach this
		// method.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if ((getFirstVisiblePosition() == 0) && (header.getVisibleHeight() > 0 || deltaY > 0)) {
				// Dividing by 1.8 adds drag resistance: a 90 px downward move grows the header by
				// 50 px.
				updateHeader(deltaY / 1.8f);
				//实时通知滑动事件
				notifyScrollAttach();
			} else if (getLastVisiblePosition() == totalCount - 1 && (footer.getFooterHeight() > 0 || deltaY < 0)) {

				// The sign is flipped so that an upward finger move, which has a negative deltaY,
				// grows the footer.
				updateFooter(-deltaY / 1.8f);
			}
			break;
		default:
			// Every action other than DOWN and MOVE, including UP and CANCEL, ends the drag.
			lastY = -1; //复位滑动动作
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only when the header is released above the trigger height;
				// resetHeader runs in both cases.
				if (pullRefreshEnabled && (header.getVisibleHeight() > headerTriggerHeight)) {
					refreshing = true; //已经在刷新
					header.setState(2); //显示刷新图标
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				resetHeader(); //回弹头部
			} else if (getLastVisiblePosition() == totalCount - 1) {
				// invoke load more.
				if (loadEnabled && footer.getFooterHeight() > 50) {

					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		// Every event still goes to ListView for normal scrolling and clicks.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * 重载滚动事件
	 */
	@Override
	public void computeScroll(){
		// Returns true while an animation started by resetHeader or resetFooter is running;
		// postInvalidate then requests the next frame.
		if (scroller.computeScrollOffset()) { // 滚动尚未完成
			if (scrollMode == 0) {
				header.setHeaderHeight(scroller.getCurrY());
			} else {
				footer.setFooterHeight(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollAttach();  //滚动的时候实时通知
		}
		super.computeScroll();
	}
	
	/**
	 * 重载设置setOnScrollListener
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener){
		// Only stores the listener. This list stays registered with ListView and forwards each
		// callback to it.
		scrollListener = listener;
	}

	/**
	 * 重载 OnScrollListener中的onScrollStateChanged
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		
	}
	
	/**
	 * 重载 OnScrollListener中的onScroll
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Recorded before forwarding, so onTouchEvent can tell when the footer row is visible.
		totalCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

	}
}
