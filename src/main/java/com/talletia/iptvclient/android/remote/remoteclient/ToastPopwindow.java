/*
 * An activity that lists set-top box names from the "list" string-array extra of its intent. Each
 * row is a plain TextView at size 24, and row clicks go to StbItemClickListener. The back key
 * finishes it.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

public class ToastPopwindow extends Activity{
	ListView stbList;
	String placeholder = "";
	ArrayList<String> stbNames = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.popwin_stblist);
	    setTitle("\ufffd\ufffd\u0461\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\u01b5\u013b\ufffd\ufffd");
	    initList();
	    // This replaces the list after the adapter is set. StbListAdapter reads stbNames on every
	    // call, so it serves this new list.
	    stbNames = getIntent().getStringArrayListExtra("list");
	}
	
	void initList() {
		stbList = (ListView) this.findViewById(R.id.lv_stb);
		StbListAdapter adapter = new StbListAdapter();
		stbList.setAdapter(adapter);
		stbList.setOnItemClickListener(new StbItemClickListener(this));
	}
	 
    //重写onKeyDown方法
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event){//按返回键让窗口消失
            Logger.debug("ToastPopwindow", "onKeyDown");
            if(KeyEvent.KEYCODE_BACK == keyCode){
                finish();
            }
            // Returns false for every key, including back after finish.
            return false;
    }
    
    class StbListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return stbNames.size();
		}

		@Override
		public Object getItem(int position) {
			// Every row has a null item and id 0, so rows can be told apart only by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is made for every row; convertView is not reused.
			TextView titleView = new TextView(getApplicationContext());
			titleView.setText(stbNames.get(position));
			titleView.setTextSize(24);
			return titleView;
		}
    	
    }
}
