/*
 * Loads the next page of a column list in HomeMoreFragmentHD once scrolling stops at the bottom.
 * onScroll sets isFirstLoad when the last item is visible, and onScrollStateChanged sets
 * isRefreshing from the scroll state. When the list is idle, isFirstLoad is set and isLoading is
 * clear, it requests columnCode at pageIndex and clears isFirstLoad.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

class HomeMoreScrollListener implements android.widget.AbsListView.OnScrollListener {
   final HomeMoreFragmentHD fragment;

   HomeMoreScrollListener(HomeMoreFragmentHD fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: first visible 10 plus 5 visible equals 15 total, so the end is reached. Requiring
      // a total above 0 keeps an empty list from counting as the end.
      if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
         this.fragment.isFirstLoad = true;
      }

   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      switch(scrollState) {
         // Touch scroll and fling both count as still moving, so no load is sent mid-scroll.
         case SCROLL_STATE_IDLE: {
            this.fragment.isRefreshing = false;
            break;
         }
         case SCROLL_STATE_TOUCH_SCROLL: {
            this.fragment.isRefreshing = true;
            break;
         }
         case SCROLL_STATE_FLING: {
            this.fragment.isRefreshing = true;
            break;
         }
         default: {
            break;
         }
      }

      // Load the next page once scrolling has stopped at the end of the list
      if(!this.fragment.isRefreshing) {
         if(this.fragment.isFirstLoad) {
            if(!this.fragment.isLoading) {
               int pageIndex = this.fragment.pageIndex;
               // With pageIndex -1 no request is sent, but isFirstLoad is still cleared below, so
               // the next load needs another scroll to the end.
               if(pageIndex != -1) {
                  this.fragment.requestColumnPage(this.fragment.columnCode, pageIndex);
               }

               this.fragment.isFirstLoad = false;
            }
         }
      }
   }
}
