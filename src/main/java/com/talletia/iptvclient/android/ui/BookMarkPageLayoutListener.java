/*
 * Runs once after the first layout pass of a bookmark page and fixes its content view to the page
 * layout's measured width and height.
 */
package com.talletia.iptvclient.android.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class BookMarkPageLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final BookMarkPage page;

  BookMarkPageLayoutListener(BookMarkPage bookMarkPage)
  {
    this.page = bookMarkPage;
  }

  @Override
  public void onGlobalLayout()
  {
    // Unregistering first makes the handler one-shot, so the new layout pass that setLayoutParams
    // triggers does not run it again.
    this.page.getPageLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
    this.page.getPageLayout().getContentView().setLayoutParams(new LinearLayout.LayoutParams(this.page.getPageLayout().getWidth(), this.page.getPageLayout().getHeight()));
  }
}
