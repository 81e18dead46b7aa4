/*
 * Shows a prompt and a link for recovering a forgotten password. Dialog runs onCreate on the first
 * show, which binds the views, so the view fields stay null until showDialog is called. The prompt
 * and link text come from LoginHelper.decryptStatic under two fixed keys.
 */
package com.talletia.iptvclient.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

public class ForgetPasswordDialog extends Dialog{
    private Context context = null;
    private TextView linkView;
    private TextView promptView;
    private Button okButton;
    String link;
    private String prompt;

    public ForgetPasswordDialog(Context context) {
        super(context, R.style.commonDialogTheme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_forget_password_dialog);
        linkView = (TextView) findViewById(R.id.forget_password_dialog_title);
        promptView = (TextView) findViewById(R.id.forgotPasswordPrompt);
        okButton = (Button) findViewById(R.id.btn_ok);
        // Underline is added to the existing paint flags, which are kept.
        linkView.getPaint().setFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A click on the link goes to LinkClickListener with this dialog, while the OK button only
        // dismisses.
        linkView.setOnClickListener(new LinkClickListener(this));

        okButton.setOnClickListener(new DismissClickListener(this));


        prompt = LoginHelper.decryptStatic("Forgot_PIN_Password_Prompt");
        link = LoginHelper.decryptStatic("Forgot_PIN_Password_LINK");
        // If either text is missing, a toast reports it and the link is disabled, and both views
        // keep the text from the layout.
        if (prompt==null || link== null){
            ToastMessenger.getInstance().showText("童锁密码忘记的提示词条或者童锁密码忘记的跳转连接url为空");
            linkView.setEnabled(false);
        }
        else {
            linkView.setText(link);
            promptView.setText(prompt);
        }
    }

    public void showDialog(){
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
