package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView;

/**
 * 点击删除、回调接口
 */
class BookingSecondPageListener implements SideSlipRecyclerView.SwipeActionListener
{

    /**
     * Same as the first page listener, but it works on the second booking page's adapter, list and
     * decoration.
     */
    final BookingFragmentHD bookingFragment;

    BookingSecondPageListener(BookingFragmentHD fragment)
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
        // Order matters: the item is removed and the page refreshed first, so the rebuilt
        // decoration reads the updated secondPageItems.
        bookingFragment.secondPageAdapter.removeItem(pos);
        bookingFragment.refreshSecondPage();

        // Without this removal each delete would stack another TitleItemDecoration on the view.
        if (null != bookingFragment.secondPageDecoration)
        {
            bookingFragment.secondPageRecyclerView.removeItemDecoration(bookingFragment.secondPageDecoration);
        }
        bookingFragment.secondPageDecoration = new SideSlipRecyclerView.TitleItemDecoration(bookingFragment.context, bookingFragment.secondPageItems);
        bookingFragment.secondPageRecyclerView.addItemDecoration(bookingFragment.secondPageDecoration);
    }
}
