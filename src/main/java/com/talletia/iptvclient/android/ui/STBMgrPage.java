/*
 * Pull-to-refresh list page whose initPage inflates the stbmgr_listpage layout, takes its
 * PullToRefreshListView as the page's list, and styles that list with one-unit grey dividers and
 * no row highlight.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.PullToRefreshListPage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class STBMgrPage extends PullToRefreshListPage{
	
	public STBMgrPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public STBMgrPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initPage(Context context) {

		LayoutInflater 	inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.stbmgr_listpage, this);
        // The view with this id must be a PullToRefreshListView, or the cast throws.
        setListView((PullToRefreshListView)findViewById(R.id.stbmgr_liststb));
        
       getListView().setDivider(new ColorDrawable(context.getResources().getColor(R.color.divider_line_grey)));
        getListView().setDividerHeight(ViewStyler.dpToPx(1));
        // A transparent selector hides the press and focus highlight on rows.
        getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A cache colour hint of 0 is transparent, so the list does not paint a solid colour
        // behind rows while scrolling.
        getListView().setCacheColorHint(0);
	}

}
