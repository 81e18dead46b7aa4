/*
 * Wraps a ConfirmDialog built from the common hint layout, so callers only pass texts and a
 * ConfirmHintListener. The dialog's button events reach that listener through
 * ConfirmHintDialogCallback. The dialog is created once in the constructor and reused: showDialog
 * and showConfirm only change its texts, and initDialog dismisses it.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

public class ConfirmHintDialogHelper {

    private Context context = null;

    private ConfirmDialog hintDialog = null;

    ConfirmHintListener listener = null;

    public ConfirmHintDialogHelper(Context context, ConfirmHintListener listener) {

        this.context = context;
        this.listener = listener;
        hintDialog =
                new ConfirmDialog(context, R.style.FullScreenDialog, R.layout.common_hint_dialog,
                        R.id.common_confirm_dlg_llayout, R.id.common_hint_dlg_title,
                        R.id.common_hint_dlg_content, R.id.common_hint_dlg_btn_ok,
                        new ConfirmHintDialogCallback(this));
        hintDialog.dismiss();
    }

    public void showConfirm(String message) {
        // The title is a single space, and the buttons use the shared confirm and cancel strings.
        showDialog(" ", message, context.getString(R.string.common_confirm),
                context.getString(R.string.common_cancel));
    }

    public void showDialog(String title, String message, String confirm, String cancel) {
        if (hintDialog != null) {
            hintDialog.setTexts(title, message, confirm, cancel);
        }
    }

    public void initDialog(){
        if(hintDialog != null){
            hintDialog.dismiss();
        }
    }
    public interface ConfirmHintListener {
        void onConfirm();
        void onCancel();
    }
}
