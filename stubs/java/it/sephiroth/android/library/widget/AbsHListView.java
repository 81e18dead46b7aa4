/* Stand-in for the HListView horizontal list library (not on Maven Central), written from the app's calls; built on RecyclerView. */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Horizontal list of the views a ListAdapter makes; only the visible ones exist, so adapters
 * with very many items work.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    protected final RecyclerView recycler;
    private final LinearLayoutManager layoutManager;
    private ListAdapter adapter;
    private OnScrollListener scrollListener;
    private int dividerWidth;

    public AbsHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                // Only a blank gap of dividerWidth pixels goes before each item after the first;
                // the library's HListView also draws its divider drawable in that gap.
                out.set(parent.getChildAdapterPosition(view) > 0 ? dividerWidth : 0, 0, 0, 0);
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(AbsHListView.this, state == RecyclerView.SCROLL_STATE_IDLE
                            ? OnScrollListener.SCROLL_STATE_IDLE : state == RecyclerView.SCROLL_STATE_DRAGGING
                            ? OnScrollListener.SCROLL_STATE_TOUCH_SCROLL : OnScrollListener.SCROLL_STATE_FLING);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (scrollListener != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    scrollListener.onScroll(AbsHListView.this, Math.max(first, 0), first < 0 ? 0 : last - first + 1, getCount());
                }
            }
        });
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        recycler.setAdapter(listAdapter == null ? null : new Bridge(listAdapter));
    }

    @Override
    public void setSelection(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        recycler.invalidateItemDecorations();
    }

    /** Feeds the ListAdapter's views to the RecyclerView; each holder keeps its view for reuse. */
    private final class Bridge extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ListAdapter source;

        Bridge(ListAdapter source) {
            this.source = source;
            source.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return source.getCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
            // The cell's old view goes back to getView whatever the adapter's getItemViewType
            // says, unlike ListView, which passes getView only a recycled view of the same type.
            View view = source.getView(position, old, cell);
            if (view != old) {
                cell.removeAllViews();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                cell.addView(view);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // Every item takes a click here, even one whose adapter isEnabled(position) is
                    // false; ListView skips clicks on disabled items.
                    if (pos != RecyclerView.NO_POSITION) {
                        performItemClick(((FrameLayout) v).getChildAt(0), pos);
                    }
                }
            });
        }
    }
}
