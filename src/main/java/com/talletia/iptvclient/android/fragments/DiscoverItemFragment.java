package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * Screen whose header title is chosen by the "FragmentType" argument.
 */
public class DiscoverItemFragment extends BaseFragment
{
    Button btnBack;
    TextView titleTxt;
    public String fragmentType = "";
    private ImageView comingImage;
    private TextView comingText;
    private TextView comingText02;
    private RelativeLayout webContainer;

    public void onActivityCreated(Bundle paramBundle)
    {
        super.onActivityCreated(paramBundle);
        Bundle localBundle = getArguments();
        // Without arguments the type stays "". If the key is absent, Bundle.getString gives null.
        if (localBundle != null)
            this.fragmentType = localBundle.getString("FragmentType");
    }

    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        Bundle localBundle = getArguments();
        if (localBundle != null)
            this.fragmentType = localBundle.getString("FragmentType");
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        // The parent supplies layout params only. The view is not attached here.
        View localView = paramLayoutInflater.inflate(R.layout.discover_item_fragment, paramViewGroup, false);
        ViewStyler.adapt(localView);
        View localView1 = localView.findViewById(R.id.title_rlayout);
        ViewStyler.adapt(localView1);
        this.btnBack = ((Button) localView.findViewById(R.id.btn_back));
        ViewStyler.adapt(this.btnBack);
        this.titleTxt = ((TextView) localView.findViewById(R.id.title_txt));
        ViewStyler.adapt(this.titleTxt);
        this.webContainer = ((RelativeLayout) localView.findViewById(R.id.web_farment_view));
        ViewStyler.adapt(this.webContainer);
        this.comingImage = ((ImageView) localView.findViewById(R.id.coming));
        ViewStyler.adapt(this.comingImage);
        this.comingText = ((TextView) localView.findViewById(R.id.coming_text));
        ViewStyler.adapt(this.comingText);
        this.comingText02 = ((TextView) localView.findViewById(R.id.coming_text_02));
        ViewStyler.adapt(this.comingText02);
        this.btnBack.setOnClickListener(new DiscoverItemBackClickListener(this));
        // The literal is compared first, so a null type matches nothing instead of throwing.
        // Unknown types keep the layout's title.
        if ("TopFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.top));
        else if ("SpecFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.characteristic_channel));
        else if ("HotFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.hot_channel));
        else if ("FeatureFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.special_topic));
        return localView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
