/*
 * Shows a placeholder screen with a back button under a header whose title depends on the
 * FragmentType argument. onCreate reads the type from the arguments before onCreateView picks the
 * title, and onActivityCreated reads it again. Each view found is passed through ViewStyler.adapt.
 */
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

public class DiscoverItemFragment extends BaseFragment
{
    Button btnBack;
    TextView titleTxt;
    /**
     * Stays empty when there are no arguments; if the arguments lack the key, getString returns
     * null instead.
     */
    public String fragmentType = "";
    private ImageView comingImage;
    private TextView comingText;
    private TextView comingText02;
    private RelativeLayout webContainer;

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
            this.fragmentType = arguments.getString("FragmentType");
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
            this.fragmentType = arguments.getString("FragmentType");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated against the container without attaching it, so the root's layout parameters are
        // resolved for that parent type.
        View view = inflater.inflate(R.layout.discover_item_fragment, container, false);
        ViewStyler.adapt(view);
        ViewStyler.adapt(view.findViewById(R.id.title_rlayout));
        this.btnBack = ((Button) view.findViewById(R.id.btn_back));
        ViewStyler.adapt(this.btnBack);
        this.titleTxt = ((TextView) view.findViewById(R.id.title_txt));
        ViewStyler.adapt(this.titleTxt);
        this.webContainer = ((RelativeLayout) view.findViewById(R.id.web_farment_view));
        ViewStyler.adapt(this.webContainer);
        // The coming-soon image and texts are only styled here; their content comes from the
        // layout.
        this.comingImage = ((ImageView) view.findViewById(R.id.coming));
        ViewStyler.adapt(this.comingImage);
        this.comingText = ((TextView) view.findViewById(R.id.coming_text));
        ViewStyler.adapt(this.comingText);
        this.comingText02 = ((TextView) view.findViewById(R.id.coming_text_02));
        ViewStyler.adapt(this.comingText02);
        this.btnBack.setOnClickListener(new DiscoverItemBackClickListener(this));
        // The literal is the receiver, so a null fragmentType just fails every test; an unknown or
        // missing type leaves the title the layout sets.
        if ("TopFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.top));
        else if ("SpecFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.characteristic_channel));
        else if ("HotFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.hot_channel));
        else if ("FeatureFragment".equals(this.fragmentType))
            this.titleTxt.setText(getResources().getString(R.string.special_topic));
        return view;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
