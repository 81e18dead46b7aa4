/*
 * Lists the channels of the "all" column with a lock flag per row. onActivityCreated reads the
 * shared channel list and builds the ChannelAdapter over three empty, index-aligned lists.
 * buildSelectedList then fills those lists, and refreshLockStates marks each channel whose id is a
 * key in LockedCodeCache's locked map before it notifies the adapter.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.ChannelAdapter;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TvChannelsLockFragmentHD extends SupportFragment 
{	
	private ListView tvLockList;
	private ArrayList<ChannelItem> allChannels;
	/**
	 * selectedChannels, selectedFlags and lockFlags are parallel: index i in each refers to the
	 * same row, so they must always grow together.
	 */
	private ArrayList<ChannelItem> selectedChannels;
	private ArrayList<Boolean> selectedFlags;
	private ArrayList<Boolean> lockFlags;
	private String allColumnName;
	private ChannelAdapter channelAdapter;
	private Activity activity;
	private UserSession lockManager;
	private final String lockValue = "1";
	private final String delayMs = "500";
	private boolean loaded = false;	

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
		Logger.debug("TvChannelsLockFragment", "onCreate"); 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.fragment_tvchanel_lock_hd, container, false);
		tvLockList = (ListView) view.findViewById(R.id.tv_lock_lv);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		allChannels = ChannelDataManager.getInstance().getChannelList();
		allColumnName = LoginHelper.decryptStatic("TV_Column_All");
		
		selectedChannels = new ArrayList<ChannelItem>();
		selectedFlags = new ArrayList<Boolean>();
		lockFlags = new ArrayList<Boolean>();
		// The adapter holds these same list objects, so rows added later show up only once
		// notifyDataSetChanged runs in refreshLockStates.
		channelAdapter = new ChannelAdapter(activity, selectedChannels, selectedFlags, lockFlags, this);		
		tvLockList.setAdapter(channelAdapter);
		lockManager = new UserSession(activity);
		buildSelectedList();		
	}	

	// Keeps only the channels of the "all" column.
	private void buildSelectedList() 
	{
		// Without a channel list the three lists stay empty and refreshLockStates is not reached.
		if (null == allChannels){return;}
		
		for (ChannelItem ch : this.allChannels)
		{
			// allColumnName comes from LoginHelper.decryptStatic; a channel is kept only when its
			// column name equals it exactly.
			if (ch.getColumnName().equals(allColumnName))
			{
				selectedChannels.add(ch);
				selectedFlags.add(new Boolean(false));
				lockFlags.add(new Boolean(false));
			}
		}
		
		refreshLockStates();		
	}

	/**
	 * Only the map's keys are used and its values are ignored. This method only ever sets flags to
	 * true and never clears them. Example: keys {"7"} with row ids ["3","7","7"] give lockFlags
	 * [false,true,true].
	 */
	public void refreshLockStates() 
	{		
		HashMap<String, String> lockList = LockedCodeCache.getInstance().getLockedMap();
		
		// A null or empty map changes no flag, but the adapter is still notified below.
		if (null == lockList || lockList.size() == 0)
			;
		else
		{
			Set<String> channelSet = lockList.keySet();
			for (String channelId : channelSet) {
				for (int i = 0; i < selectedChannels.size(); i++) {
					if (channelId.equals(selectedChannels.get(i).getChannelId()))
						lockFlags.set(i, true);
				}
			}
		}
		
		channelAdapter.notifyDataSetChanged();
	}

}
