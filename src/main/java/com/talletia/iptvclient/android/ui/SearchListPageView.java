/*
 * Sticky-scroll content view for the search list page that supplies no header and a footer built
 * from the search_list_page_view layout.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class SearchListPageView extends ScrollStickyView {

	 public SearchListPageView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public SearchListPageView(Context context) {
	        super(context);
	    }
	    
	    @Override
	    protected LinearLayout createHeaderLayout(Context context) {
	    	return null;
	    }

	    @Override
	    protected LinearLayout createFooterLayout(Context context) {
	        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Inflated without a parent and then cast, so the layout's root must be a
	        // LinearLayout, and its own layout_ attributes are not applied.
	        return (LinearLayout)inflater.inflate(R.layout.search_list_page_view, null);
	    }

}
