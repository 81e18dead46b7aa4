/*
 * An ExpandableListView with a pull-to-refresh header and a tap-to-load-more footer. A downward
 * drag while the first row is visible shows the header; letting go past contentHeight calls
 * onRefresh and keeps the header shown until stopRefresh, while a shorter pull hides it again. The
 * footer's click reaches handleClick, which calls onLoadMore while load-more is on.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

/**
 * An expandable list with pull to refresh: a pull down at the top past the header's height, then
 * letting go, asks the listener to refresh; the footer, when load-more is on, asks it to load more.
 */
public class XExpandableListView extends ExpandableListView {

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same listener under the name the phone pages use. */
    public interface OnRefreshListener extends RefreshListener {
    }

    LinearLayout contentView;
    /**
     * The distance in pixels a release must pass to refresh; at 0 or less the threshold becomes 1
     * pixel.
     */
    int contentHeight;
    private final TextView headerText;
    private final TextView footerText;
    private RefreshListener listener;
    /**
     * Set when onRefresh is called and cleared by stopRefresh; while set, a further pull cannot
     * start another refresh.
     */
    private boolean refreshing;
    private boolean loadMoreEnabled = true;
    /**
     * −1 means no touch is in progress.
     */
    private float downY = -1;

    public XExpandableListView(Context context) {
        this(context, null);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText(R.string.refresh_list_loading_pullToRefresh);
        // 12 dp in pixels: on a screen with density 2 this is 24.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        headerText.setPadding(0, pad, 0, pad);
        contentView.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView.setVisibility(GONE);
        // contentView sits inside a wrapper row, so setting it to GONE collapses the header to
        // nothing while the list keeps its header row.
        LinearLayout header = new LinearLayout(context);
        header.addView(contentView);
        addHeaderView(header);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, pad, 0, pad);
        footerText.setText(R.string.more_history);
        footerText.setOnClickListener(new ExpandableListClickListener(this));
        addFooterView(footerText);
        getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableListHeightListener(this));
    }

    public void setListViewListener(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Hiding the footer also makes handleClick ignore clicks.
        footerText.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** The footer was clicked: load more. */
    void handleClick() {
        if (loadMoreEnabled && listener != null) {
            listener.onLoadMore();
        }
    }

    /** Ends the refresh and hides the header. */
    public void stopRefresh() {
        // Hides the header even if no refresh was running.
        refreshing = false;
        contentView.setVisibility(GONE);
    }

    public void setRefreshTime(long millis) {
        // Replaces the whole header text each call; the time is the local hour and minute of
        // millis.
        headerText.setText(getResources().getString(R.string.refresh_list_loading_pullToRefresh) + " "
                + DateFormat.format("HH:mm", millis));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Shows the header only for a finger below its down point with the first row
                // visible; downY ≥ 0 skips moves with no recorded down.
                if (downY >= 0 && getFirstVisiblePosition() == 0 && event.getY() - downY > 0) {
                    contentView.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before downY is reset; with contentHeight 48, a 60 pixel pull refreshes and
                // a 30 pixel pull hides the header again.
                float pulled = event.getY() - downY;
                downY = -1;
                if (contentView.getVisibility() == VISIBLE && !refreshing) {
                    if (pulled > Math.max(contentHeight, 1) && listener != null) {
                        refreshing = true;
                        listener.onRefresh();
                    } else {
                        contentView.setVisibility(GONE);
                    }
                }
                break;
            default:
                break;
        }
        // Every event still goes to the list, so scrolling and row taps work as usual.
        return super.onTouchEvent(event);
    }
}
