/*
 * An on-screen numeric keypad that forwards each press to the SendThread handler. initViews
 * inflates layout_keyboard, styles every view with ViewStyler, registers this as the click
 * listener of all sixteen image views, and caches the handler. onClick maps the pressed view to a
 * value, echoes digits into inputText, and queues a code-1 message "action:1;value:<value>".
 * SendHandler turns that message into RemoteClient.sendText. The gesture callbacks consume
 * nothing.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.RemoteClient;
import com.talletia.iptvclient.android.remote.core.SendThread;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class KeyboardLayout  extends RelativeLayout implements GestureDetector.OnGestureListener, View.OnClickListener {
	
	/**
	 * Views found in layout_keyboard by initViews; onClick compares them by identity with the
	 * clicked view.
	 */
	LinearLayout mainLayout;
	RelativeLayout slideLayout;
	RelativeLayout keysLayout;
	EditText inputText;
	ImageView slideDownIcon;
	ImageView keyboardUpIcon;
	ImageView keyboardDownIcon;
	ImageView searchIcon;
	ImageView key1Icon;
	ImageView key2Icon;
	ImageView key3Icon;
	ImageView key4Icon;
	ImageView key5Icon;
	ImageView key6Icon;
	ImageView key7Icon;
	ImageView key8Icon;
	ImageView key9Icon;
	ImageView key0Icon;
	ImageView okIcon;
	ImageView backspaceIcon;
	
	private GestureDetector gestureDetector;

	RemoteClient client;
	
	/**
	 * May be null right after construction. SendThread.getInstance starts the thread and returns
	 * at once, and that thread creates its handler only after Looper.prepare.
	 */
	Handler sendHandler = null;
	
	/**
	 * All three constructors call initViews, so a keyboard built in code and one inflated from XML
	 * are set up the same way.
	 */
	public KeyboardLayout(Context context) {
		super(context);
		initViews(context);
	}
	
	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	void initViews(Context context) {
        
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout as this view's children, so the
		// lookups below search inside this keyboard.
		View layout = inflater.inflate(R.layout.layout_keyboard, this);
		mainLayout = (LinearLayout) layout.findViewById(R.id.layout_main);
		
        ViewStyler.applyStyle(mainLayout);
        
    	slideLayout = (RelativeLayout) layout.findViewById(R.id.layout_slidedown);
        ViewStyler.applyStyle(slideLayout);
        
    	keysLayout = (RelativeLayout) layout.findViewById(R.id.layout_keys);
        ViewStyler.applyStyle(keysLayout);
        
        inputText = (EditText) layout.findViewById(R.id.tv_input);
        ViewStyler.applyStyle(inputText);
        
        slideDownIcon = (ImageView) layout.findViewById(R.id.iv_slidedown);
        ViewStyler.applyStyle(slideDownIcon);
        
        keyboardUpIcon = (ImageView) layout.findViewById(R.id.iv_keyboard_up);
        ViewStyler.applyStyle(keyboardUpIcon);
        
        keyboardDownIcon = (ImageView) layout.findViewById(R.id.iv_keyboard_down);
        ViewStyler.applyStyle(keyboardDownIcon);
        
        searchIcon = (ImageView) layout.findViewById(R.id.iv_keyboard_search);
        ViewStyler.applyStyle(searchIcon);
        
        key1Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_1);
        ViewStyler.applyStyle(key1Icon);
        
        key2Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_2);
        ViewStyler.applyStyle(key2Icon);
        
        key3Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_3);
        ViewStyler.applyStyle(key3Icon);
        
        key4Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_4);
        ViewStyler.applyStyle(key4Icon);
        
        key5Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_5);
        ViewStyler.applyStyle(key5Icon);
        
        key6Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_6);
        ViewStyler.applyStyle(key6Icon);
        
        key7Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_7);
        ViewStyler.applyStyle(key7Icon);
        
        key8Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_8);
        ViewStyler.applyStyle(key8Icon);
        
        key9Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_9);
        ViewStyler.applyStyle(key9Icon);
        
        key0Icon = (ImageView) layout.findViewById(R.id.iv_keyboard_0);
        ViewStyler.applyStyle(key0Icon);
        
        okIcon = (ImageView) layout.findViewById(R.id.iv_keyboard_ok);
        ViewStyler.applyStyle(okIcon);
     
        backspaceIcon = (ImageView) layout.findViewById(R.id.iv_keyboard_backspace);
        ViewStyler.applyStyle(backspaceIcon);
        
        // Every key and icon shares this single listener, and onClick tells them apart by
        // reference.
        key1Icon.setOnClickListener(this);
        key2Icon.setOnClickListener(this);
        key3Icon.setOnClickListener(this);
        key4Icon.setOnClickListener(this);
        key5Icon.setOnClickListener(this);
        key6Icon.setOnClickListener(this);
        key7Icon.setOnClickListener(this);
        key8Icon.setOnClickListener(this);
        key9Icon.setOnClickListener(this);
        key0Icon.setOnClickListener(this);
        keyboardUpIcon.setOnClickListener(this);
        keyboardDownIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        okIcon.setOnClickListener(this);
        backspaceIcon.setOnClickListener(this);
        slideDownIcon.setOnClickListener(this);
        
        // Taps on the input field are not handled as clicks; its text changes here only through
        // the key handlers.
        inputText.setClickable(false);
        
		// The one-argument constructor makes this object the OnGestureListener.
		gestureDetector = new GestureDetector(this);
		
		// Taken once here; onClick asks again if the worker handler did not exist yet.
		sendHandler = SendThread.getInstance().getHandler();
	}

	void setClient(RemoteClient client) {
		this.client = client;
	}
	
	@Override
	public void onClick(View v) {
		String value = "";

		// This second attempt covers a press that arrives before the SendThread looper has created
		// its handler.
		if(null == sendHandler) {
			sendHandler = SendThread.getInstance().getHandler();
		}
		
		// Search and OK return before any message is sent, and they leave the input unchanged.
		if(searchIcon == v) {
			return;
		}
		
		// Example: pressing key 7 appends "7" to the field and sends "action:1;value:7".
		if(key1Icon == v) {
			inputText.append("1");
			value = "1";
		} else if(key2Icon == v) {
			inputText.append("2");
			value = "2";
		} else if(key3Icon == v) {
			inputText.append("3");
			value = "3";
		} else if(key4Icon == v) {
			inputText.append("4");
			value = "4";
		} else if(key5Icon == v) {
			inputText.append("5");
			value = "5";
		} else if(key6Icon == v) {
			inputText.append("6");
			value = "6";
		} else if(key7Icon == v) {
			inputText.append("7");
			value = "7";
		} else if(key8Icon == v) {
			inputText.append("8");
			value = "8";
		} else if(key9Icon == v) {
			inputText.append("9");
			value = "9";
		} else if(key0Icon == v) {
			inputText.append("0");
			value = "0";
		} else if(okIcon == v) {
			return;
		} else if(backspaceIcon == v) {
			// Deletes the character before the cursor only when the text is non-empty and the
			// cursor is past position 0. "backspace" is still sent when nothing was deleted, for
			// example when the field is empty.
			if(!StringUtils.isEmpty(inputText.getText().toString()) && inputText.getSelectionStart() > 0) {
				inputText.getText().delete(inputText.getSelectionStart()-1, inputText.getSelectionStart());
			}
			value = "backspace";
		} else if(keyboardDownIcon == v) {
			// The volume-style keys change nothing locally and only send their value.
			value = "vdown";
		} else if(keyboardUpIcon == v) {
			value = "vup";
		}
		
		// A view that matches no branch, such as slideDownIcon, reaches this point with value ""
		// and sends "action:1;value:".
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "action:1" + ";" + "value:" + value;
		// If the handler is still null, the press is not sent, although any digit was already
		// added to the field.
		if(null != sendHandler) {
			// Queued behind any earlier presses, so fast presses all reach the box in order.
			sendHandler.sendMessage(msg);
		}
	}

	/**
	 * Returning false here leaves the touch unconsumed by the gesture detector.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Fling is only logged; it sends nothing.
		Logger.debug("KeyboardLayout", "e1:" + e1.getAction() + "; e2:" + e2.getAction());
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	
	
}
