/*
 * Builds a confirm dialog asking the user to log in, wired to LoginDialogCallback, and returns the
 * flag that callback writes.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

public class LoginPromptHelper {

    /**
     * 显示登陆提示框
     * @param context 交互上下文
     * @param fromSideMenu 是否从侧边栏方式过来的
     */
	public static boolean showLoginConfirm(Context context,boolean fromSideMenu) {
	    boolean[] resultFlag = {false};
	    
        try
        {
            // ConfirmDialog takes the layout, title, content and button ids. LoginDialogCallback
            // writes the user's choice into resultFlag.
            ConfirmDialog dialog = new ConfirmDialog(context, R.style.FullScreenDialog,
                    R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
                    R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
                    new LoginDialogCallback(context, resultFlag, fromSideMenu));
            dialog.setMessage(context.getString(R.string.login_the_system_first));
            dialog.setPositiveText(context.getString(R.string.account_login));
            dialog.setNegativeText(context.getString(R.string.common_cancel));
        }
        catch (Exception e)
        {
        	Logger.error("MainActivity", "Sign out Exception:" + e.getMessage());
        }
            
        // Returns whatever resultFlag holds once setup ends. It starts false, and an exception
        // during setup is logged and leaves it false.
        return resultFlag[0];
	}
    
}
