/*
 * Shows the purchase-records screen. It inflates the purchase_records layout, looks up its title
 * bar, list layout, web container, image and two text views, and passes each through ViewStyler.
 * The only behaviour added is the menu button's click handler, attached in onActivityCreated once
 * the views exist.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class PurcharseRecordersFragment extends BaseFragment
{
    private Button purchMenuButton;
    private LinearLayout purchaseListLayout;
    private android.widget.RelativeLayout webFragmentView;
    private ImageView comingImage;
    private TextView comingText,comingTextSecond;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated against container with attachToRoot false, so layout params come from the
        // parent while the fragment manager attaches the view.
        View myFragmentView = inflater.inflate(R.layout.purchase_records, container, false);
        initViews(myFragmentView);

        return myFragmentView;
    }

    // ----------------------------------------------------- util methods
    private void initViews(View parent)
    {
        purchMenuButton = (Button) parent.findViewById(R.id.btnPurchMenu);
        ViewStyler.applyStyle(purchMenuButton);

        purchaseListLayout = (LinearLayout) parent.findViewById(R.id.ll_purchlist);
        ViewStyler.applyStyle(purchMenuButton);
        ViewStyler.applyStyle(purchaseListLayout);

        ViewStyler.applyStyle(parent.findViewById(R.id.title_rlayout));
        ViewStyler.applyStyle(parent.findViewById(R.id.title_txt));
        ViewStyler.applyStyle(parent.findViewById(R.id.title_bottom_line));

    	// The web container is only styled here; nothing in this class adds content to it.
    	webFragmentView =  (RelativeLayout)parent.findViewById(R.id.web_farment_view);
        ViewStyler.applyStyle(webFragmentView);

    	comingImage =  (ImageView)parent.findViewById(R.id.coming);
        ViewStyler.applyStyle(comingImage);
    	comingText =  (TextView)parent.findViewById(R.id.coming_text);
        ViewStyler.applyStyle(comingText);
        comingTextSecond =  (TextView)parent.findViewById(R.id.coming_text_02);
        ViewStyler.applyStyle(comingTextSecond);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so purchMenuButton is already looked up when
        // the listener is bound.
        bindListeners();
    }

    private void bindListeners()
    {
        // PurchaseRecordsBackClick receives this fragment as its only argument.
        purchMenuButton.setOnClickListener(new PurchaseRecordsBackClick(this));
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // Adds nothing beyond BaseFragment's teardown; fields keep their view references until the
        // fragment is collected.
        super.onDestroy();
    }
}
