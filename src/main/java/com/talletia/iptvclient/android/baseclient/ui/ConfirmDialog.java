/*
 * Builds and shows a two-button AlertDialog whose title greets the user and whose body is the
 * given message. show() attaches ConfirmClickListener and ConfirmCancelListener to this object.
 * Both reach the caller through the shared public callback field, so callback must be non-null
 * before either button is pressed.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

public class ConfirmDialog 
{
	public String userName="用户昵称";
	
	public String message="提示信息：";

	/**
	 * 回调接口 
	 */
	public interface ConfirmDialogCallback
	{
		void onConfirm();
		void onCancel();
	}
	
	public ConfirmDialogCallback callback;
	public Context context;
	
	public ConfirmDialog(Context context, String message,ConfirmDialogCallback callback)
	{
		this.context = context;
		this.callback = callback;
		this.message = message;
	}
	
	
	public void show(){		
		// The name is fetched from LoginHelper.encryptStatic("UserName") on every show(),
		// replacing the default userName value.
		userName = LoginHelper.encryptStatic("UserName");
		AlertDialog loginTypeDlg = new AlertDialog.Builder(context).create();
		loginTypeDlg.setTitle("hi, "+userName+":");
		loginTypeDlg.setMessage(message);
		loginTypeDlg.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_confirm),new ConfirmClickListener(ConfirmDialog.this,loginTypeDlg));
		loginTypeDlg.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.common_cancel),new ConfirmCancelListener(ConfirmDialog.this));
		loginTypeDlg.show();
	
		// The width is changed only after show(). LayoutParams.width is measured in pixels, so the
		// dialog becomes 600 px wide.
		Window loginTypeDlgWindow = loginTypeDlg.getWindow();		
		WindowManager.LayoutParams loginTypeWindowPara = loginTypeDlgWindow.getAttributes();
		loginTypeWindowPara.width = 600;
		loginTypeDlgWindow.setAttributes(loginTypeWindowPara);

	}
}
