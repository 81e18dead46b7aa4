/*
 * Channel row for the multi-screen play list. It inflates view_multi_play_channel and adds it as
 * its only child, with full width and wrapped height. It then looks up the layout, container, name
 * and delete views and runs ViewStyler.applyStyle on each. Its only constructor takes an
 * AttributeSet, for inflation from XML.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 多屏播放列表中的频道列表项view
 * 
 */
public class MultiPlayChannelView extends LinearLayout {

    private Context context;

    private String tag = MultiPlayChannelView.class.getSimpleName();

    private LinearLayout multiPlayLayout;
    private RelativeLayout containerLayout;
    private TextView nameView;
    private ImageView deleteView;

    public MultiPlayChannelView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;

        // Inflated without a parent, so the row's layout params are set explicitly right after
        // addView.
        LinearLayout viewGroup = (LinearLayout)LayoutInflater.from(this.context).inflate(
                R.layout.view_multi_play_channel, null);
        this.addView(viewGroup);
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        multiPlayLayout = (LinearLayout) viewGroup.findViewById(R.id.llayout_multi_play);
        containerLayout = (RelativeLayout) viewGroup.findViewById(R.id.rlayout_multi_play_container);
        nameView = (TextView) viewGroup.findViewById(R.id.txtvew_multi_play_channel_name);
        deleteView = (ImageView) viewGroup.findViewById(R.id.ivew_multi_play_channel_delete);
    
        // ViewStyler.applyStyle is called on each looked-up view one at a time, outer layouts
        // first.
        ViewStyler.applyStyle(multiPlayLayout);
        ViewStyler.applyStyle(containerLayout);
        ViewStyler.applyStyle(nameView);
        ViewStyler.applyStyle(deleteView);
    }
}
