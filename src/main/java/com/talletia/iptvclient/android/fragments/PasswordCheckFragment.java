/*
 * Lets a signed-in user change their password through three masked fields: old, new and confirm.
 * updateSubmitButtonState reads and trims the three fields into cached values. The validate and
 * change methods then use those cached values, so they see the text present at its last call.
 * changePassword picks the server route from the session's login type: a GET to the app server for
 * speedy accounts, or a POST to BMS otherwise, each answered by its own callback class. The
 * listener and callback classes wired here each receive this fragment as their only argument.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.login.LoginType;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.StringAesEncryptor;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.UserInfoManager;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改账户界面
 */
public class PasswordCheckFragment extends Fragment
{
    private final static String LOG_TAG = "PasswordCheckFragment";

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;

    ImageView oldPasswordClearIcon;
    ImageView newPasswordClearIcon;
    ImageView confirmPasswordClearIcon;

    TextView confirmResultText;
    TextView newPasswordResultText;
    TextView confirmPasswordResultText;
    private TextView hintText;

    private Button okButton;

    /**
     * Host activity stored in onAttach; it is the context for the session, the progress dialog and
     * the message dialog, so those need the fragment attached.
     */
    Activity activity;

    private UserSession userInfo;

    /**
     * Incremented before each BMS or service request; for BMS its new value is passed to
     * UserInfoManager.getUserId.
     */
    private int requestCounter = 0;

    /**
     * Trimmed values refreshed only by updateSubmitButtonState and read by the validate methods
     * and both request routes.
     */
    String oldPassword;
    String newPassword;
    String confirmPassword;
    /**
     * Assigned only on the speedy route; stays null when BMS is used.
     */
    ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null root, so layout attributes on the layout's root element are not
        // resolved against a parent.
        View myFragmentView = inflater.inflate(R.layout.account_change_password_pager, null);

        // Views must exist before bindListeners attaches to them, and initUserInfo needs the
        // activity from onAttach, which runs before onCreateView.
        initViews(myFragmentView);

        initUserInfo();

        bindListeners();

