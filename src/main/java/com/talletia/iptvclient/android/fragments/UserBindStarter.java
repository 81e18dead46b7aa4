/*
 * Confirm-dialog callback that starts an account bind when the user confirms. It shows a
 * cancelable progress dialog, then posts the bound IPTV account, user id, user token and built
 * auth info to the ottuserbind endpoint on the IMP host. AccountDisconnectResponseHandler takes
 * the reply. Cancel does nothing, and the layout params are null.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

class UserBindStarter implements ConfirmDialog.DialogCallback {
    final AccountBindClick owner;
    UserBindStarter(AccountBindClick owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        this.owner.fragment.progressDialog = ProgressDialog.show(this.owner.fragment.getActivity(),
                "", this.owner.fragment.getResources().getString(R.string.play_activity_play_load_data));
        // Being cancelable lets the user dismiss the spinner while the request runs.
        this.owner.fragment.progressDialog.setCancelable(true);
        this.owner.fragment.progressDialog.show();
        HttpRequest request = new HttpRequest();
        request.addParam("iptvuserid", this.owner.fragment.boundAccount);
        request.addParam("ottuserid", LoginHelper.encryptStatic("UserID"));
        // actiontype "0" and an empty checkword are sent as fixed values.
        request.addParam("actiontype", "0");
        request.addParam("checkword", "");
        request.addParam("userToken", LoginHelper.encryptStatic("UserToken"));
        request.addParam("authinfo", this.owner.fragment.buildAuthInfo(LoginHelper.encryptStatic("UserID"), "1"));
        // Host and port come from LoginHelper.decryptStatic, while the user id and token above
        // come from encryptStatic.
        String url = String.format("http://%s:%s/ottuserbind", new Object[]{LoginHelper.decryptStatic("IMP_Host_IP"), LoginHelper.decryptStatic("IMP_Host_Port")});
        // Set before send so the gbk encoding applies to this request.
        request.setEncoding("gbk");
        request.send(url, "Post", new AccountDisconnectResponseHandler(this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
