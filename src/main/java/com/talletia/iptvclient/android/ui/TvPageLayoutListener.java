/*
 * Runs once after the TV page's first layout pass: it gives the header's gallery a scaled fixed
 * height, fixes the content view to the page layout's measured size and requests a redraw.
 */
package com.talletia.iptvclient.android.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

class TvPageLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final TvPage page;

  TvPageLayoutListener(TvPage tvPage)
  {
    this.page = tvPage;
  }

  @Override
  public void onGlobalLayout()
  {
    // Unregistering first stops the layout passes caused by the new params below from running this
    // handler again.
    this.page.getPageLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
    // The gallery height is 185 scaled for the screen.
    this.page.getPageLayout().getHeaderView().findViewById(R.id.gallery_rlayout).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewStyler.scaleSize(185)));
    // Uses the width and height measured in the finished pass, which are only known once layout
    // has run.
    this.page.getPageLayout().getContentView().setLayoutParams(new LinearLayout.LayoutParams(this.page.getPageLayout().getWidth(), this.page.getPageLayout().getHeight()));
    // Redraws the page so the changed sizes show at once.
    this.page.getPageLayout().invalidate();
  }
}
