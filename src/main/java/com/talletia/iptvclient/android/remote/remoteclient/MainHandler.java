/*
 * Applies UI updates to MainActivity on the handler's thread and reads and writes the activity's
 * fields directly. 1000 hides the direction image, 1001 moves the cursor, and 1002 centres it.
 * 1003 clears the send and connected flags, then shows the chooser or rechecks. 1004 shows status
 * text, 1005 connects if not already connected, and 1006 sends the touch area size.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.talletia.androidsdk.log.Logger;

import java.util.Timer;

class MainHandler extends Handler {
    
	final MainActivity activity;

	/**
	 * A daemon timer, so it does not keep the process alive. It is shared by all 1003 messages,
	 * and each one schedules a new check on it.
	 */
	private final Timer serviceCheckTimer = new Timer(true);
    
    MainHandler(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        
        Logger.debug("MainActivity", "mHandler: " + what);
        switch (what) {
        case 1000:
        	activity.directionImage.setVisibility(View.GONE);
         	break;
         	
        case 1001:
        	RelativeLayout.LayoutParams params = 
         		(RelativeLayout.LayoutParams) activity.mouseCursor.getLayoutParams();
         	
         	// Centres the cursor on (arg1, arg2). For example, arg1 300 with a cursor width of 40
         	// gives a leftMargin of 280.
         	params.leftMargin = msg.arg1 - activity.mouseCursor.getWidth() / 2;
         	params.topMargin = msg.arg2 - activity.mouseCursor.getHeight() / 2;
         	params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
         	params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
         	
         	Logger.debug("MainActivity", "mHandler: " + params.leftMargin + "??" + params.topMargin);
         	
         	activity.mouseCursor.setLayoutParams(params);
         	break;

        case 1002:
        	RelativeLayout.LayoutParams centerParams = 
         		(RelativeLayout.LayoutParams) activity.mouseCursor.getLayoutParams();
         	
        	// For example, a touch area 720 wide and a cursor 40 wide give a leftMargin of 340,
        	// which puts the cursor at the middle.
        	centerParams.leftMargin = activity.touchLayout.getWidth() / 2 - activity.mouseCursor.getWidth() / 2;
        	centerParams.topMargin = activity.touchLayout.getHeight() / 2 - activity.mouseCursor.getHeight() / 2;
         	
         	activity.mouseCursor.setLayoutParams(centerParams);
         	break;

        case 1003:
        	activity.sendThread.running = false;
        	activity.connectedFlag = false;
        	// With more than one service listed the user picks one; otherwise a ServiceCheckTask
        	// runs 1500 ms later.
        	if(activity.serviceList.size()>1){
        		activity.showServiceChooser();
        	} else {
        		serviceCheckTimer.schedule(new ServiceCheckTask(this), 1500L);
        	}
        	break;

        case 1004:
        	// Kept on the activity as well as shown.
        	activity.pendingText = (String) msg.obj;
        	activity.statusText.setText(activity.pendingText);
        	break;

        case 1005:
        	if(activity.connectedFlag == false){
        		activity.startConnection();
        	}
        	break;

        case 1006:
        	// For example, a 720 by 1280 area sends "action:0;value:720*1280".
        	String touchAreaSize = activity.touchLayout.getWidth() + "*" + activity.touchLayout.getHeight();
        	activity.sendTextMessage(1, "action:" + 0 + ";" + "value:" + touchAreaSize);
        	break;
        
        }
    }
    
}
