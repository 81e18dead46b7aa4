/*
 * A one-shot task that, on the Timer thread, asks LoadActivity to open MainActivity and finish the
 * splash.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import java.util.TimerTask;

class LoadTimerTask extends TimerTask {
    
	final LoadActivity activity;
    
    LoadTimerTask(LoadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
    	activity.startMainActivity();  
    }	
}
