/*
 * A splash screen that shows activity_loading and, after 1000 ms, starts MainActivity and finishes
 * itself. A Timer runs LoadTimerTask to do this. onStop cancels the timer, so leaving the screen
 * within that second skips the switch.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iptvclient.android.fastway.R;

import java.util.Timer;

public class LoadActivity extends Activity {
	Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		timer = new Timer();
		timer.schedule(new LoadTimerTask(this),1000L);
	}

	@Override
	public void onStop(){
		// The check is needed because timer is set to null after the first cancel.
		if(timer != null){
			timer.cancel();		
			timer = null;
		}
		super.onStop();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	void startMainActivity(){
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
		
	
}
