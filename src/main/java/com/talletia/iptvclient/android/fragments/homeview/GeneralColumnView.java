/*
 * Abstract LinearLayout base for the home column views, whose three constructors only forward to
 * the platform ones. The nested ColumnCallback lets a column report a selected ProgramDetail or
 * request playback by programID, programSN and programName.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

public abstract class GeneralColumnView extends LinearLayout{

	public GeneralColumnView(Context context) {
		super(context);
	}

	public GeneralColumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GeneralColumnView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface ColumnCallback {
		public void onColumnItemSelected(ProgramDetail item);
		public void onColumnPlayRequested(String programID, String programSN, String programName);
	}
	
}
