/*
 * Shows a fixed activity-center page: a title bar with a back button and one static image.
 * onCreateView finds and styles the views and sets the title and image. onActivityCreated attaches
 * the click listeners once the view exists.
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
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class ActivityCenterFragment extends SupportFragment {
	private Button backButton;
	private ImageView centerImage;
	private RelativeLayout titleLayout;
	private TextView titleText;

	private MainActivityNew activity;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The host is cast to MainActivityNew in onCreate, when the fragment is already attached;
        // any other host type throws here.
        activity = (MainActivityNew) this.getActivity();
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_center_fragment, null);
        initViews(rootView);
        return rootView;
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        
        initListeners();
    }
	
	private void initViews(View rootView) {
		backButton = (Button) rootView.findViewById(R.id.btn_back);
		titleText = (TextView) rootView.findViewById(R.id.title_txt);
		centerImage = (ImageView) rootView.findViewById(R.id.image_view);
		titleLayout = (RelativeLayout)rootView.findViewById(R.id.title_rlayout);
		
		ViewStyler.apply(titleLayout);
		ViewStyler.apply(backButton);
		ViewStyler.apply(titleText);
		ViewStyler.apply(centerImage);
		
		// Title and image come from fixed resources, and nothing is loaded from the network.
		titleText.setText(getResources().getText(R.string.activity_center));
		centerImage.setImageResource(R.drawable.activity_center);
	}
	
	private void initListeners() {
		// Back and image clicks go to separate listener classes, each given this fragment.
		backButton.setOnClickListener(new ActivityCenterBackClickListener(this));
		centerImage.setOnClickListener(new ActivityCenterNoopClickListener(this));	
	}
}
