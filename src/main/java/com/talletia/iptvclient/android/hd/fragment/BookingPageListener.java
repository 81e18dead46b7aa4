package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView;

/**
 * 点击删除、回调接口
 */
class BookingPageListener implements SideSlipRecyclerView.SwipeActionListener
{

    /**
     * Forwards swipe-menu callbacks from the first booking page to its fragment; swipes are
     * ignored and only deletes act.
     */
    final BookingFragmentHD bookingFragment;

    BookingPageListener(BookingFragmentHD fragment)
    {
        bookingFragment = fragment;
    }

    @Override
    public void onItemSwiped(View itemView, int viewHashCode)
    {
        
    }

    @Override
    public void onDeleteClicked(int pos)
    {
        // The item is removed and the page refreshed before the decoration is rebuilt, so the new
        // titles come from the shortened list.
        bookingFragment.firstPageAdapter.removeItem(pos);
        bookingFragment.refreshFirstPage();

        // Remove the old decoration first, or both would be drawn because RecyclerView keeps every
        // added decoration.
        if (null != bookingFragment.firstPageDecoration)
        {
            bookingFragment.firstPageRecyclerView.removeItemDecoration(bookingFragment.firstPageDecoration);
        }
        bookingFragment.firstPageDecoration = new SideSlipRecyclerView.TitleItemDecoration(bookingFragment.context, bookingFragment.firstPageItems);
        bookingFragment.firstPageRecyclerView.addItemDecoration(bookingFragment.firstPageDecoration);
    }
}
