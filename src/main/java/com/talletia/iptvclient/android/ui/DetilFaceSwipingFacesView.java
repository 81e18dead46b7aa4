/*
 * Scroll-sticky view whose header layout is null and whose footer is inflated fresh from
 * face_swiping_management_listview_fragment on each createFooterLayout call.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilFaceSwipingFacesView extends ScrollStickyView
{

    public DetilFaceSwipingFacesView(Context context)
    {
        super(context);
    }

    public DetilFaceSwipingFacesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected LinearLayout createHeaderLayout(Context context)
    {
        return null;
    }

    @Override
    protected LinearLayout createFooterLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the view comes back detached and the XML root's layout
        // parameters are not applied; the cast throws if that root is not a LinearLayout.
        LinearLayout footerLayout = (LinearLayout)inflater.inflate(R.layout.face_swiping_management_listview_fragment,
                null);
        return footerLayout;
    }
}
