/*
 * Draws section headers for a list using a LinearLayoutManager, from a map of layout positions to
 * titles. getItemOffsets reserves titleHeight above each titled position, and onDraw paints a
 * header in that gap. onDrawOver paints a sticky header at the top of the list for the section of
 * the first visible item. When the next section's row is about to reach the top, the sticky header
 * is shifted up so the incoming header appears to push it out.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.iptvclient.android.fastway.R;

import java.util.Map;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final String tag = TitleItemDecoration.class.getSimpleName();

    private Context context;

    /**
     * Keys are layout positions. The map is read on every layout and draw pass, so changes show on
     * the next pass.
     */
    private Map<Integer, String> titlesByPosition;

    private int textHeight;
    private int textDescent;
    private int startMargin;

    private int titleHeight;
    private Paint textPaint;
    private Paint backgroundPaint;

    public TitleItemDecoration(Context context, Map<Integer, String> titles) {
        super();
        this.context = context;
        Resources resources = context.getResources();

        titlesByPosition = titles;

        titleHeight = resources.getDimensionPixelSize(R.dimen.item_decoration_title_height);

        // titlebar背景色设置
        backgroundPaint = new Paint();
        backgroundPaint.setColor(
                ContextCompat.getColor(context, R.color.item_decoration_title_background));

        // title字体色及大小设置
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.item_decoration_title_fontcolor));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.item_decoration_title_fontsize));

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textHeight spans the font's full top-to-bottom box, and textDescent is the part below
        // the baseline. Both are truncated to whole pixels.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        textDescent = (int) fontMetrics.bottom;

        startMargin = resources.getDimensionPixelOffset(R.dimen.item_decoration_title_start_margin);
    }

    /*
     * 有标题的 item 在顶部留出标题栏的高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, so the gap follows where the view is placed now and matches
        // the key that onDraw checks.
        int top = titlesByPosition.containsKey(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition())
                ? titleHeight : 0;

        outRect.set(0, top, 0, 0);
    }

    /*
     * 在每个有标题的 item 上方绘制标题栏
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent,
                  RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (titlesByPosition.containsKey(position)) {
                // The header fills the gap reserved by getItemOffsets, from titleHeight above the
                // child's top margin down to that margin.
                c.drawRect(left, child.getTop() - params.topMargin - titleHeight,
                        right, child.getTop() - params.topMargin, backgroundPaint);

                // The baseline centres the text box in the header. With titleHeight 60, textHeight
                // 40 and a descent of 8, the text box has 10 px above and below it, so the
                // baseline sits 10 + 8 = 18 px above the header's bottom.
                c.drawText(titlesByPosition.get(position), child.getPaddingLeft() + startMargin,
                        child.getTop() - params.topMargin - (titleHeight - textHeight) / 2 - textDescent, textPaint);
            }

        }
    }

    /*
    * 在列表顶部绘制悬浮的标题栏，下一个标题到来时将其向上推出
    */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                         RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // A position of -1 means no item is laid out, so nothing is drawn.
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == -1) return;

        View topChildView = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
        int right = parent.getRight() - parent.getPaddingRight();
        // The sticky title is the nearest title at or before the first visible position, so a row
        // inside a section still shows its section's header. It is null when no title comes at or
        // before that position.
        String title = findTitleAtOrBefore(firstVisibleItemPosition);

        if (title != null) {
            boolean drawn = false;
            //next visible title
            String nextVisibleItemTitle = findTitleAtOrBefore(firstVisibleItemPosition + 1);
            if (nextVisibleItemTitle != null && !title.equals(nextVisibleItemTitle)) {
                // if the top of topChildView displays partly, the titlebar of this topChildView
                // should be drawn partly,too.
                if (topChildView.getHeight() + topChildView.getTop() < titleHeight) {
                    drawn = true;
                    c.save();
                    c.translate(0, topChildView.getHeight() + topChildView.getTop() - titleHeight);
                }
            }
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), right,
                    parent.getPaddingTop() + titleHeight, backgroundPaint);

            c.drawText(title, topChildView.getPaddingLeft() + startMargin,
                    parent.getPaddingTop() + titleHeight - (titleHeight - textHeight) / 2 - textDescent, textPaint);
            if (drawn) c.restore();
        }
    }

    /**
     * Walks back from position to 0 and returns the first mapped title, or null if there is none.
     * Each call costs up to position + 1 lookups.
     */
    private String findTitleAtOrBefore(int position) {
        //find the first title at or before this position
        String title = null;
        for (int i = position; i >= 0; i --) {
            if (titlesByPosition.containsKey(i)) {
                title = titlesByPosition.get(i);
                break;
            }
        }
        return title;
    }
}
