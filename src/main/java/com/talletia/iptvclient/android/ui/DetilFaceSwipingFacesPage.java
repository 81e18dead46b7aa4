/*
 * Page that inflates face_swiping_management_page into itself, uses the ScrollStickyView found at
 * face_management_page_content as its sticky view, and hangs a FaceSwipingLayoutListener built
 * with this page on that view's tree observer.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilFaceSwipingFacesPage extends ScrollStickyPage
{

    public DetilFaceSwipingFacesPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public DetilFaceSwipingFacesPage(Context context)
    {
        super(context);
    }

    public DetilFaceSwipingFacesPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.face_swiping_management_page, this);
        setStickyView((ScrollStickyView)findViewById(R.id.face_management_page_content));
        // Registered after setStickyView so getStickyView() is read once the view is set; a global
        // layout listener stays attached and is called on every layout pass until removed.
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new FaceSwipingLayoutListener(this));
    }

}
