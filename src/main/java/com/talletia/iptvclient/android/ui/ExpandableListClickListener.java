/*
 * Forwards every click, whatever view was clicked, to the expandable list view's handleClick.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class ExpandableListClickListener
  implements View.OnClickListener
{
  final XExpandableListView view;

  ExpandableListClickListener(XExpandableListView listView)
  {
    this.view = listView;
  }

  @Override
  public void onClick(View clickedView)
  {
    this.view.handleClick();
  }
}
