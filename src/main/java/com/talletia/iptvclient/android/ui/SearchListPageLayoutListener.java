/*
 * One-shot layout callback that unregisters itself before resizing, because setLayoutParams starts
 * another layout. It then fixes the content view to the page layout's measured pixel size.
 */
package com.talletia.iptvclient.android.ui;

class SearchListPageLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    SearchListPageLayoutListener(SearchListPage searchListPage)
    {
        super();
        page = searchListPage;
    }

    public void onGlobalLayout()
    {
        page.getLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        page.getLayout().getContentView().setLayoutParams(new android.widget.LinearLayout.LayoutParams(page.getLayout().getWidth(), page.getLayout().getHeight()));
    }

    final SearchListPage page;
}