        return myFragmentView;
    }

    private void bindListeners()
    {
        // 用于监听按钮
        okButton.setOnClickListener(new PasswordCheckSubmitClick(this));

        // 对旧密码的监听初始化
        oldPasswordEdit.setOnFocusChangeListener(new PasswordCheckFirstFocusListener(this));
        oldPasswordEdit.addTextChangedListener(new PasswordCheckFirstWatcher(this));

        // 对新密码的监听初始化
        newPasswordEdit.setOnFocusChangeListener(new PasswordCheckSecondFocusListener(this));
        newPasswordEdit.addTextChangedListener(new PasswordCheckSecondWatcher(this));

        // 对确认密码的监听初始化
        confirmPasswordEdit.setOnFocusChangeListener(new PasswordCheckThirdFocusListener(this));
        confirmPasswordEdit.addTextChangedListener(new PasswordCheckThirdWatcher(this));

        // 清除旧密码星号按钮初始化
        oldPasswordClearIcon.setOnClickListener(new ClearFirstPasswordClick(this));
        // 清除新密码星号按钮初始化
        newPasswordClearIcon.setOnClickListener(new ClearSecondPasswordClick(this));
        // 确认新密码星号按钮初始化
        confirmPasswordClearIcon.setOnClickListener(new ClearNewPasswordClick(this));
    }

    /**
     * 输入旧密码，新密码和确认密码后，符合条件时提交按钮的颜色和可否点的状态
     */
    protected void updateSubmitButtonState()
    {
        // Trimming means outer spaces do not count toward the limits; "  abc123 " counts as 6
        // characters.
        oldPassword = oldPasswordEdit.getText().toString().trim();
        newPassword = newPasswordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();

        // 使用&& 逻辑，新密码和确认密码设置为6~16位
        if (oldPassword.length() > 0 &&
                (newPassword.length() >= 6 && newPassword.length() <= 16) &&
                (confirmPassword.length() >= 6 && confirmPassword.length() <= 16))
        {
            // Enabled when the old value is non-empty and both new and confirm lengths are 6 to
            // 16; lengths 1, 6, 16 enable, while 5 or 17 for either disables. Character and match
            // rules are left to the validate methods.
            okButton.setEnabled(true);
            // The white text color comes from the pickerview library's resources, not this app's
            // R.
            okButton.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }
        else
        {
            okButton.setEnabled(false);
            okButton.setTextColor(getResources().getColor(R.color.text_grey_new4));
        }
    }

    // 支持每个IPTV用户具体采用什么方式修改密码
    protected void changePassword()
    {
        String loginType = userInfo.getLoginType();
        Logger.log(LOG_TAG, "loginType=" + loginType);

        // equals on the literal is null-safe, so a null or any other login type takes the BMS
        // branch.
        if ("speedy".equals(loginType))
        {
            String speedyId = userInfo.getSpeedyId();

            //采用直接请求中间件的方式修改宽带账号密码
            changePasswordToSpeedy(speedyId);
            Logger.log(LOG_TAG, "changeUserPasswordByappServerUrl");
        }
        else
        {
            Logger.log(LOG_TAG, "changeUserPasswordByBMS");
            changePasswordByBms();
        }
    }

    // 直接通过BMS修改密码
    private void changePasswordByBms()
    {
        // 请求计数自增
        requestCounter++;

        // 准备HTTPRequest
        HttpRequest postRequest = new HttpRequest();
        postRequest.addHeader("Cookie", ServerConfig.getCookie());

        String positeUrl = "http://{ipadd:port}/userPasswordModify".replace("{ipadd:port}",
                                                                   ConfigStore.getValue("DivideServicePage"));
        postRequest.addParam("userID", UserInfoManager.getInstance().getUserId(requestCounter));
        // INFO carries an authenticator built by SDKUtil from the user code and both passwords;
        // the passwords are not added as separate parameters.
        postRequest.addParam("INFO", SDKUtil.generateAuthenticator(userInfo.getUserCode(),
                                                            oldPassword,
                                                            newPassword,
                                                            "SP0000011234567890123456"));
        // The response goes to ChangePasswordDataCallback; unlike the speedy route, no loading
        // dialog is opened here.
        postRequest.request(positeUrl, "POST", new ChangePasswordDataCallback(this));
    }

    // 通过应用服务器修改密码
    private void changePasswordToSpeedy(String speedyId)
    {
        // Shows a progress dialog with an empty title for the duration of the request and keeps it
        // in loadingDialog.
        loadingDialog = ProgressDialog.show(activity,
                                                    "",
                                                    getResources().getString(R.string.play_activity_play_load_data));

        // 含鉴权信息修改宽带密码
        String url =
                LoginHelper.decryptStatic("appServerUrl") + "/common/changeUserPwd.jsp?usercode=" + userInfo
                        .getUserCode() + "&oldpassword=" + oldPassword + "&newpassword=" + newPassword +
                        "&speedyID=" + speedyId +
                        "&authinfo=" + buildAuthInfo(userInfo.getUserCode());

        // 只记录不含密码的地址部分
        Logger.log(LOG_TAG, "sdkChangeUserPasswordToSpeedy : url = " + url.substring(0, url.indexOf('?')));

        // The literal path always contains '?', so the logging substring above never gets index -1
        // and the query holding both passwords stays out of the log. Only authinfo is URL-encoded,
        // by buildAuthInfo. The GET carries the session cookie and reports to
        // SdkChangePasswordCallback.
        HttpRequest getRequest = new HttpRequest();
        getRequest.addHeader("Cookie", ServerConfig.getCookie());
        getRequest.request(url, "GET", new SdkChangePasswordCallback(this));
    }

    final void showMessageDialog(String message)
    {
        // Built on the stored activity, so the fragment must still be attached.
        AlertDialog.Builder finishDialog = new AlertDialog.Builder(activity);

        finishDialog.setTitle(R.string.confirmation);
        // Not cancelable, so the dialog closes only through the close button, whose
        // PasswordCheckFinishDialogListener receives this fragment.
        finishDialog.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_close, new PasswordCheckFinishDialogListener(this));
        AlertDialog alert = finishDialog.create();

        // 显示对话框
        alert.show();
    }

    private String buildAuthInfo(String usercode)
    {
        // Seconds since the epoch in lowercase hex; 1700000000 seconds becomes 6553f100.
        String timestamp = Long.toHexString(System.currentTimeMillis() / 1000);
        // 随机字符串
        String randomStr = StringAesEncryptor.randomString(10);
        // Plaintext is usercode$$timestamp$$random; user code u01 gives u01$$6553f100$$ followed
        // by 10 random characters, encrypted with the constant key passed here.
        String authinfo = StringAesEncryptor.encrypt(usercode
                                                             + "$$"
                                                             + timestamp
                                                             + "$$"
                                                             + randomStr, "1234567890ABCDEF");

        // utf-8编码
        try
        {
            // Encoded because the encrypted text goes into a query string; if encoding throws, the
            // unencoded value is returned, though Java always supports UTF-8.
            authinfo = URLEncoder.encode(authinfo, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logger.log("UseeTv", e.getMessage());
        }
        return authinfo;
    }

    /**
     * Third route through UserMgr.modifyPassword with the password login type; it shares
     * requestCounter with the BMS route and reports to ChangePasswordResultCallback.
     */
    protected void changePasswordByService()
    {
        // 请求流水号加1
        requestCounter++;
        com.talletia.androidsdk.service.UserMgr userService = new com.talletia.androidsdk.service.UserMgr();
        userService.modifyPassword(userInfo.getUserCode(),
                              oldPassword,
                              newPassword,
                              LoginType.TYPE_PASSWORD_LOGIN,
                              new ChangePasswordResultCallback(this));
    }

    protected void saveNewPassword()
    {
        // Overwrites the stored password only when the session already keeps one, so a user who
        // chose not to save it does not get it stored now.
        if (userInfo.isPasswordSaved())
        {
            userInfo.setPassword(newPassword);
        }
    }

    /**
     * 检测确认新密码文本框是否有效，有效则返回true，反之返回false
     */
    protected boolean validateConfirmPassword()
    {
        // Checks run in order: empty, characters, length, then match, and only the first failure
        // sets the message. "abc" gives password_tip, "abc12!" gives password_invalid.
        boolean isValid = false;

        if (!StringUtils.isEmpty(confirmPassword))
        {// 不能为空
            // With * the pattern accepts any run of letters, digits and underscore; emptiness is
            // caught by the check above.
            if (confirmPassword.matches("^[a-zA-Z0-9_]*$"))
            {// 只能输入字母、数字和下划线
                if (confirmPassword.length() >= 6 && confirmPassword.length() <= 16)
                {// 6~16位
                    // Compared with newPassword as cached at the last updateSubmitButtonState
                    // call.
                    if (confirmPassword.equals(newPassword))
                    {// 判断是否和新密码相等
                        confirmPasswordResultText.setVisibility(View.GONE);
                        isValid = true;
                    }
                    else
                    {
                        confirmPasswordResultText.setVisibility(View.VISIBLE);
                        confirmPasswordResultText.setText(getResources().getString(R.string.password_unmatch));
                    }
                }
                else
                {
                    confirmPasswordResultText.setVisibility(View.VISIBLE);
                    confirmPasswordResultText.setText(getResources().getString(R.string.password_tip));
                }
            }
            else
            {
                confirmPasswordResultText.setVisibility(View.VISIBLE);
                confirmPasswordResultText.setText(getResources().getString(R.string.password_invalid));
            }
        }
        else
        {
            confirmPasswordResultText.setVisibility(View.VISIBLE);
            confirmPasswordResultText.setText(getResources().getString(R.string.password_empty));
        }

        return isValid;
    }

    /**
     * 检测新密码文本框是否有效，有效则返回true，反之返回false
     */
    protected boolean validateNewPassword()
    {
        // Same order as the confirm check, but the last step rejects a new password equal to the
        // old one; old abc123 with new abc123 gives password_no_change.
        boolean isValid = false;

        if (!StringUtils.isEmpty(newPassword))
        {// 不能为空
            if (newPassword.matches("^[a-zA-Z0-9_]*$"))
            {// 只能输入字母、数字和下划线
                if (newPassword.length() >= 6 && newPassword.length() <= 16)
                {// 6~16位
                    if (newPassword.equals(oldPassword))
                    {// 新密码不能和旧密码一样
                        newPasswordResultText.setVisibility(View.VISIBLE);
                        newPasswordResultText.setText(getResources().getString(R.string.password_no_change));
                    }
                    else
                    {
                        newPasswordResultText.setVisibility(View.GONE);
                        isValid = true;
                    }
                }
                else
                {
                    newPasswordResultText.setVisibility(View.VISIBLE);
                    newPasswordResultText.setText(getResources().getString(R.string.password_tip));
                }
            }
            else
            {
                newPasswordResultText.setVisibility(View.VISIBLE);
                // setText with a resource id shows the same string that getString would return.
                newPasswordResultText.setText(R.string.password_invalid);
            }
        }
        else
        {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(getResources().getString(R.string.password_empty));
        }

        return isValid;
    }

    /**
     * 检测旧密码文本框是否有效，有效则返回true，反之返回false
     */
    protected boolean validateOldPassword()
    {
        // No length rule applies here; the value passes only when it exactly equals the password
        // held in UserSession, so a session without a stored password always fails.
        boolean isValid = false;

        if (!StringUtils.isEmpty(oldPassword))
        {// 不能为空
            if (oldPassword.matches("^[a-zA-Z0-9_]*$"))
            {// 只能输入字母、数字和下划线
                if (!oldPassword.equals(userInfo.getPassword()))
                {// 逻辑与旧密码不符
                    // Logs a fixed marker, not the entered text.
                    Logger.log(LOG_TAG, "Jordan Password is ***");
                    // Old-password errors go to confirmResultText, the view with id
                    // txt_password_confirm_result.
                    confirmResultText.setVisibility(View.VISIBLE);
                    confirmResultText.setText(getResources().getString(R.string.password_error));
                }
                else
                {
                    confirmResultText.setVisibility(View.GONE);
                    isValid = true;
                }
            }
            else
            {
                confirmResultText.setVisibility(View.VISIBLE);
                confirmResultText.setText(getResources().getString(R.string.password_invalid));
            }
        }
        else
        {
            confirmResultText.setVisibility(View.VISIBLE);
            confirmResultText.setText(getResources().getString(R.string.password_empty));
        }

        return isValid;
    }

    // 获取activity实例
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // onAttach(Activity) runs before onCreateView, so initViews and initUserInfo can rely on
        // this field.
        this.activity = activity;
    }

    // ----------------------------------------------------- util methods

    private void initViews(View parent)
    {
        // 对编辑框initial
        oldPasswordEdit = (EditText) parent.findViewById(R.id.edt_old_password);
        newPasswordEdit = (EditText) parent.findViewById(R.id.edt_new_password);
        confirmPasswordEdit = (EditText) parent.findViewById(R.id.edt_confirm_new_password);
        // 设置输入的时候变为*
        oldPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        // 对编辑框旁边的清除星星按钮initial
        oldPasswordClearIcon = (ImageView) parent.findViewById(R.id.img_old_password_clear);
        newPasswordClearIcon = (ImageView) parent.findViewById(R.id.img_new_password_clear);
        confirmPasswordClearIcon = (ImageView) parent.findViewById(R.id.img_confirm_new_password_clear);

        okButton = (Button) parent.findViewById(R.id.btnOk);
        // 对显示的提示文字initial
        confirmResultText = (TextView) parent.findViewById(R.id.txt_password_confirm_result);
        newPasswordResultText = (TextView) parent.findViewById(R.id.txt_check_newpassword_result);
        confirmPasswordResultText = (TextView) parent.findViewById(R.id.txt_check_confirm_newpassword_result);

        // Every view, including the three labels fetched only for styling, goes through
        // ViewStyler.
        ViewStyler.applyStyle(confirmResultText);
        ViewStyler.applyStyle(newPasswordResultText);
        ViewStyler.applyStyle(confirmPasswordResultText);
        ViewStyler.applyStyle(hintText);
        ViewStyler.applyStyle(oldPasswordEdit);
        ViewStyler.applyStyle(newPasswordEdit);
        ViewStyler.applyStyle(confirmPasswordEdit);
        ViewStyler.applyStyle(oldPasswordClearIcon);
        ViewStyler.applyStyle(newPasswordClearIcon);
        ViewStyler.applyStyle(confirmPasswordClearIcon);
        ViewStyler.applyStyle(okButton);
        ViewStyler.applyStyle(parent.findViewById(R.id.ll_changepassword));
        ViewStyler.applyStyle(parent.findViewById(R.id.txt_oldpassword));
        ViewStyler.applyStyle(parent.findViewById(R.id.txt_newpassword));
        ViewStyler.applyStyle(parent.findViewById(R.id.txt_confirm_newpassword));

        // 在页面初始化时按钮首先不可用
        okButton.setEnabled(false);
    }

    // 获取当前用户信息
    private void initUserInfo()
    {
        // Built from the attached activity; every validation and change request reads this
        // session.
        userInfo = new UserSession(activity);
    }
}
