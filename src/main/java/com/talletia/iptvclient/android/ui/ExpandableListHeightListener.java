/*
 * Records the content view's measured height into the list view's contentHeight after the first
 * layout pass, then unregisters so it runs only once.
 */
package com.talletia.iptvclient.android.ui;

import android.view.ViewTreeObserver;

class ExpandableListHeightListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final XExpandableListView view;

  ExpandableListHeightListener(XExpandableListView listView)
  {
    this.view = listView;
  }

  @Override
  public void onGlobalLayout()
  {
    this.view.contentHeight = this.view.contentView.getHeight();
    this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
