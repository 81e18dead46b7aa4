/*
 * Lays out tabs side by side in a horizontal container inside a vertical bar, each tab taking an
 * equal share of the width. addItem numbers each tab by its index and gives it a click listener
 * that holds both the bar and the tab. setCurrentItem posts a runnable that clicks a tab later.
 * currentPosition holds the selected index; it is saved with the view state, and on restore the
 * selected flags of the old and new tab are swapped.
 */
package com.talletia.iptvclient.android.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of TabItemViews; a click on a tab reports select, unselect or reselect to the listener.
 */
public class BottomBar extends LinearLayout {

    public interface BottomBarTabListener {
        void onTabSelected(int position, int prevPosition);

        void onTabUnselected(int position);

        void onTabPreselected(int position);

        /** A click on the tab that is already selected. */
        default void onTabReselected(int position) {
            // Unless a listener overrides this method, a reselect is reported through
            // onTabPreselected.
            onTabPreselected(position);
        }
    }

    LinearLayout tabContainer;
    BottomBarTabListener tabSelectedListener;
    /**
     * Index of the selected tab, 0 until it is changed.
     */
    int currentPosition;
    private final List<TabItemView> tabs = new ArrayList<>();
    /**
     * One instance is shared by all tabs: width 0 with weight 1 splits the container's width
     * equally among them, and changing this object changes every tab.
     */
    private final LayoutParams tabParams;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        tabParams.weight = 1;
    }

    public BottomBar addItem(TabItemView item) {
        item.setOnClickListener(new ItemClickListener(this, item));
        // The child count is read before addView, so the first tab gets 0, the second 1, and so
        // on.
        item.setPosition(tabContainer.getChildCount());
        item.setLayoutParams(tabParams);
        tabContainer.addView(item);
        tabs.add(item);
        return this;
    }

    public void setOnTabSelectedListener(BottomBarTabListener listener) {
        tabSelectedListener = listener;
    }

    /** Clicks the tab at index after the current layout pass. */
    public void setCurrentItem(int index) {
        post(new DelayedClickRunnable(this, index));
    }

    public TabItemView getItem(int index) {
        // An index past the last tab gives null.
        return index < tabs.size() ? tabs.get(index) : null;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The selected flags change only when the saved tab differs from the current one and still
        // exists; currentPosition takes the saved value either way.
        if (currentPosition != saved.position && saved.position < tabContainer.getChildCount()) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(saved.position).setSelected(true);
        }
        currentPosition = saved.position;
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        final int position;

        SavedState(Parcel source) {
            super(source);
            position = source.readInt();
        }

        SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The int is written after the super state, which is the order the Parcel constructor
            // reads them back in.
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }
}
