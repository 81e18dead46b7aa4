/*
 * Lets a signed-in user change their password. Three masked boxes feed updateOkButtonState, which
 * copies their trimmed text into oldPassword, newPassword and confirmPassword and enables OK only
 * when the lengths fit. The check methods validate those fields and show per-field error text.
 * changePassword sends the change either to the app server as a GET with encrypted auth info, for
 * "speedy" logins, or through UserMgr for the rest. Results come back through separate callback
 * objects that receive this activity. Avatar upload is handled here as well: a result with request
 * code 200 and result code 300 uploads the picked image.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.login.LoginType;
import com.talletia.iptvclient.android.account.FaceUploader;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.StringAesEncryptor;
import com.talletia.iptvclient.android.skinloader.BaseFragmentActivity;
import com.talletia.iptvclient.android.widget.BitmapUtils;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserChangePasswordActivity extends BaseFragmentActivity {

    static String ioExceptionTag = "IOException";

    /**
     * Each of these views shows the validation message for its own field. It is hidden again when
     * that field's check passes.
     */
    TextView confirmResultText;
    TextView newPasswordResultText;
    TextView confirmNewPasswordResultText;

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    ImageView oldPasswordClear;
    ImageView newPasswordClear;
    ImageView confirmPasswordClear;

    /**
     * Check value.
     */
    String oldPassword;
    /**
     * Refreshed from the edit boxes, trimmed, by updateOkButtonState. The check methods and both
     * change paths read these fields, so they hold old values until that method runs.
     */
    String newPassword;
    String confirmPassword;

    private Button okButton;

    private Button btnBack;
    private TextView titleText;

    private com.talletia.iptvclient.android.baseclient.account.UserSession userPrefs;

    ProgressDialog progressDialog;

    private String cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_change_password);

        cookie = ServerConfig.getCookie();
        initViews();
        initUserPrefs();
        bindListeners();
    }

    private void initViews() {
        oldPasswordEdit = (EditText) findViewById(R.id.edt_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.edt_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.edt_confirm_new_password);
        // Masks what is typed in all three boxes.
        oldPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        oldPasswordClear = (ImageView) findViewById(R.id.img_old_password_clear);
        newPasswordClear = (ImageView) findViewById(R.id.img_new_password_clear);
        confirmPasswordClear = (ImageView) findViewById(R.id.img_confirm_new_password_clear);
        okButton = (Button) findViewById(R.id.btnOk);
        btnBack = (Button) findViewById(R.id.btn_back);

        titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setText(R.string.account_change_password);

        confirmResultText = (TextView) findViewById(R.id.txt_password_confirm_result);
        newPasswordResultText = (TextView) findViewById(R.id.txt_check_newpassword_result);
        confirmNewPasswordResultText = (TextView) findViewById
                (R.id.txt_check_confirm_newpassword_result);

        ViewStyler.scaleView(confirmResultText);
        ViewStyler.scaleView(newPasswordResultText);
        ViewStyler.scaleView(confirmNewPasswordResultText);
        ViewStyler.scaleView(btnBack);
        ViewStyler.scaleView(titleText);
        ViewStyler.scaleView(oldPasswordEdit);
        ViewStyler.scaleView(newPasswordEdit);
        ViewStyler.scaleView(confirmPasswordEdit);
        ViewStyler.scaleView(oldPasswordClear);
        ViewStyler.scaleView(newPasswordClear);
        ViewStyler.scaleView(confirmPasswordClear);
        ViewStyler.scaleView(okButton);
        ViewStyler.scaleView(findViewById(R.id.title_rlayout));
        ViewStyler.scaleView(findViewById(R.id.header_bottom_line));
        ViewStyler.scaleView(findViewById(R.id.ll_changepassword));
        ViewStyler.scaleView(findViewById(R.id.txt_oldpassword));
        ViewStyler.scaleView(findViewById(R.id.txt_newpassword));
        ViewStyler.scaleView(findViewById(R.id.txt_confirm_newpassword));

        // OK stays disabled until updateOkButtonState sees acceptable lengths.
        okButton.setEnabled(false);
    }

    private void initUserPrefs() {
        userPrefs = new com.talletia.iptvclient.android.baseclient.account.UserSession(this);
    }

    /**
     * Do change password
     */
    final void changePassword() {

        // Only the exact string "speedy" takes the app-server path, which also needs the stored
        // speedy ID. Any other value, including null, goes through BMS.
        String strLoginType = userPrefs.getLoginType();
        Logger.debug("UserChangePasswordActivity", "loginType=" + strLoginType);
        if ("speedy".equals(strLoginType)) {
            String speedyId = userPrefs.getSpeedyId();
            changePasswordToSpeedy(speedyId);
            Logger.debug("UserChangePasswordActivity", "changeUserPasswordByappServerUrl");
        } else {

            Logger.debug("UserChangePasswordActivity", "changeUserPasswordByBMS");
            changePasswordByBms();
        }
    }

    /**
     * Changes the password through the BMS service.
     */
    final void changePasswordByBms() {
        // Counts the BMS attempts made by this activity instance.
        attemptCount++;

        UserMgr userMgr = new UserMgr();
        // The outcome is delivered to PasswordChangeCallback, which holds this activity.
        userMgr.changePassword(userPrefs.getUserName(), oldPassword, newPassword,
                LoginType.TYPE_PASSWORD_LOGIN, new PasswordChangeCallback(this));
    }

    /**
     * For speedy logins, changes the password through the app server.
     */

    private void changePasswordToSpeedy(String strSpeedyId) {
        // Shown before the request is sent and kept in progressDialog.
        progressDialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.play_activity_play_load_data));
        String appServerUrl = LoginHelper.decryptStatic("appServerUrl");
        // All values travel as query parameters of a GET: user code, old and new password, speedy
        // ID and the encrypted authinfo.
        String changePasswordUrl = appServerUrl + "/common/changeUserPwd.jsp?" + "usercode="
                + userPrefs.getUserName() + "&" + "oldpassword="
                + oldPassword + "&newpassword=" + newPassword + "&speedyID="
                + strSpeedyId + "&authinfo=" + encryptAuthInfo(userPrefs.getUserName());

        // Only the base URL and path are logged, not the query string.
        Logger.debug("UserChangePasswordActivity", "sdkChangeUserPasswordToSpeedy : url = " + appServerUrl
                + "/common/changeUserPwd.jsp");
        HttpRequest httpRequest = new HttpRequest();
        // The cookie is read from ServerConfig again at send time.
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.send(changePasswordUrl, "GET", new PasswordChangeSdkCallback(this));
    }

    /**
     * Builds the string username$$hexSeconds$$random10 and AES-encrypts it with a fixed key before
     * URL-encoding it. For example, a clock of 1,700,000,000 s gives the hex part "6553f100".
     */
    private String encryptAuthInfo(String username) {
        String timestamp = Long.toHexString(System.currentTimeMillis() / 1000);
        String random = StringAesEncryptor.randomString(10);
        String authInfo = username + "$$" + timestamp + "$$" + random;
        String enstr = StringAesEncryptor.encrypt(authInfo, "1234567890ABCDEF");
        try {
            // UTF-8 is a charset every Java platform must support. If encoding did fail, the
            // unencoded ciphertext would be returned.
            enstr = URLEncoder.encode(enstr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug("Vistaplay", e.getMessage());
        }
        return enstr;
    }

    /**
     * Old password check
     *
     */
    final boolean checkOldPassword() {
        // Checks run in order: empty, then character set, then equality with the stored password.
        // Only the first failure is shown.
        if (StringUtils.isEmpty(oldPassword)) {
            confirmResultText.setVisibility(View.VISIBLE);
            confirmResultText.setText(getResources().getString(R.string.password_empty));
            return false;
        }

        // Accepts only letters, digits and underscore. The "*" would also match an empty string,
        // but that case is already rejected above.
        if (!oldPassword.matches("^[a-zA-Z0-9_]*$")) {
            confirmResultText.setVisibility(View.VISIBLE);
            confirmResultText.setText(getResources().getString(R.string.password_invalid));
            return false;
        }

        // Compared against the locally stored password, with no server round trip.
        if (!oldPassword.equals(userPrefs.getPassword())) {
            Logger.debug("UserChangePasswordActivity", "Robin Password is ***");
            confirmResultText.setVisibility(View.VISIBLE);
            confirmResultText.setText(getResources().getString(R.string.password_error));
            return false;
        }

        confirmResultText.setVisibility(View.GONE);
        return true;
    }

    /**
     * New password check
     */
    final boolean checkNewPassword() {
        if (StringUtils.isEmpty(newPassword)) {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(getResources().getString(R.string.password_empty));
            return false;
        }
        if (!newPassword.matches("^[a-zA-Z0-9_]*$")) {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(R.string.password_invalid);
            return false;
        }
        // Accepts 6 to 16 characters inclusive. For example, "abc12" (5) is rejected and "abc123"
        // (6) passes.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(getResources().getString(R.string.password_tip));
            return false;
        }
        // Rejects a new password equal to the old one.
        if (newPassword.equals(oldPassword)) {
            newPasswordResultText.setVisibility(View.VISIBLE);
            newPasswordResultText.setText(getResources().getString(R.string.password_no_change));
            return false;
        }
        newPasswordResultText.setVisibility(View.GONE);
        return true;
    }

    /**
     * Confirm password check
     */
    final boolean checkConfirmPassword() {
        if (StringUtils.isEmpty(confirmPassword)) {
            confirmNewPasswordResultText.setVisibility(View.VISIBLE);
            confirmNewPasswordResultText.setText(getResources().getString(R.string.password_empty));
            return false;
        }
        if (!confirmPassword.matches("^[a-zA-Z0-9_]*$")) {
            confirmNewPasswordResultText.setVisibility(View.VISIBLE);
            confirmNewPasswordResultText.setText(getResources().getString(R.string.password_invalid));
            return false;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 16) {
            confirmNewPasswordResultText.setVisibility(View.VISIBLE);
            confirmNewPasswordResultText.setText(getResources().getString(R.string.password_tip));
            return false;
        }
        // Must equal the trimmed new password exactly.
        if (!confirmPassword.equals(newPassword)) {
            confirmNewPasswordResultText.setVisibility(View.VISIBLE);
            confirmNewPasswordResultText.setText(getResources().getString(R.string.password_unmatch));
            return false;
        }
        confirmNewPasswordResultText.setVisibility(View.GONE);
        return true;
    }

    /**
     * Each password box gets one focus listener and one text watcher, and each clear icon gets a
     * click listener. Every listener is constructed with this activity.
     */
    private void bindListeners() {

        okButton.setOnClickListener(new SubmitClickListener(this));

        btnBack.setOnClickListener(new CloseClickListener(this));

        oldPasswordEdit.setOnFocusChangeListener(new OldPasswordFocusListener(this));

        oldPasswordEdit.addTextChangedListener(new NewPasswordTextWatcher(this));

        newPasswordEdit.setOnFocusChangeListener(new NewPasswordFocusListener(this));

        newPasswordEdit.addTextChangedListener(new ConfirmPasswordTextWatcher(this));

        confirmPasswordEdit.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));

        confirmPasswordEdit.addTextChangedListener(new OldPasswordTextWatcher(this));

        oldPasswordClear.setOnClickListener(new ClearOldPasswordListener(this));

        newPasswordClear.setOnClickListener(new ClearNewPasswordListener(this));

        confirmPasswordClear.setOnClickListener(new ClearConfirmPasswordListener(this));
    }

    /**
     * Only lengths are checked here: old must be non-empty, and new and confirm must each be 6–16
     * characters. For example, old "x", new "abcdef" and confirm "abcdeg" enable the button; the
     * mismatch is left to checkConfirmPassword.
     */
    protected void updateOkButtonState() {
        oldPassword = oldPasswordEdit.getText().toString().trim();
        newPassword = newPasswordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();

        if (oldPassword.length() <= 0 || newPassword.length() < 6 || newPassword.length() > 16
                || confirmPassword.length() < 6 || confirmPassword.length() > 16) {
            okButton.setEnabled(false);
            okButton.setTextColor(getResources().getColor(R.color.text_grey_new4));
        } else {
            okButton.setEnabled(true);
            // White is taken from the picker library's resources.
            okButton.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Acts only on request 200 with result 300. The returned intent carries "facepath" and
            // "username" extras.
            case 200:
                if (resultCode == 300) {
                    Intent intent = data;
                    String facepath = intent.getStringExtra("facepath");
                    String username = intent.getStringExtra("username");
                    uploadAvatar(facepath, username);
                }
                break;
            default:
                break;
        }
    }

    private void uploadAvatar(String facepath, String username) {
        // The file is decoded and passed through BitmapUtils.compressBitmap with 150 before
        // upload.
        Bitmap bitmap = BitmapFactory.decodeFile(facepath);

        final byte[] photo = BitmapUtils.compressBitmap(bitmap, 150);

        showCheckingDialog();
        // A spinner dialog is shown first. PasswordCheckCallback receives the upload result, and
        // dismissCheckingDialog is package-visible so it can be closed from there.
        FaceUploader.getInstance().uploadFace(username, photo, facepath, "",
                new PasswordCheckCallback(this));
    }

    private ProgressDialog checkingDialog;

    /**
     * Only logs when no checking dialog was ever shown.
     */
    final void dismissCheckingDialog() {
        if (null != checkingDialog) {
            checkingDialog.dismiss();
        } else {
            Logger.debug("Vistaplay", "m_waitDialog is null.");
        }
    }

    private void showCheckingDialog() {
        checkingDialog = new ProgressDialog(this);
        checkingDialog.setCanceledOnTouchOutside(false);
        checkingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        checkingDialog.setTitle(getResources().getString(R.string.checking));
        checkingDialog.setMessage(getResources().getString(
                R.string.play_activity_play_load_data));
        checkingDialog.setIcon(0);
        checkingDialog.show();
    }

    private int attemptCount = 0;

    /**
     * The dialog cannot be cancelled; its only button uses FinishDialogListener.
     */
    protected void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserChangePasswordActivity.this);
        builder.setTitle(R.string.confirmation);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_close,
                        new FinishDialogListener(this));
        builder.create().show();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, UserChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The new password is stored only when remember-password is on; otherwise the stored value is
     * left unchanged.
     */
    final void updatePassword() {
        if (userPrefs.isRememberPassword()) {
            userPrefs.setPassword(newPassword);
        }
    }
}
