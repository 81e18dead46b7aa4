/*
 * Pull-to-refresh listener for the favorites grid; pulling down reloads when allowed, and pulling
 * up only logs a message.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talletia.androidsdk.log.Logger;

class MyFavoritePullListener implements PullToRefreshBase.OnRefreshListener2<GridView>
{
  final MyFavoriteFragmentHD fragment;

  MyFavoritePullListener(MyFavoriteFragmentHD fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView)
  {
    Logger.debug("MyFavoriteFragmentHD", "pull down");
    // The reload runs only while the fragment's refreshing flag is true; otherwise the pull only
    // logs.
    if (this.fragment.refreshing)
    {
      this.fragment.reload();
    }
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView)
  {
    Logger.debug("MyFavoriteFragmentHD", "pull up");
  }
}
