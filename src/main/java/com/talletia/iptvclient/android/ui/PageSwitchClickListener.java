package com.talletia.iptvclient.android.ui;

import android.view.View;

class PageSwitchClickListener
  implements View.OnClickListener
{
  final SlidingPanelLayout page;

  PageSwitchClickListener(SlidingPanelLayout layout)
  {
    this.page = layout;
  }

  @Override
  public void onClick(View view)
  {
    // The left panel is checked first, so the right one closes only when the left
    // is gone.
    if (this.page.leftPanel.getVisibility() != View.GONE)
      this.page.closeLeftPanel();
    else if (this.page.rightPanel.getVisibility() != View.GONE)
      this.page.closeRightPanel();
  }
}
