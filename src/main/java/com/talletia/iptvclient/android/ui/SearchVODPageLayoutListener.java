/*
 * One-shot layout callback that removes itself, then resizes the page layout's content view to the
 * layout's own measured width and height in pixels.
 */
package com.talletia.iptvclient.android.ui;

class SearchVODPageLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    SearchVODPageLayoutListener(SearchVODPage searchVodPage)
    {
        super();
        page = searchVodPage;
    }

    public void onGlobalLayout()
    {
        page.getLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        page.getLayout().getContentView().setLayoutParams(new android.widget.LinearLayout.LayoutParams(page.getLayout().getWidth(), page.getLayout().getHeight()));
    }

    final SearchVODPage page;
}
