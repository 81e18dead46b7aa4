/*
 * A RecyclerView whose rows slide sideways to uncover a delete button on their right edge.
 * onTouchEvent picks the touched row on ACTION_DOWN and drags its itemLayout by horizontal steps
 * on ACTION_MOVE. On ACTION_UP it starts a 200 ms Scroller animation that either opens the row to
 * the button's width or closes it, and computeScroll drives that animation and advances
 * swipeState. Only one row is tracked at a time, and a new row is picked only while swipeState is
 * 0.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

public class ItemRemoveRecyclerView extends RecyclerView {
    private Context context;
    /**
     * Animates the row's scrollX after release, or when an open row is touched. The linear
     * interpolator keeps the 200 ms slide at constant speed.
     */
    private Scroller scroller;
    /**
     * Collects every event of the gesture so that ACTION_UP can read the fling speed.
     */
    private VelocityTracker velocityTracker;
    // 记录水平方向上滑动的位置
    private int downX;
    // 记录竖直方向上滑动的位置
    private int downY;
    // 列表是否处于手指拖动状态
    private boolean isScrolling;
    // 松手后是否正在回弹
    private boolean isSettling;
    // 保存当前的 item 布局
    LinearLayout itemContent;

    // 保存删除按钮
    private TextView deleteButton;
    // 其宽度
    private int deleteButtonWidth;
    // 滑动状态常量：1 正在收起，2 正在展开，3 已展开，0 空闲
    private final int typeLeft = 1;
    private final int typeRight = 2;
    private final int typeDefault = 3;
    private final int typeNone = 0;
    // ViewHolder 的类型：0 和 2 为提醒，1 为点播提醒，其他为点播
    private int viewType = typeNone;
        /*
         * 当前 item 的滑动状态，1代表正在收起，2代表正在展开
         * 0代表空闲（已收起），3代表已展开
         */
        int swipeState;

        /**
         * Only one of these three holders is set per touch, chosen by viewType. It supplies the
         * row's layout and adapter position.
         */
        private ReminderViewHolder reminderHolder;

        private VodReminderViewHolder secondaryHolder;

        private VodViewHolder vodHolder;

        // 当前 item 的位置
        int itemPosition;
        // 是否有过滑动
        private boolean hasMoved;
        // 点击及删除监听器
        SwipeActionListener swipeListener;

        public ItemRemoveRecyclerView(Context context) {
            this(context, null);
        }

        public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * The other constructors end here, so scroller and velocityTracker exist before any touch
         * arrives.
         */
        public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
            scroller = new Scroller(context, new LinearInterpolator());
            velocityTracker = VelocityTracker.obtain();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean result = false;
            // The tracker is obtained again here because onDetachedFromWindow recycles it and sets
            // it to null, and the view may later be attached again.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            // 计算按下之后的位置
            int currX = (int) event.getX();
            int currY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 根据滑动状态来判别是否需要关闭 item
                    if (swipeState == 0) {
                        // Finds the row under the finger in this view's coordinates. If the touch
                        // is on empty space, false is returned without calling super, and a false
                        // return on ACTION_DOWN tells the framework not to send the rest of the
                        // gesture here.
                        View downView = findChildViewUnder((float) currX, (float) currY);
                        if (downView != null) {

                            // The cast depends on viewType matching the holder class the adapter
                            // creates. A mismatch throws ClassCastException here.
                            if (viewType == 0) {
                                reminderHolder = (ReminderViewHolder) getChildViewHolder(downView);
                                itemContent = reminderHolder.itemLayout;
                                itemPosition = reminderHolder.getAdapterPosition();
                            } else if (viewType == 1) {
                                secondaryHolder = (VodReminderViewHolder) getChildViewHolder(downView);
                                itemContent = secondaryHolder.itemLayout;
                                itemPosition = secondaryHolder.getAdapterPosition();
                            } else if (viewType == 2) {
                                reminderHolder = (ReminderViewHolder) getChildViewHolder(downView);
                                itemContent = reminderHolder.itemLayout;
                                itemPosition = reminderHolder.getAdapterPosition();
                            } else {
                                vodHolder = (VodViewHolder) getChildViewHolder(downView);
                                itemContent = vodHolder.itemLayout;
                                itemPosition = vodHolder.getAdapterPosition();
                            }
                            //获取 item 中所包含的删除按钮
                            deleteButton = (TextView) itemContent.findViewById(R.id.item_delete);

                            // 获取其宽度，之后滑动时做为参照偏移量
                            deleteButtonWidth = deleteButton.getWidth();
                            // 设置删除按钮点击事件
                            deleteButton.setOnClickListener(new DeleteClickListener(this));
                        } else {
                            return result;
                        }
                    } else {
                        // Any touch while a row is open or settling lands here. Only the fully
                        // open state 3 starts a slide back by the button's width, so with scrollX
                        // 120 and a width of 120 the row animates to 0.
                        if (swipeState == 3) {
                            // 已展开时，收回 item 并让 swipeState 回到 0
                            scroller.startScroll(itemContent.getScrollX(), 0,
                                    -deleteButtonWidth, 0, 200);
                            invalidate();
                            // The state returns to 0 at once instead of through computeScroll,
                            // because isSettling is not set for this animation.
                            swipeState = 0;
                        }
                        // Returning false ends this gesture for the view, so a touch on a list
                        // with an open row only closes that row; it neither drags nor counts as a
                        // tap.
                        return result;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    // downX and downY hold the previous event's position, not the touch-down
                    // point, so dX is the step since the last event. A leftward finger gives a
                    // positive dX, which raises scrollX and shifts the content left to uncover the
                    // button.
                    int dX = downX - currX;
                    int dY = downY - currY;
                    // 获得 itemLayout 已经滑动的位移
                    int scrollX = itemContent.getScrollX();
                    // 横向滑动，减少滑动合法范围
                    if (Math.abs(dX) > Math.abs(dY)) {
                        // Only moves that are more horizontal than vertical slide the row;
                        // vertical moves fall through to super and scroll the list. hasMoved later
                        // stops ACTION_UP from treating the gesture as a tap.
                        hasMoved = true;
                        // scrollX is kept within 0..deleteButtonWidth. With a width of 120 and
                        // scrollX 100, a dX of 30 would reach 130, so the row is pinned at 120
                        // instead.
                        if (scrollX + dX <= 0) {
                            // 最左端滑过了，不能再往左滑了
                            itemContent.scrollTo(0, 0);
                            // Returning early skips both super and the downX/downY update at the
                            // end of the method.
                            return true;
                        } else if (scrollX + dX >= deleteButtonWidth) {
                            // 最右端滑过了，不能在往右滑了
                            itemContent.scrollTo(deleteButtonWidth, 0);
                            return true;
                        }
                        // 实际滑动
                        itemContent.scrollBy(dX, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A gesture counts as a tap only if nothing slid and the list was not being
                    // dragged. The listener then gets the row layout and the position captured at
                    // ACTION_DOWN.
                    if (!hasMoved && !isScrolling && swipeListener != null) {
                        // 松开动作, 如果是点击，则触发点击回调函数
                        swipeListener.onItemSwiped(itemContent, itemPosition);
                    }
                    hasMoved = false;
                    // Units of 1000 give the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVel = velocityTracker.getXVelocity();
                    float yVel = velocityTracker.getYVelocity();

                    // 获得溢出的距离，即当松开手指时，已经溢出item布局的距离
                    int overY = itemContent.getScrollX();
                    // interval is the scroll distance still needed: to open fully it is the width
                    // minus the current offset, and to close it is minus the offset.
                    int interval;
                    // 如果手指在屏幕上的滑动速率大于100
                    if (Math.abs(xVel) > 100 && Math.abs(xVel) > Math.abs(yVel)) {
                        // A horizontal fling faster than 100 px/s is decided by direction alone,
                        // wherever the row was released. A leftward fling (negative velocity)
                        // opens the row and a rightward one closes it.
                        if (xVel <= -100) {
                            // 向左快速滑动，展开
                            interval = deleteButtonWidth - overY;
                            swipeState = 2;
                        } else if (xVel > 100) {
                            // 向右快速滑动，收起
                            interval = -overY;
                            swipeState = 1;
                        } else {
                            interval = 0;
                        }
                    } else {
                        // Without a fling the row snaps to the nearer end. With a width of 120, an
                        // offset of 70 is at least 60, so the row opens by 50 more; an offset of
                        // 40 closes by 40. Integer division rounds the midpoint of an odd width
                        // down.
                        if (overY >= deleteButtonWidth / 2) {
                            interval = deleteButtonWidth - overY;
                            swipeState = 2;
                        } else if (overY < deleteButtonWidth / 2) {
                            interval = -overY;
                            swipeState = 1;
                        } else {
                            interval = 0;
                        }
                    }

                    // computeScroll advances this animation. isSettling lets it turn the
                    // transitional state 1 or 2 into 0 or 3 once the Scroller finishes.
                    scroller.startScroll(overY, 0, interval, 0, 200);
                    isSettling = true;
                    invalidate();
                    // 清空 velocityTracker
                    velocityTracker.clear();
                    break;
            }

            // 更新downX值
            downX = currX;
            // 更新downY值
            downY = currY;

            // super runs for every event that reaches this point, so vertical drags still scroll
            // the list while rows slide.
            result = super.onTouchEvent(event);

            return result;
        }


        // 这个方法是实现弹性滑动的关键
        @Override
        public void computeScroll() {
            // 判断Scroller是不是完成了滚动
            if (scroller.computeScrollOffset()) {
                // 从Scroller中取出当前位置并应用生效
                itemContent.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                // Invalidating schedules another draw, which calls computeScroll again until
                // computeScrollOffset returns false.
                invalidate();
            } else if (isSettling) {
                // isSettling is cleared first so the state changes once per release. A finished
                // Scroller without isSettling leaves swipeState unchanged.
                isSettling = false;
                if (swipeState == typeLeft) {
                    // 收起完成，回到空闲状态
                    swipeState = typeNone;
                }
                if (swipeState == typeRight) {
                    swipeState = typeDefault;
                }
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Setting the field to null after recycling tells onTouchEvent to obtain a new
            // tracker.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            super.onDetachedFromWindow();
        }

        @Override
        public void onScrollStateChanged(int state) {
            // isScrolling is true only while the finger is dragging the list
            // (SCROLL_STATE_DRAGGING), and it suppresses the tap callback in ACTION_UP.
            super.onScrollStateChanged(state);
            // 1 为手指拖动状态
            isScrolling = (state == 1);
        }

        // 设置滑动监听器
        public void setSwipeListener(int type, SwipeActionListener swipeListener) {
            // type is stored unchecked. It must match the adapter's holder class, because
            // ACTION_DOWN casts the touched holder by it.
            viewType = type;
            this.swipeListener = swipeListener;
        }
    }
