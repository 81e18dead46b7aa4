/*
 * Lays out a horizontal row of adapter items, building only the children that fall inside the
 * view's width and recycling those that leave it. Scrolling is held as two positions: miCurrentX,
 * already applied to the children, and miNextX, the target. Each onLayout pass takes their
 * difference, drops children pushed off either side, fills gaps at both ends from the adapter,
 * shifts every child by the difference and then makes the target current. Flings, arrow keys and
 * setSelection only aim the Scroller, and later layout passes read its progress. onLayout, reset,
 * initView, startScrollTo and the fling call all lock on this view, because they share the
 * Scroller and the scroll state.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.talletia.androidsdk.log.Logger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 水平列表视图组件
 */
public class HorizontialListView extends AdapterView implements
		Handler.Callback {
	/**
	 * Pixels for one whole screen of items; computeSelectionOffset multiplies it by the number of
	 * full screens before the selection, and only logs an error when it is not positive.
	 */
	private int mOneScreenPixel;
	protected ListAdapter mAdapter = null;
	/**
	 * Adapter index of the next item to add on the left, one below the first shown child's index;
	 * -1 means no items remain on the left.
	 */
	int miLeftViewIndex = -1;
	/**
	 * Adapter index of the next item to add on the right, one past the last shown child; it
	 * reaches the adapter count once the row has been filled to its end.
	 */
	private int miRightViewIndex = 0;
	/**
	 * Both positions grow as the content moves left; their difference in onLayout is how far the
	 * children shift in that pass.
	 */
	protected int miCurrentX = 0;
	protected int miNextX = 0;
	/**
	 * Largest allowed scroll position. It stays at Integer.MAX_VALUE, so no right limit applies,
	 * until displayRightView places the last item.
	 */
	private int miMaxX = Integer.MAX_VALUE;
	/**
	 * Left coordinate of the first child; positionItems lays out every child starting from here.
	 */
	private int miDisplayOffset = 0;
	protected Scroller mScroller = null;
	private GestureDetector mGestureDetector = null;
	/**
	 * Items per screen for computeSelectionOffset; a negative value selects its simpler
	 * two-items-before path.
	 */
	private int miDisplayNum = -1;
	OnItemSelectedListener mItemSelectedListener = null;
	OnItemClickListener mItemClickListener = null;
	/**
	 * When true, the next onLayout discards every child and rebuilds the row at the old scroll
	 * position.
	 */
	boolean mbDataChanged = false;
	private Handler mCommuHandler = null;
	/**
	 * Held weakly so this view does not keep the context alive; it is set only when the context
	 * implements Handler.Callback.
	 */
	WeakReference<Handler.Callback> mWeakRefCallbackHandlerRef = null;
	/**
	 * Measured width of the most recently added child. Scroll steps and selection offsets treat
	 * every item as this wide, and it stays 0 until the first child is added.
	 */
	private int miChildWidth = 0;
	private int mSelectedPosition = 0;
	private int miScreenWidth = 0;
	private Handler mOutputHandler = null;
	/**
	 * Children removed by recycleOffscreenViews are handed back to the adapter as convert views;
	 * poll returns null when the queue is empty, so the adapter then gets none.
	 */
	private Queue<View> mqueueRemovedView = new LinkedList<View>();
    /**
     * Overwritten on every fling, after the time since the previous fling has been logged.
     */
    long mlCurrentClickTime = 0;//当前点击的时间
	/**
	 * The same Bundle is reused for every message; only rightIndex is rewritten each time.
	 */
	private Bundle mData = new Bundle(); // 发送到output的数据
	/**
	 * Posted from onLayout on each pass while the Scroller has not finished.
	 */
	private Runnable runnable = new LayoutRunnable(this);
	private DataSetObserver mDataObserver = new DataObserver(this);
	/**
	 * Handed to each new GestureDetector built in initView.
	 */
	private GestureDetector.OnGestureListener mOnGesture = new HorizontalListGestureListener(
			this);

	/**
	 * 构造函数
	 */
	public HorizontialListView(Context context, AttributeSet attrs) {
		// The view keeps the application context, but the argument must be an Activity because it
		// is cast below to read the default display; any other context throws ClassCastException.
		super(context.getApplicationContext(), attrs);
		DisplayMetrics dm = new DisplayMetrics();
		Activity activity = (Activity) context;
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// This is the display's width, not the view's. It caps how far one layout pass moves and
		// how fast a fling goes.
		miScreenWidth = dm.widthPixels;
		Logger.debug("HorizontialListView", "HorizontialListView.miScreenWidth = "
				+ miScreenWidth);
		if (context instanceof Handler.Callback) {
			mWeakRefCallbackHandlerRef = new WeakReference<Handler.Callback>(
					(Handler.Callback) context);
		}
		// onLayout sends its right-index message to mOutputHandler only while this handler is
		// non-null.
		mCommuHandler = new CallbackHandler(this);
		initView();
	}

	/**
	 * 获得屏幕宽度
	 * 
	 * @return 屏幕宽度
	 */
	public int getScreenWidth() {
		return miScreenWidth;
	}

	/**
	 * Puts the indices and scroll positions back to the start and builds a new Scroller and
	 * GestureDetector, which drops any running animation. It does not remove children or clear the
	 * recycle queue, so callers that rebuild the row also call removeAllViewsInLayout.
	 */
	private synchronized void initView() {
		Logger.debug("HorizontialListView", "initView");
		miLeftViewIndex = -1;
		miRightViewIndex = 0;
		miDisplayOffset = 0;
		miCurrentX = 0;
		miNextX = 0;
		miMaxX = Integer.MAX_VALUE;
		mScroller = new Scroller(getContext());
		mGestureDetector = new GestureDetector(getContext(), mOnGesture);
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	public ListAdapter getListAdapter() {
		return mAdapter;
	}

	@Override
	public Adapter getAdapter() {
		return getListAdapter();
	}

	@Override
	public View getSelectedView() {
		// Asks the adapter again with no convert view instead of returning a shown child, so the
		// result need not be attached to this view; it is null only when no adapter is set.
		return mAdapter != null ? mAdapter.getView(mSelectedPosition, null,
				this) : null;
	}

	public void setListAdapter(ListAdapter adapter) {
		Logger.debug("HorizontialListView", "setAdapter");
		if (null != mAdapter) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		// The adapter must not be null, because it is registered as an observer straight away.
		mAdapter.registerDataSetObserver(mDataObserver);
		// reset clears the children and requests a layout, so the new adapter's items are built
		// from index 0.
		reset();
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Any adapter passed here must be a ListAdapter, or the cast throws ClassCastException.
		setListAdapter((ListAdapter) adapter);
	}

	/**
	 * 重置
	 */
	final synchronized void reset() {
		Logger.debug("HorizontialListView", "reset");
		// Unlike the data-change path in onLayout, the scroll position is not kept here; it goes
		// back to 0.
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int iPosition) {
		Logger.debug("HorizontialListView", "setSelection, iPosition=" + iPosition);
		ListAdapter adapter = getListAdapter();
		if (null == adapter) {
			Logger.error("HorizontialListView", "listAdapter is null!");
		} else {
			Logger.debug("HorizontialListView", "miChildWidth=" + miChildWidth);
			// A zero width means no child has been added yet, so no offset can be computed and the
			// call does nothing.
			if (0 == miChildWidth) {
				Logger.debug("HorizontialListView", "miChildWidth is 0!");
			} else {
				int iTotalCount = adapter.getCount();
				Logger.debug("HorizontialListView", "iTotalCount =  " + iTotalCount);
				// Positions outside 0..count-1 are ignored, and so is an empty adapter.
				if ((iTotalCount > 0) && (0 <= iPosition)
						&& (iPosition < iTotalCount)) {

					mSelectedPosition = iPosition;
					// Example with miDisplayNum negative and a width of 200: position 5 gives
					// (5-2)*200 = 600, which aims two items left of the selection. Position 0
					// gives -400, which onLayout later clamps to 0.
					int iOffsetX = computeSelectionOffset(mSelectedPosition)
							* getChildWidth2();
					startScrollTo(iOffsetX);
				}
			}
		}
	}

	private void addChildView(View child, int iViewPos) {
		Logger.debug("HorizontialListView", "iViewPos=" + iViewPos);
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		// Views without layout params get MATCH_PARENT in both directions.
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// The final true keeps this add from requesting another layout, since it runs inside
		// onLayout.
		boolean bLayout = addViewInLayout(child, iViewPos, layoutParams, true);
		if (!bLayout) {
			Logger.error("HorizontialListView", "addViewInLayout child failed");
		}
		// Measured with AT_MOST this view's size, so each child may be at most as large as the
		// view.
		int width = View.MeasureSpec.makeMeasureSpec(getWidth(),
				View.MeasureSpec.AT_MOST);
		int height = View.MeasureSpec.makeMeasureSpec(getHeight(),
				View.MeasureSpec.AT_MOST);
		child.measure(width, height);
		// Every added child overwrites this value, so it always reflects the last child measured.
		miChildWidth = child.getMeasuredWidth();
	}

	@Override
	protected synchronized void onLayout(boolean bChanged, int iLeft,
			int iTop, int iRight, int iBottom) {
		Logger.debug("HorizontialListView", "bChanged=" + bChanged + ",iLeft="
				+ iLeft + ",iTop=" + iTop + ",iRight=" + iRight + ",iBottom="
				+ iBottom);
		super.onLayout(bChanged, iLeft, iTop, iRight, iBottom);
		if (null == mAdapter) {
			Logger.error("HorizontialListView", "mAdapter is null!");
		} else {
			Logger.debug("HorizontialListView", "mbDataChanged=" + mbDataChanged);
			// Rebuild after a data change: remember the applied position, clear everything, then
			// aim at that position from 0, so the children are added afresh for the same view.
			if (mbDataChanged) {
				Logger.debug("HorizontialListView", "miCurrentX=" + miCurrentX
						+ ",miNextX=" + miNextX);
				int iOldCurrentX = miCurrentX;
				initView();
				removeAllViewsInLayout();
				setNextX(iOldCurrentX);
				mbDataChanged = false;
			}
			// While the Scroller runs, the target follows it but moves at most 1.1 screen widths
			// per pass. On a 1280-pixel screen the cap is 1408, so a scroller at 3000 with miNextX
			// at 0 gives 1408 this pass and the rest on later passes.
			if (mScroller.computeScrollOffset()) {
				int iScrollX = mScroller.getCurrX();
				Logger.debug("HorizontialListView", "mScroller.getCurrX() = "
						+ iScrollX + ", miNextX = " + miNextX);
				if (iScrollX - miNextX >= miScreenWidth * 1.1) {
					setNextX(miNextX + (int) (miScreenWidth * 1.1));
				} else if (iScrollX - miNextX <= (0 - miScreenWidth) * 1.1) {
					setNextX(miNextX - (int) (miScreenWidth * 1.1));
				} else {
					setNextX(iScrollX);
				}
				Logger.debug("HorizontialListView", "miNextX = " + miNextX
						+ ", miRightViewIndex = " + miRightViewIndex);
			}
			Logger.debug("HorizontialListView", "miNextX=" + miNextX + ",miMaxX="
					+ miMaxX + ", miCurrentX = " + miCurrentX);
			// Once the end is known, reaching miMaxX clamps the target and stops the Scroller.
			// Before that, the max may grow by the items still to the right times the child width,
			// or by how far the last child sticks out past the view.
			if (miNextX >= miMaxX) {
				Logger.debug("HorizontialListView", "Max, miRightViewIndex = "
						+ miRightViewIndex + ", getCount = "
						+ mAdapter.getCount() + ",getChildWidth() = "
						+ getChildWidth2());
				if (miRightViewIndex < (mAdapter.getCount() - 1)) {
					if (0 == getChildWidth2()) {
						Logger.error("HorizontialListView", "getChildWidth() is 0");
					}
					
					setMaxX(miMaxX
							+ (mAdapter.getCount() - 1 - miRightViewIndex)
							* getChildWidth2());
				} else if (miRightViewIndex == mAdapter.getCount() - 1) {
					View child = getChildAt(getChildCount() - 1);
					if (child != null && child.getRight() > getWidth()) {
						setMaxX(miMaxX + (child.getRight() - getWidth()));
					}
				}
				setNextX(miMaxX);
				mScroller.forceFinished(true);
			}
			// No scrolling is allowed before the first item.
			if (miNextX < 0) {
				setNextX(0);
				mScroller.forceFinished(true);
			}
			
			// With both positions at 0 but children present, the scroll position is derived from
			// the first child. For example, left index 2, width 200 and a first child left of -50
			// give (2+1)*200+50 = 650. Making current equal next means this pass shifts nothing.
			View child = getChildAt(0);
			if ((child != null) && (miNextX == 0) && (miCurrentX == 0)) {
				if ((miLeftViewIndex == -1) && (child.getLeft() < 0)) {
					setNextX(0 - child.getLeft());
				} else if (miLeftViewIndex >= 0) {
					setNextX((miLeftViewIndex + 1) * getChildWidth2()
							- child.getLeft());
				}
				setCurrentX(miNextX);
			}
			Logger.debug("HorizontialListView", "miCurrentX=" + miCurrentX
					+ ",miNextX=" + miNextX);
			// A positive iDX moves children right and a negative one moves them left. Recycling
			// first frees views for reuse while the gaps are filled; then every child is shifted
			// and the target becomes current.
			int iDX = miCurrentX - miNextX;
			Logger.debug("HorizontialListView", "before change iDX = " + iDX);
			
			recycleOffscreenViews(iDX);
			displayViews(iDX);
			positionItems(iDX);
			setCurrentX(miNextX);
			if (!mScroller.isFinished()) {
				post(runnable);
			}
			// Reports the right index after this pass; the message goes to mOutputHandler, but
			// only while mCommuHandler exists.
			if (null != mOutputHandler) {
				Logger.debug("HorizontialListView", "iRightViewIndex="
						+ miRightViewIndex);
				Message msg = null;
				mData.putInt("rightIndex", miRightViewIndex);
				msg = mOutputHandler.obtainMessage(0);
				msg.setData(mData);
				if (null != mCommuHandler) {
					msg.sendToTarget();
				}
			}
		}
	}

	/**
	 * Fills the right side first, from the last child's right edge, then the left side from the
	 * first child's left edge; with no children both edges start at 0.
	 */
	private void displayViews(int iDX) {
		int iEdge = 0;
		Logger.debug("HorizontialListView", "iDX = " + iDX);
		int iChildCount = getChildCount();
		Logger.debug("HorizontialListView", "iChildCount=" + iChildCount);
		// 渲染右边子视图
		View child = getChildAt(iChildCount - 1);
		if (null != child) {
			iEdge = child.getRight();
		}
		Logger.debug("HorizontialListView", "displayRightView, iEdge=" + iEdge);
		displayRightView(iEdge, iDX);
		// 渲染左边子视图
		child = getChildAt(0);
		if (null != child) {
			iEdge = child.getLeft();
		} else {
			iEdge = 0;
		}
		Logger.debug("HorizontialListView", "displayLeftView, iEdge=" + iEdge);
		displayLeftView(iEdge, iDX);
	}

	private void displayRightView(int iRightEdge, int iDX) {
		Logger.debug("HorizontialListView", "iRightEdge=" + iRightEdge + ",iDX="
				+ iDX);
		int iCount = mAdapter.getCount();
		int iCountLessOne = iCount - 1;
		int iLeft = 0;
		Logger.debug("HorizontialListView", "iCount=" + iCount + ",getWidth()="
				+ getWidth() + ",miRightViewIndex=" + miRightViewIndex);
		// Adds items while the right edge, shifted by iDX, is still inside the view and items
		// remain.
		while (((iRightEdge + iDX) < getWidth()) && (miRightViewIndex < iCount)) {
			Logger.debug("HorizontialListView",
					"displayRightView, getView from mqueueRemovedView ,miRightViewIndex = "
							+ miRightViewIndex);
			// Reuses a recycled view when one is queued.
			View child = mAdapter.getView(miRightViewIndex,
					mqueueRemovedView.poll(), this);
			if (null == child) {
				Logger.error("HorizontialListView", "child is null!");
				break;
			}
			addChildView(child, -1);
			iLeft = iRightEdge;
			// This placement uses the unshifted edge; positionItems later lays out every child
			// again from miDisplayOffset.
			child.layout(iLeft, getPaddingTop(), iLeft + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
			iRightEdge += child.getMeasuredWidth();
			// When the last item is placed, miMaxX becomes the scroll position that brings its
			// right edge to the view's right edge. Six 200-pixel items in a 1000-wide view at
			// miCurrentX 0 give 1200-1000 = 200.
			if (miRightViewIndex == iCountLessOne) {
				setMaxX(miCurrentX + iRightEdge - getWidth());
				Logger.debug("HorizontialListView", "miMaxX = " + miMaxX);
			}
			Logger.debug("HorizontialListView", "miRightViewIndex:" + miRightViewIndex
					+ ", miCurrentX:" + miCurrentX + ",rightEdge:" + iRightEdge
					+ ",getWidth():" + getWidth());
			miRightViewIndex++;
			// Recycling inside the loop trims children that the shift pushes off either side.
			recycleOffscreenViews(iDX);
		}
	}

	private void displayLeftView(int iLeftEdge, int iDX) {
		Logger.debug("HorizontialListView", "iLeftEdge = " + iLeftEdge
				+ ",iDX = " + iDX + ", miLeftViewIndex = " + miLeftViewIndex);
		// Adds earlier items while the shifted left edge is still right of 0 and items remain on
		// the left.
		while ((iLeftEdge + iDX) > 0 && (miLeftViewIndex >= 0)) {
			Logger.debug("HorizontialListView",
					"displayLeftView, getView from mqueueRemovedView ,miLeftViewIndex = "
							+ miLeftViewIndex);
			View child = mAdapter.getView(miLeftViewIndex,
					mqueueRemovedView.poll(), this);
			// Inserting at index 0 keeps the children in adapter order.
			addChildView(child, 0);
			int iRight = iLeftEdge;
			child.layout(iRight - child.getMeasuredWidth(), getPaddingTop(),
					iRight, getPaddingTop() + child.getMeasuredHeight());
			iLeftEdge -= child.getMeasuredWidth();
			miLeftViewIndex--;
			// Moving the offset left by the new child's width keeps the existing children where
			// they were once positionItems lays out from it.
			setDisplayOffset(miDisplayOffset - child.getMeasuredWidth());
			Logger.debug("HorizontialListView", "displayLeftView, miDisplayOffset = "
					+ miDisplayOffset);
			recycleOffscreenViews(iDX);
			Logger.debug("HorizontialListView", "iLeftEdge=" + iLeftEdge);
		}
	}

	private void recycleOffscreenViews(int iDX) {
		Logger.debug("HorizontialListView", "iDX = " + iDX + ",miLeftViewIndex = "
				+ miLeftViewIndex);
		// Drops children whose shifted right edge is at or left of 0. Each one adds its width to
		// the offset, so the next child becomes first without moving, and the left index advances.
		View child = getChildAt(0);
		while (null != child) {
			if ((child.getRight() + iDX) > 0) {
				break;
			}
			Logger.debug("HorizontialListView", "child.getRight()=" + child.getRight());
			setDisplayOffset(miDisplayOffset + child.getMeasuredWidth());
			Logger.debug("HorizontialListView", "miDisplayOffset = " + miDisplayOffset);
			// The contains check keeps a view from being queued twice.
			if (!mqueueRemovedView.contains(child)) {
				mqueueRemovedView.offer(child);
				Logger.debug("HorizontialListView",
						"mqueueRemovedView save the view and removeViewInLayout");
			}
			removeViewInLayout(child);
			miLeftViewIndex++;
			child = getChildAt(0);
		}
		Logger.debug("HorizontialListView", "miLeftViewIndex=" + miLeftViewIndex);
		Logger.debug("HorizontialListView", "getChildCount()=" + getChildCount());
		// Then drops children whose shifted left edge is at or past the view's width, stepping the
		// right index back. The offset is left alone because it refers to the first child.
		child = getChildAt(getChildCount() - 1);
		while (null != child) {
			if ((child.getLeft() + iDX) < getWidth()) {
				break;
			}
			Logger.debug("HorizontialListView", "child.getLeft() = " + child.getLeft());

			if (!mqueueRemovedView.contains(child)) {
				mqueueRemovedView.offer(child);
				Logger.debug("HorizontialListView",
						"mqueueRemovedView save the view and removeViewInLayout");
			}
			removeViewInLayout(child);
			miRightViewIndex--;
			Logger.debug("HorizontialListView", "getChildCount()=" + getChildCount());
			child = getChildAt(getChildCount() - 1);
		}
		Logger.debug("HorizontialListView", "mqueueRemovedView size = "
				+ mqueueRemovedView.size());
		Logger.debug("HorizontialListView", "miRightViewIndex=" + miRightViewIndex);
	}

	private void positionItems(int iDX) {
		Logger.debug("HorizontialListView", "iDX=" + iDX);
		int iChildCount = getChildCount();
		Logger.debug("HorizontialListView", "iChildCount=" + iChildCount);
		if (iChildCount > 0) {
			// Example: an offset of -50 and an iDX of -30 give -80, so 200-wide children are
			// placed at -80, 120, 320 and so on.
			setDisplayOffset(miDisplayOffset + iDX);
			Logger.debug("HorizontialListView", "positionItems, miDisplayOffset = "
					+ miDisplayOffset);
			int left = miDisplayOffset;
			for (int i = 0; i < iChildCount; i++) {
				View child = getChildAt(i);
				if (null == child) {
					Logger.error("HorizontialListView", "child is null!");
					break;
				}
				int iChildWidth = child.getMeasuredWidth();
				Logger.debug("HorizontialListView", "left=" + left + ", childwidth="
						+ iChildWidth);
				child.layout(left, getPaddingTop(), left + iChildWidth,
						getPaddingTop() + child.getMeasuredHeight());
				left += iChildWidth;
			}
		}
	}

	public synchronized void startScrollTo(int iX) {
		Logger.debug("HorizontialListView", "miNextX=" + miNextX + ",iX=" + iX);
		// Animates from the applied position over the Scroller's default duration; the children
		// only move when a layout pass reads the Scroller.
		mScroller.startScroll(miCurrentX, 0, iX - miCurrentX, 0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the gesture detector and super is not called, so children get no
		// touch events from here.
		boolean bHandled = mGestureDetector.onTouchEvent(ev);
		Logger.debug("HorizontialListView", "bHandled=" + bHandled);
		return bHandled;
	}

	protected boolean onFling(MotionEvent e1, MotionEvent e2,
			final float velocityX, float velocityY) {
		Logger.debug("HorizontialListView", "iVelocityX=" + velocityX
				+ ",iVelocityY=" + velocityY);
		Logger.error("HorizontialListView", "mlLastClickTime = " + mlCurrentClickTime
				+ ", System.currentTimeMillis() - mlLastClickTime = "
				+ (System.currentTimeMillis() - mlCurrentClickTime));
		mlCurrentClickTime = System.currentTimeMillis();
		// Negated because a swipe to the left, which has negative velocity, must raise the scroll
		// position.
		final int iX = (int) -velocityX;
		Logger.debug("HorizontialListView", "before onFling , vX : " + iX
				+ ", velocityY : " + velocityY + ",miMaxX :" + miMaxX);

		//设定左右滑动最大像素  
        int iMaxMove = 1000;  
        
         //用屏幕像素的75%作为最大滑动
        if (getScreenWidth() > 0) {
        	// A 1280-pixel screen caps the speed at 960 either way, so a velocity of -3000 becomes
        	// 960; 1000 is used when the width is not positive.
        	iMaxMove = (int) (0.75 * getScreenWidth());
        }
        int vX = iX;  
        if (vX > iMaxMove) {
            vX = iMaxMove;
        }
        if (vX < -iMaxMove) {
            vX = -iMaxMove;
        }  
		Logger.debug("HorizontialListView", "miNextX=" + miNextX + ",miMaxX="
				+ miMaxX + ", vX = " + vX);
		// Locked on this view because onLayout, also synchronized, reads the same Scroller. The
		// fling is bounded between 0 and miMaxX.
		synchronized (HorizontialListView.this) {
			mScroller.fling(miNextX, 0, vX, 0, 0, miMaxX, 0, 0);
		}
		// Triggers the layout pass that starts following the fling.
		requestLayout();

		return true;
	}

	/**
	 * 响应方向键事件,滚动列表
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The step is the measured child width. The key is still
		// passed to the superclass.
		View selectedView = getSelectedView();

		switch (keyCode) {
		// 方向键左
		case KeyEvent.KEYCODE_DPAD_LEFT: {
			// No step is taken without an adapter. LEFT raises the target by one child width and
			// RIGHT lowers it by one, counted from the applied position.
			if (null != selectedView) {
				int itemwidth = getChildWidth2();
				startScrollTo(miCurrentX + itemwidth);
			}
			break;
		}
		// 方向键右
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			if (null != selectedView) {
				int itemwidth = getChildWidth2();
				startScrollTo(miCurrentX - itemwidth);
			}
			break;
		}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected boolean onDown(MotionEvent e) {
		Logger.debug("HorizontialListView", "onDown");
		// Stops any fling or scroll, so a new touch holds the row still; returning true reports
		// the down event as handled.
		mScroller.forceFinished(true);
		return true;
	}

	public void setLeftViewIndex(int iLeftViewIndex) {
		Logger.debug("HorizontialListView", "setLeftViewIndex = " + iLeftViewIndex);
		// Set without checks; computeSelectionOffset sets it one below the right index.
		miLeftViewIndex = iLeftViewIndex;
	}

	public void setRightViewIndex(int iRightViewIndex) {
		Logger.debug("HorizontialListView", "setRightViewIndex = "
				+ iRightViewIndex);
		miRightViewIndex = iRightViewIndex;
	}

	public int getChildWidth2() {
		Logger.debug("HorizontialListView", "miChildWidth=" + miChildWidth);
		// Returns 0 until a child has been measured.
		return miChildWidth;
	}

	private void setDisplayOffset(int iDisplayOffset) {
		miDisplayOffset = iDisplayOffset;
	}

	private void setMaxX(int iMaxX) {
		miMaxX = iMaxX;
	}

	private void setCurrentX(int iCurrentX) {
		miCurrentX = iCurrentX;
	}

	final void setNextX(int iNextX) {
		miNextX = iNextX;
	}

	private int computeSelectionOffset(int iSelectedPosition) {
		int iNextWidth = 0;
		int iStart = 0;
		int iCurrentX = 0;
		// With miDisplayNum negative, returns the number of items to scroll, two before the
		// selection, and changes no state. Otherwise it writes the scroll positions and fill
		// indices itself and returns 0.
		if (miDisplayNum < 0) {
			Logger.error("HorizontialListView", "miDisplayNum < 0");
			iNextWidth = iSelectedPosition - 2;
		} else {
			if (mOneScreenPixel <= 0) {
				Logger.error("HorizontialListView", "mOneScreenPixel <= 0");
			}
			int iTotal = getListAdapter().getCount();
			Logger.debug("HorizontialListView", "iSelectedPosition = "
					+ iSelectedPosition + ", iTotal = " + iTotal
					+ " ,miDisplayNum = " + miDisplayNum);
			// 计算可见区域的起始位置
			if (iSelectedPosition <= 2) {
				iStart = 0;
			} else if (iSelectedPosition > 2 && iSelectedPosition < iTotal - 2) {
				if (iTotal - (iSelectedPosition - 2) >= miDisplayNum) {
					iStart = iSelectedPosition - 2;
				} else {
					iStart = iTotal - miDisplayNum;
				}
			} else if (iSelectedPosition >= iTotal - 2) {
				if (iTotal >= miDisplayNum) {
					iStart = iTotal - miDisplayNum;
				} else {
					iStart = 0;
				}
			}

			// Scroll position is 0 if everything fits or the selection is among the first three.
			// For example, a total of 10, display count 4, width 200 and selection 3 give start 1
			// and (1 % 4)*200 = 200.
			if (iTotal <= miDisplayNum) {
				iCurrentX = 0;
			} else if (iSelectedPosition <= miDisplayNum - 1) {
				if (iSelectedPosition <= 2) {
					iCurrentX = 0;
				} else if (iTotal - (iSelectedPosition - 2) >= miDisplayNum) {
					iCurrentX = ((iSelectedPosition - 2) % (miDisplayNum))
							* getChildWidth2();
				} else {
					iCurrentX = (iTotal - miDisplayNum) * getChildWidth2();
				}
			} else if (iSelectedPosition <= iTotal - miDisplayNum) {
				if ((iSelectedPosition + 1) % (miDisplayNum) == 0) {
					iCurrentX = (iSelectedPosition + 1 - miDisplayNum)
							/ (miDisplayNum) * mOneScreenPixel
							+ ((iSelectedPosition + 1 + 2) % (miDisplayNum))
							* getChildWidth2();
				} else {
					iCurrentX = (iSelectedPosition + 1 - miDisplayNum)
							/ (miDisplayNum) * mOneScreenPixel
							+ (((iSelectedPosition + 1) % (miDisplayNum)) + 2)
							* getChildWidth2();
				}
			} else if (iSelectedPosition <= iTotal - 1) {
				// Near the end, the position shows the last miDisplayNum items.
				iCurrentX = (iTotal - miDisplayNum) * getChildWidth2();
			}
			Logger.debug("HorizontialListView", "iSelectedPosition = "
					+ iSelectedPosition + ", iStart = " + iStart
					+ " ,iCurrentX = " + iCurrentX + ", miNextX = " + miNextX);

			// Current and next are set equal, so the next layout applies no shift; filling
			// restarts from iStart on the right and iStart-1 on the left.
			setCurrentX(iCurrentX);
			setNextX(iCurrentX);
			setRightViewIndex(iStart);
			setLeftViewIndex(iStart - 1);
		}

		return iNextWidth;
	}

}
