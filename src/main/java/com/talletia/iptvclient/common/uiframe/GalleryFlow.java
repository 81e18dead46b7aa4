/*
 * A Gallery that lets taps and drags reach its children. dispatchTouchEvent treats an up event at
 * the same x as its down event as a tap: it forwards the event to the child under the finger and
 * sends the gallery a cancel, so the gallery does not act on it. onInterceptTouchEvent claims a
 * move once it passes the touch slop and is more horizontal than vertical. A larger move that is
 * mostly vertical is fed instead to the child under the finger, in that child's coordinates. When
 * touchLocked is false, onTouchEvent consumes events without scrolling.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Gallery;
import com.talletia.androidsdk.log.Logger;

public class GalleryFlow extends Gallery{
	private float downX = 0;
	/**
	 * True keeps normal Gallery touch handling; false makes onTouchEvent swallow every event.
	 */
	private boolean touchLocked = true;
	private float lastX = 0;     //上次触摸点的X坐标
    private float lastY = 0;
    int touchSlop = 0;           //系统所能识别的最小滑动距离

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//构造方法中获取系统所能识别的最小滑动距离
        //最小滑动距离，即认为滑动了，在不同的设备上该值可能不一样，这个方法比较靠谱 
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); 
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); 
	}
	
	/*构造事件级联*/
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Exact float comparison of x only, so any horizontal movement, even a fraction of a
			// pixel, makes this a drag handled normally.
			if (downX == event.getX()) {
				
				View touchView = null;
				
				// Every child is checked, and the last one containing the point wins.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					Rect rect = new Rect();
					
					if (child != null) {
						child.getDrawingRect(rect);
						// getDrawingRect is in the child's own coordinates; this converts it into
						// the gallery's coordinates so it can be compared with the event position.
						offsetDescendantRectToMyCoords(child, rect);
		
						if (rect.contains((int) event.getX(), (int) event.getY())) {
							touchView = child;
						}
					}
				}
				
				if (touchView != null) {
					// The event is passed on in the gallery's coordinates, not offset into the
					// child's.
					touchView.dispatchTouchEvent(event);
				}
				
				// A copy is cancelled so the caller's event keeps its action; recycle returns the
				// copy to the pool.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				
				return true;
			}
		}
		
		return super.dispatchTouchEvent(event);
	}
	
	// 是否禁止手动滑动
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 禁止手动滑动
		if (!touchLocked) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	// 让ImageButton具有点击的灵敏性.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
  	  	int action = ev.getAction();
  	  	float x = ev.getX();
  	  	float y = ev.getY();
  	  	Logger.debug("GalleryFlow", "action=" + action);
        
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // lastX and lastY are set only on down, so each move is measured from where the
                // touch started, not from the previous move.
                lastX = x;    //保存当前触摸点的X坐标
                lastY = y;
              //不要拦截，否则传递的事件都给GalleryFlow了
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                int xDiff = (int) Math.abs(lastX - x);    //与上次的触摸点作比较
                Logger.verbose("GalleryFlow", "xDiff=" + xDiff);
                if (xDiff > touchSlop) {   //过滤掉过小的滑动距离
                	Logger.debug("GalleryFlow", "Math.abs(mLastMotionY - y)=" + Math.abs(lastY - y));
                	Logger.debug("GalleryFlow", "Math.abs(mLastMotionX - x)=" + Math.abs(lastX - x));
                    
                	//X方向移动距离大于Y方向移动距离时，由Gallery拦截处理
                	if((Math.abs(lastY - y) / Math.abs(lastX - x)) < 1){
                		// The ratio is dy / dx, and xDiff above the slop guarantees dx is at least
                		// 1, so the division never divides by zero. For example, dx 30 and dy 10
                		// gives 0.33, and the base Gallery sees the move before the gesture is
                		// intercepted.
                		super.onInterceptTouchEvent(ev);
                		return true;
                	}
                	
                	int firstVisiblePosition = getFirstVisiblePosition();
	            	int lastVisiblePosition = getLastVisiblePosition();
	            	Rect rect = new Rect();
            	
            		View item = null;
            		// Walks the visible adapter positions; item is cleared on each miss, so after
            		// the loop it is non-null only when a child contains the point.
            		for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            			// child indices are relative to the first visible position
            			item = getChildAt(i - firstVisiblePosition);
    					if (item != null) {
    						item.getDrawingRect(rect);
    						offsetDescendantRectToMyCoords(item, rect);
    						if (rect.contains((int) x, (int) y)) {
    							break;
    						}else{
    							item=null;
    						}
    					}
    				}
                    
            		if (item!=null) {
	    				// The event is shifted into the child's coordinates for the direct
	    				// onTouchEvent call and then shifted back, so later handling sees the
	    				// original location.
	    				float offsetX = getScrollX() - item.getLeft();
	    				float offsetY = getScrollY() - item.getTop();
	    				ev.offsetLocation(offsetX, offsetY);
	    				item.onTouchEvent(ev);
	    				ev.offsetLocation(-offsetX, -offsetY);
	    				return true;
	    			}
                }
            }
      }
      return super.onInterceptTouchEvent(ev);
   }
	
	
}
