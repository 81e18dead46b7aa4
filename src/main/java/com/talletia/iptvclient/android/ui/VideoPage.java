package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

/**
 * The VOD tab's page around its programme list: a pull at the top of the list asks the page's
 * listener to reload, and setRefreshing ends that pull with or without data. The list is written
 * inside the page in the layout.
 */
public class VideoPage extends ScrollStickyPage {

    public VideoPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initPage(Context context) {
        PageView view = new PageView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStickyView(view);
    }

    /** The list written inside the page in a layout moves into the pull area, which watches it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            getStickyView().addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** The end of a reload: true when it brought programmes. */
    public void setRefreshing(boolean succeeded) {
        onLoadComplete(succeeded);
    }

    /** The page's pull area around the list. */
    static class PageView extends ScrollStickyView {

        PageView(Context context) {
            super(context);
        }

        @Override
        protected LinearLayout createHeaderLayout(Context context) {
            return null;
        }

        @Override
        protected LinearLayout createFooterLayout(Context context) {
            return null;
        }
    }
}
