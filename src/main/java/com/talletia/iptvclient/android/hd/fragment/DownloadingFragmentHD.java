/*
 * Lists the tasks still downloading in a grid and shows an empty-state layout when there are none.
 * onActivityCreated loads the tasks from DownloadTaskMgr and builds the adapter, so every override
 * that touches the adapter assumes it has run. Most base-class operations forward to the adapter
 * or to the parent fragment, which selectItem and setSelectAll require to be a
 * DownloadNewFragmentHD. The editing flag written by setSelectAll and setPaused is what isEditMode
 * reports.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DownloadingAdapter;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

/**
 * 下载中任务列表Fragment, 无下载项目时显示空布局
 * 
 */
public class DownloadingFragmentHD extends DownloadBaseFragmentHD {

	private Activity activity;
    
    private Handler handler;
        /**
    	 * 无下载项目时显示的布局
    	 */	
    	private LinearLayout emptyLayout = null ;
    	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initHandler();
	}
	
    private void initHandler() {
        handler = new DownloadingHandler(this);
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			final View view =  inflater.inflate(R.layout.downloading_list_fragment_hd, null);
			initViews(view);			
			return view;
	}
	private GridView gridView;
	private ArrayList<DownloadTask> items;
	DownloadingAdapter adapter;
	private boolean editing = false;
	private void initViews(View view) {
		gridView = (GridView) view.findViewById(R.id.gv_downloading);
		emptyLayout = (LinearLayout) view.findViewById(R.id.ll_downloading_empty);
		ViewStyler.apply(emptyLayout);
		ViewStyler.apply(emptyLayout.findViewById(R.id.img_downloading_empty));
		ViewStyler.apply(emptyLayout.findViewById(R.id.downloading_empty));
		ViewStyler.apply(view.findViewById(R.id.ll_downloading_gv));
		ViewStyler.apply(gridView);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadItems();
	}
	
	private void loadItems() {			
		// A null or empty result shows the empty layout; the adapter is still built over whatever
		// was returned, null included.
		items = DownloadTaskMgr.getInstance().getTasks(0);
		if(items==null || items.size()==0){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.GONE);
		}
		adapter = new DownloadingAdapter(activity, this, items);
		gridView.setAdapter(adapter);
	}

	
	@Override
	public void updateItemStatus(int msgType, String msg) {
		Logger.debug("DownloadingFragmentHD", "onUINotify:msgType=" + msgType + ",msg=" + msg);
		switch (msgType) {
		case 0:
			// Checked because the handler exists only after onCreate; type 0 becomes message 11
			// and all other types are only logged.
			if (handler != null) {
				handler.sendEmptyMessage(11);
			}
			break;
		}
	}
	@Override
	public ArrayList<DownloadTask> getDownloadingTasks() {
		return items;
	}

	@Override
	public ArrayList<DownloadTask> getFinishedTasks() {
		// Returns the adapter's current selection rather than a separate finished list.
		return adapter.getSelectedItems();
	}

	@Override
	public void setEditMode(boolean state) {
		adapter.setSelectionMode(state);
		
	}

	/**
	 * The parent fragment must be a DownloadNewFragmentHD, otherwise the cast throws
	 * ClassCastException.
	 */
	@Override
	public void selectItem(int num) {
		((DownloadNewFragmentHD) getParentFragment()).setSelectedCount(num);		
	}

	/**
	 * Same cast requirement as selectItem; the state is also stored as the editing flag.
	 */
	@Override
	public void setSelectAll(boolean state) {
		((DownloadNewFragmentHD) getParentFragment()).updateSelectAllText(state);
		editing = state;
	}

	@Override
	public void setPaused(boolean state) {
		editing = state;
	}
	
	@Override
	public boolean isEditMode() {
		return editing;
	}

	@Override
	public void refreshList() {
		adapter.selectAll();
	}

	@Override
	public void deleteSelected() {
		adapter.deselectAll();
	}
	@Override
	public void startAll() {
		adapter.notifySelectionCountChanged();	
	}

	@Override
	public void pauseAll() {
		Logger.debug("DownloadingFragmentHD", "delete items complete");
        // Posts message 12, the same code the series fragment sends when a delete batch ends.
        handler.sendEmptyMessage(12);		
	}
	
}
