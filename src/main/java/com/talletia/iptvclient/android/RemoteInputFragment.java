/*
 * Shows a text box with close and send buttons, and text sent from it goes to the set-top box
 * through DeviceManager.sendText. The soft keyboard is raised for the box in onStart and hidden in
 * onStop.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.widget.DividerEditText;

/**
 *
 * 遥控器输入fragmentView
 */
public class RemoteInputFragment extends Fragment{
	
	private Button closeButton;
	private Button sendButton;
	DividerEditText inputText;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null root means the layout's root parameters are not applied against
		// any parent here.
		View view = inflater.inflate(R.layout.remotectrl_noteinput, null);
		closeButton = (Button) view.findViewById(R.id.remote_btn_close);
		sendButton = (Button) view.findViewById(R.id.remote_btn_sendtxt);
		inputText = (DividerEditText) view.findViewById(R.id.remote_input_text);
		
		closeButton.setOnClickListener(new RemoteInputBackClickListener(this));
		sendButton.setOnClickListener(new RemoteInputSendClickListener(this));
		
		
		return view;
	}
	
    @Override
    public void onStart() {
        super.onStart();
        
		Activity activity = getActivity();
		if(activity != null) {
			// Focus goes to inputText, and the input method is asked to show the keyboard for it.
			inputText.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
			// The flags value 0 asks for the keyboard without forcing it, so the input method may
			// decline.
			imm.showSoftInput(inputText, 0);
		}
    }

    @Override
    public void onStop() {
		Activity activity = getActivity();
		if(activity != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
			// The keyboard is hidden using sendButton's window token.
			imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
			super.onStop();
		}
    }

    final void sendInputText(String text){
    	// Empty text is not sent. A null text throws NullPointerException at length().
    	if (text.length() != 0){
    		DeviceManager.getInstance().sendText(text);
    	}
    }


}
