/*
 * Extends the platform text field so that both layout-inflation constructors set the text color to
 * black after the base setup, overriding any color given in XML attributes.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @ClassName: EditTextEx
 * @Description: 扩充EditText功能，如 控制显示效果
 */
public class EditTextEx extends EditText {
	TextView textView = null;

	public EditTextEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTextColor(Color.BLACK);
	}

	public EditTextEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setTextColor(Color.BLACK);
	}
}
