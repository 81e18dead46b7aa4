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
    // 8 is View.GONE. The left panel is checked first, so the right one closes only when the left
    // is gone.
    if (this.page.leftPanel.getVisibility() != 8)
      this.page.closeLeftPanel();
    else if (this.page.rightPanel.getVisibility() != 8)
      this.page.closeRightPanel();
  }
}
