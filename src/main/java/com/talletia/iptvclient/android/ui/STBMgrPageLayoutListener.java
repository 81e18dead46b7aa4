/*
 * One-shot layout callback that runs after the management page's first global layout. It resets
 * the page layout's content view to LinearLayout params that are MATCH_PARENT in both directions.
 */
package com.talletia.iptvclient.android.ui;

class STBMgrPageLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    STBMgrPageLayoutListener(STBMgrNewPage stbMgrPage)
    {
        super();
        page = stbMgrPage;
    }

    /**
     * Removes itself first, since setLayoutParams requests another layout.
     */
    public void onGlobalLayout()
    {
        page.getLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        page.getLayout().getContentView().setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
    }

    final STBMgrNewPage page;
}
