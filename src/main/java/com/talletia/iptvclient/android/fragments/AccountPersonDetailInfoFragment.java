/*
 * Shows the personal-detail page of the account screen: a nickname row, hidden at creation, and a
 * district row, each with its own click handler. onAttach keeps the activity, and onCreateView
 * finds and styles the views. onActivityCreated then builds the session, the helper and the picker
 * option lists, requests the user profile from the EPG server, attaches the listeners and blanks
 * the district text. The nickname editor opens by posting a FragmentEvent on EventBus; this
 * fragment runs no fragment transaction itself.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.ActivityHelper;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountPersonDetailInfoFragment extends Fragment {
    /**
     * 用户信息
     */
    UserSession userInfoStore;
    
    private RelativeLayout nicknameLayout;
    private RelativeLayout districtLayout;
    
    private ImageView topLine;
    private ImageView bottomLine;
    private ImageView line1;
    
    private TextView nicknameText;
    TextView nicknameSetting;
    private TextView districtText;
    TextView districtSetting;
    
    com.bigkoo.pickerview.d.e.a_2 genderPicker;
    private com.bigkoo.pickerview.d.e.a_2 agePicker;
    private com.bigkoo.pickerview.d.e.a_2 districtPicker;
    
    /**
     * Picker options keyed by column: key 0 holds the single list (male, female).
     */
    SparseArray<ArrayList<String>> genderOptions;
    /**
     * Key 0 holds the ages "0" to "120", 121 entries.
     */
    SparseArray<ArrayList<String>> ageOptions;
    
    int genderIndex = 0;
    int ageIndex = 0;
    int districtIndex = 0;
    
    String extraString;
    
    /**
     * Set in onAttach; initData builds the session and helper from it, so it must be set before
     * onActivityCreated.
     */
    Activity activity;
    
    com.bigkoo.pickerview.a_2 pickerView;
    
    ActivityHelper helper;
   
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * 初始化数据
     */
    private void initData() {
    	// Built here rather than in onCreate; onActivityCreated runs after onAttach, so activity
    	// is already set.
    	userInfoStore = new UserSession(activity);
    	helper = new ActivityHelper(activity);
    	
        genderOptions = new SparseArray<ArrayList<String>>(1);
        
        ArrayList<String> genderArray = new ArrayList<String>();
        genderArray.add(getResources().getString(R.string.male));
        genderArray.add(getResources().getString(R.string.female));
        genderOptions.put(0, genderArray);
        
        ageOptions = new SparseArray<ArrayList<String>>(1);
        ArrayList<String> tempAge;
        tempAge = new ArrayList<String>();
        // The bound is inclusive, so the list has 121 values.
        for (int i = 0; i <= 120; i++)
        {
            tempAge.add(String.valueOf(i));
        }
        ageOptions.put(0, tempAge);
        
        // Each picker class is given this fragment and is created after the option lists above
        // exist.
        genderPicker = new PickerDataDelegate(this);
        agePicker = new PickerStaticDataOne(this);
        districtPicker = new PickerStaticDataTwo(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.account_person_detail_info_fragment, null);
        initViews(rootView);
        return rootView;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    private void initViews(View rootView)
    {
        nicknameLayout = (RelativeLayout) rootView.findViewById(R.id.nickname_layout);
        // This id comes from a different R class from the other lookups.
        topLine = (ImageView) rootView.findViewById(com.talletia.iptvclient.android.R.id.title_top_line);
        nicknameText = (TextView) rootView.findViewById(R.id.txt_nickname);
        nicknameSetting = (TextView) rootView.findViewById(R.id.setting_nickname);
        // The nickname row starts hidden, though initListeners still gives it a click listener.
        nicknameLayout.setVisibility(View.GONE);
        districtLayout = (RelativeLayout) rootView.findViewById(R.id.district_layout);
        line1 = (ImageView) rootView.findViewById(R.id.title_line1);
        districtText = (TextView) rootView.findViewById(R.id.txt_district);
        districtSetting = (TextView) rootView.findViewById(R.id.setting_district);
        bottomLine = (ImageView) rootView.findViewById(R.id.title_bottom_line);
        
        ViewStyler.apply(districtLayout);
        ViewStyler.apply(line1);
        ViewStyler.apply(districtText);
        ViewStyler.apply(districtSetting);
        
        ViewStyler.apply(nicknameLayout);
        ViewStyler.apply(topLine);
        ViewStyler.apply(bottomLine);
        ViewStyler.apply(nicknameText);
        ViewStyler.apply(nicknameSetting);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData runs first because it needs the activity and resources; listeners are attached
        // after the pickers exist, and NicknameQueryCallback receives the profile reply.
        initData();
        queryNickname();
        initListeners();
        
        // The district text stays blank until something sets it.
        clearDistrict();
    }
    
    private void clearDistrict()
    {
        districtSetting.setText("");
    }
    
    private void queryNickname()
    {
        String url = "http://{epgdomain}/iptvepg/{frame}/getuserprofile.jsp";
        url = url.replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort());
        url = url.replace("{frame}", ServerConfig.getFrame());
        Logger.debug("AccountPersonDetailInfoFragment", "sdkQueryNickname url : " + url);
        HttpRequest httpRequest = new HttpRequest();
        // The EPG session cookie from ServerConfig goes in the Cookie header.
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.send(url,
                "GET",
                new NicknameQueryCallback(this));
    }
    
    private void initListeners()
    {
    	nicknameLayout.setOnClickListener(new PersonDetailClickListener(this));
    	districtLayout.setOnClickListener(new DatePickerClickListener(this));
    }
    
    /**
     * Creates a fresh editor on each call and hands it to whatever subscriber handles
     * FragmentEvent; no fragment manager is touched here.
     */
    final void openNicknameEditor()
    {
        AccountChangeNicknameFragment changeNicknameFragment = new AccountChangeNicknameFragment();
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(changeNicknameFragment);
        EventBus.getDefault().post(fragmentEvent);
    }
}
