/*
 * Runs the account-and-password login screen and turns login results into navigation or error
 * toasts. onAttach keeps the host activity, which onCreate needs to build the UserSession, the
 * LoginManager, the progress dialog and the login SDK. onCreate also reads the IsInitLogin
 * argument and registers with EventBus, which onDestroy undoes. onCreateView inflates and styles
 * the views, and onActivityCreated then binds listeners, restores a remembered username and may
 * stack an SMS login page on top. requestLogin checks the network before calling
 * LoginManager.login. Results arrive as DetailHolder events, and a non-guest success leads to
 * routeAfterLogin.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindowNew;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.ui.MessageDialog;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog.DialogCallback;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginNewFragment extends SupportFragment implements DialogCallback{

    private static final String TAG = "LoginNewFragment";
    EditText usernameEdit;
    EditText passwordEdit;
    ImageView usernameClear;
    ImageView passwordClear;
    public static String defaultValue = "";
    private TextView loginCancelText;
    private TextView registerText;
    private TextView registerButton;
    String registerLink;
    private UserSession accountManager;

    String returnTarget;
    String lastUsername;
    private String guestName;
    private String guestPassword;
    private LoginManager loginController;
    /**
     * While this is false, routeAfterLogin finishes the fragment instead of opening the main
     * screen.
     */
    private boolean loginComplete = false;
    ProgressDialog progressDialog;
    String userName;
    String password;

    private RelativeLayout usernameLayout, passwordLayout;
    /**
     * Taken from the IsInitLogin argument; when true, the title bar is hidden.
     */
    private boolean initLogin = false;
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            initLogin = bundle.getBoolean("IsInitLogin", false);
        }

        // Paired with unregister in onDestroy; without this registration, onEventMainThread would
        // never receive login results.
        EventBus.getDefault().register(this);

        // initData uses activity, which is already set because Android calls onAttach before
        // onCreate.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.login_new, null);
        initViews(view);
        // The spacer takes the status bar height, or 60 pixels when ActivityRegistry reports none.
        TextView topView = (TextView)view.findViewById(android.support.design.R.id.top);
        int statusBarHeigth = ActivityRegistry.getStatusBarHeight();
        if(statusBarHeigth > 0){
            topView.setHeight(statusBarHeigth);
        }else{
            topView.setHeight(60);
        }
        return view;
    }

    private void initViews(View v) {

        registerText = (TextView) v.findViewById(R.id.register_txt);
        loginCancelText = (TextView) v.findViewById(R.id.login_cancel_txt);

        usernameEdit = (EditText) v.findViewById(R.id.edtLoginUsername);
        passwordEdit = (EditText) v.findViewById(R.id.edtLoginPassword);
        registerButton = (TextView) v.findViewById(R.id.register);
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());

        ConfigurePopupWindowNew.configureEditText(activity.getApplicationContext(), usernameEdit);

        usernameClear = (ImageView) v.findViewById(R.id.img_username_clear);
        passwordClear = (ImageView) v.findViewById(R.id.img_password_clear);

        // An empty link both hides and disables the register button, so it can take no clicks.
        registerLink = LoginHelper.decryptStatic("Forgot_Password_Register_LINK");
        if (TextUtils.isEmpty(registerLink)) {
            registerButton.setVisibility(View.GONE);
            registerButton.setEnabled(false);

        }

        ViewStyler.applyStyle(loginCancelText);
        ViewStyler.applyStyle(registerText);
        ViewStyler.applyStyle(usernameEdit);
        ViewStyler.applyStyle(passwordEdit);
        ViewStyler.applyStyle(usernameClear);
        ViewStyler.applyStyle(passwordClear);
        ViewStyler.applyStyle(registerButton);
        ViewStyler.applyStyle(v.findViewById(R.id.title_rlayout));
        ViewStyler.applyStyle(v.findViewById(R.id.title_txt));
        ViewStyler.applyStyle(v.findViewById(R.id.title_bottom_line));

        usernameLayout = (RelativeLayout) v.findViewById(R.id.rl_username);
        ViewStyler.applyStyle(usernameLayout);
        passwordLayout = (RelativeLayout) v.findViewById(R.id.rl_password);
        ViewStyler.applyStyle(passwordLayout);

        // On the initial login flow the title bar, including its cancel and register texts, is
        // removed from the layout.
        if(initLogin){
            v.findViewById(R.id.title_rlayout).setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // Both steps need the views found in onCreateView, which has run before this callback.
        bindListeners();
        restoreOldUsername();

        // With SMS login configured (Msg_login 1) the SMS-code page lies over the password login,
        // which its back button goes back to; it logs in through this page.
        if ("1".equals(ConfigReader.getValue("Msg_login"))) {
            SMSValidateLoginFragment smsLogin = new SMSValidateLoginFragment();
            smsLogin.setArguments(new Bundle());
            getChildFragmentManager().beginTransaction().add(R.id.login_sms_container, smsLogin)
                    .addToBackStack(null).commit();
        }
    }

    private void restoreOldUsername() {
        // The remember flag is turned on before the checks below read it.
        accountManager.setRememberAccount(true);
        if(initLogin){
            // A remembered name is prefilled unless it is empty or is the "guestphone" account;
            // both branches apply this same test.
            if(accountManager.isRememberAccount() && !TextUtils.isEmpty(accountManager.getOldUserName())
                    && !"guestphone".equals(accountManager.getOldUserName())){
                usernameEdit.setText(accountManager.getOldUserName());
                Logger.debug(TAG, "OldUserName=" + accountManager.getOldUserName());
            }
        }else{
            if(accountManager.isRememberAccount() && !StringUtils.isEmpty(accountManager.getOldUserName())
                    && !"guestphone".equals(accountManager.getOldUserName())){
                usernameEdit.setText(accountManager.getOldUserName());
                Logger.debug(TAG, "OldUserName=" + accountManager.getOldUserName());
            }
        }
    }

    private void initData(){
        // Built from activity, so this needs onAttach to have run first.
        accountManager =  new UserSession(activity);
        loginController = LoginManager.getInstance();
        guestName = ConfigReader.getValue("GuestName");
        guestPassword = ConfigReader.getValue("GuestPassword");
        initProgressDialog();

        //初始化 Login SDK
        if(loginController.init(activity.getApplicationContext()) != 0){
            Logger.error("Login", "initLogin failed");
        }
    }

    private void initProgressDialog(){
        // The dialog is only configured here; it is not shown by this method.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(activity.getResources().getString(R.string.account_login));
        progressDialog.setMessage(activity.getResources().getString(R.string.play_activity_play_load_data));
        // An icon id of 0 leaves the dialog without an icon.
        progressDialog.setIcon(0);
    }

    private void bindListeners() {

        loginCancelText.setOnClickListener(new LoginKeyboardClickListener(this));

        registerText.setOnClickListener(new LoginSubmitClickListener(this));

        registerButton.setOnClickListener(new RegisterButtonClickListener(this));

        usernameEdit.addTextChangedListener(new LoginAccountTextWatcher(this));

        usernameClear.setOnClickListener(new LoginClearAccountClickListener(this));

        passwordEdit.addTextChangedListener(new LoginPasswordTextWatcher(this));

        passwordClear.setOnClickListener(new LoginClearPasswordClickListener(this));

    }

    /**
     * The message follows the first matching case in this order: both fields empty, then username
     * empty, then password empty. For example, name "" with password "x" gives
     * login_no_acount_tip. With both fields filled, no content is set.
     */
    final void showInputTipDialog() {
        MessageDialog dialog = new MessageDialog(getActivity(),
                R.style.dialog_noframe, R.layout.custom_common_dialog,
                Gravity.NO_GRAVITY, R.id.custom_dlg_title,
                R.id.custom_dlg_content, R.id.custom_dialog_ok,
                R.id.custom_dialog_cancel, new LoginNewEmptyCallback(this));
        if (TextUtils.isEmpty(usernameEdit.getText().toString())
                && TextUtils.isEmpty(passwordEdit.getText().toString())) {
            dialog.setContent(this.activity.getResources().getString(R.string.mine_no_account_tip));
        } else if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
            dialog.setContent(this.activity.getResources().getString(R.string.login_no_acount_tip));
        } else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            dialog.setContent(this.activity.getResources().getString(
                    R.string.login_no_password_tip));
        }
        dialog.setPositiveText(getResources().getString(R.string.confirm));
        dialog.setNegativeText(null);
    }

    /**
     * When the fragment is detached, the network check is skipped and login still runs; results
     * are handled in onEventMainThread.
     */
    public void requestLogin(String userName, String password) {
        Logger.debug(TAG, "requestLogin=========================================");

        //网络判断
        if (getActivity() != null) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Without an active, available network, this shows a toast, dismisses the progress
            // dialog and returns without calling login.
            if (info == null || !info.isAvailable()) {
                Logger.warn("Login", "The network is not available.");
                ToastMessenger.getInstance().showStatus(R.string.server_connect_fail);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return;
            } else {
                Logger.debug("Login", "The network is available.");
            }
        }

        //调用登录接口
        loginController.login(userName, password);
    }

    /**
     * 登录成功后的处理：首次登录时提示修改密码，否则关闭当前页面或进入主页。
     */
    protected void routeAfterLogin(String target) {

        // 首次登录，修改密码提示
        if (LoginHelper.encryptStatic("isFirstLoginFlag") != null
                && LoginHelper.encryptStatic("isFirstLoginFlag").equals("0")) {
            // Shown when the stored isFirstLoginFlag is "0"; the return after show() means no
            // navigation happens here, and the OK button is handled by LoginDialogOkListener.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle("");
            String msg = activity.getResources().getString(
                    R.string.first_login_hint);
            StringBuilder builder = new StringBuilder(LoginHelper.encryptStatic("UserID"));
            // Masks indices 3 to 6 of the user ID, so "13812345678" becomes "138****5678".
            // StringBuilder.replace throws if the ID is shorter than 3 characters; an end past the
            // length is clamped, so "12345" becomes "123****".
            builder.replace(3, 7, "****");
            // The masked ID and the transactionToken value fill the two format arguments of the
            // hint text.
            String string = String.format(msg, builder, LoginHelper.encryptStatic("transactionToken"));
            dialog.setMessage(string);
            dialog.setPositiveButton(R.string.common_ok, new LoginDialogOkListener(this, dialog));
            dialog.show();
            return;
        }

        // Without a completed login flag, the fragment is closed and the user returns to whatever
        // lies beneath it.
        if (!loginComplete) {
            finishFragment();
            return;
        }

        // HD devices open MainActivityHD; other devices open MainActivityNew.
        if(ImageUrlUtils.isHdDevice(activity)){
            Intent intent = new Intent(activity, MainActivityHD.class);
            // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task, clearing the
            // existing back stack. activity.finish() then closes the host activity as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        }else{
            // Only the non-HD path checks isAdded, so a detached fragment skips navigation there.
            if (isAdded()) {
                Intent intent = new Intent(activity, MainActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Logs instead of failing when the dialog was never built.
     */
    private void dismissWaitDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            Logger.debug("UseeTv", "m_waitDialog is null.");
        }
    }

    @Subscribe
    public void onEventMainThread(DetailHolder detailHolder) {
        dismissWaitDialog();
        // an SMS login's code and token serve one login only
        ConfigStore.save("LoginValidateCode", "");
        ConfigStore.save("LoginToken", "");
        // The title carries the result code and getUrl carries a server message; a title of "0"
        // means success.
        String title = detailHolder.getTitle();
        String content = detailHolder.getUrl();
        if ("0".equals(title)) {
            Logger.debug(TAG, "my login return : " + initLogin);
            // A successful login by the configured guest account is reset rather than routed; any
            // other user goes on to routeAfterLogin.
            if(!guestName.equals(accountManager.getUserName())) {
                Logger.debug(TAG, "my login return user ");
                onLoginUserChanged();
            }else if(guestName.equals(accountManager.getUserName())){
                Logger.debug(TAG, "my login return guestphone ");
                resetLoginState();
            }
            loginController.setLoginInProgress(false);
        } else if (detailHolder.isSelected()) {
            resetLoginState();
            loginController.setLoginInProgress(false);
        } else {
            String msg="";
            // Code 1720000103 shows the network message, and codes 70116206 and 70116101 both show
            // the incorrect-credentials text. Code 70116204 shows the server message followed by
            // the code, e.g. "Locked (70116204)". Any other code shows the generic failure text,
            // after Integer.parseInt reads the title as a number.
            if("1720000103".equals(title)){
                ToastMessenger.getInstance().showText(
                        activity.getResources().getString(R.string.loginimp_network_not_available));
            }else if("70116206".equals(title)){
                msg = ErrorMessages.format(
                        hostActivity.getResources().getString(R.string.username_password_incorrect),
                        Integer.parseInt(detailHolder.getTitle()));
                ToastMessenger.getInstance().showText(msg);
            }else if("70116101".equals(title)){
                msg = ErrorMessages.format(
                        hostActivity.getResources().getString(R.string.username_password_incorrect),
                        Integer.parseInt(detailHolder.getTitle()));
                ToastMessenger.getInstance().showText(msg);
            }else if("70116204".equals(title)){
                ToastMessenger.getInstance().showText(content+" ("+title+")");
            }else{
                msg = ErrorMessages.format(
                        hostActivity.getResources().getString(R.string.login_failed),
                        Integer.parseInt(detailHolder.getTitle()));
                ToastMessenger.getInstance().showText(msg);
            }
            // Every failure also clears the stored password and login status.
            resetLoginState();
            loginController.setLoginInProgress(false);
        }
    }

    private void onLoginUserChanged(){
        routeAfterLogin(returnTarget);
    }

    /**
     * Clears the saved password and sets the shared login status in ActivityCollector to 0.
     */
    private void resetLoginState(){
        accountManager.setPassword("");
        ActivityCollector.getInstance().setLoginStatus(0);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no later login result is delivered to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
