/*
 * Starts the app by logging in with a saved account or the configured guest account, then routes
 * to the main screen or a login fragment. onCreate reads the guest credentials from ConfigStore,
 * registers with EventBus, initialises LoginManager and calls requestLogin. requestLogin checks
 * connectivity and hands off to LoginManager.login, whose result arrives later as a DetailHolder
 * event on the main thread. That handler dismisses the spinner and, depending on the result code,
 * shows a failure dialog, opens MainActivityNew, or adds LoginNewFragment. onDestroy dismisses
 * both dialogs and unregisters from EventBus.
 */
package com.talletia.iptvclient.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.fragmentlib.SupportActivity;
import com.talletia.iptvclient.android.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry activity that logs in with the saved account or the guest account
 * and then opens the main screen.
 */

public class LoginDefaultActivity extends SupportActivity implements ConfirmDialog.DialogCallback
{
	/**
	 * Shared LoginManager singleton, obtained in onCreate.
	 */
	private LoginManager loginManager;

	UserSession accountInfo;

	/**
	 * Filled from the ConfigStore keys GuestName and GuestPassword; an empty guest name changes
	 * which button the retry dialog offers.
	 */
	String guestName;
	String guestPassword;

	String epgUrlTemplate = "http://{epgdomain}:{port}/iptvepg/{frame}/";

	/**
	 * Created in onCreate before any login request and set to null in onDestroy; the result
	 * handler treats null as a signal to finish.
	 */
	private ProgressDialog progressDialog;

	String lastError = "";

	/**
	 * Set when the retry dialog is shown and never reset in this class, so at most one retry
	 * dialog appears during this activity's life.
	 */
	boolean retryDialogShown = false;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((BaseApp)this.getApplication()).addActivity(this);

		loginManager = LoginManager.getInstance();

		// When the ActivityCollector status is 2 or 5, the activity finishes at once and skips
		// layout, EventBus registration and login.
		if (2 == ActivityCollector.getInstance().getStatus()
				|| 5 == ActivityCollector.getInstance().getStatus()) {
			Logger.debug("AndroidSDK", "finish ,INT_STATUS_LOGIN_LOGINED " + ActivityCollector.getInstance().getStatus());
			finish();
			Logger.debug("test", "===ActivityMgr.INT_STATUS_LOGIN_LOGINED == ActivityMgr.getActivityMgr() onCreate");
			return;
		}
		// 设定设计稿
		ViewStyler.setDesignSize(480, 800);

		// 初始化样式列表
		ViewStyler.initStyles(this);

		// 加载布局
		setContentView(R.layout.splashscreen_login);


		guestName = ConfigStore.get("GuestName");
		guestPassword = ConfigStore.get("GuestPassword");
		accountInfo = new UserSession(this);

		//进度条
		initProgressDialog();

		// Registering here, before the login call below, means this activity is already subscribed
		// when the DetailHolder result is posted.
		EventBus.getDefault().register(this);
		int ret =  loginManager.initLogin(getApplicationContext());
		// A nonzero return from initLogin ends the flow with a toast; no login request is made and
		// ActivityRegistry.register is not called.
		if (ret != 0) {
			ToastMessenger.getInstance().showStatus(R.string.network_exception_please_try_later);
			Logger.info("Login", "initLogin failed");
		} else {
			// The saved account is used only when a login is saved, the name and password are both
			// non-empty, and the name differs from the guest name. For example, a saved name equal
			// to GuestName falls back to the guest credentials.
			if(accountInfo.hasSavedLogin() && !StringUtils.isEmpty(accountInfo.getUserName()) && !StringUtils.isEmpty(accountInfo.getPassword()) && !accountInfo.getUserName().equals(guestName)) {
				Logger.debug("LoginDefaultActivity", "real user login");
				requestLogin(accountInfo.getUserName(), accountInfo.getPassword());

			} else {
				Logger.debug("LoginDefaultActivity", "guest user login");
				requestLogin(guestName, guestPassword);
			}
			ActivityRegistry.register(this);
		}
	}

	/**
	 * request service for login
	 * @param account
	 * @param password
	 */
	@SuppressWarnings("deprecation")
    protected void requestLogin(String account, String password)
	{
		Logger.debug("LoginDefaultActivity", "requestLogin:username=" + account);
		
        //Check network connection status
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);            
        
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, or one that is not available, the retry dialog appears instead
		// of a login attempt and the spinner is not shown.
		if (info == null || !info.isAvailable())
		{
			Logger.debug("Login", "The network is not available.");
			showRetryDialog(getResources().getString(R.string.server_connect_fail));
		}
		else 
		{
			Logger.debug("Login", "The network is available.");
			
			// The collector status is set to 1 before the request goes out.
			ActivityCollector.getInstance().setStatus(1);

			// The guard stops a repeated request from calling show on a dialog that is already
			// visible.
			if (!progressDialog.isShowing()){
				progressDialog.show();
			}

			loginManager.login(account, password);
		}
	}
	
	/**
	 * show a dialog offering account login or retry; shown at most once at a time
	 */
	private void showRetryDialog(final String desc)
	{
	    if (retryDialogShown) {
            return;
        }
	    
		// While the activity is finishing, only a warning is logged and no dialog is built.
		if (isFinishing()) {
			Logger.warn("Login", "the loginDefaultActivity activity is finish");
		} else {
			Logger.info("Login", "show try dialog");

			retryDialogShown = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.confirmation);
			builder.setCancelable(false);
			builder.setMessage(desc).setCancelable(false);
			// With no configured guest name the positive button offers account login; otherwise it
			// offers a retry. Each choice is handled by a listener built with this activity.
			if(TextUtils.isEmpty(guestName)){
				builder.setPositiveButton(R.string.account_login, new AccountLoginClickListener(this));
			}else{
				builder.setPositiveButton(R.string.retry, new RetryClickListener(this));
			}
			builder.create().show();
		}
	}

	
	@Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


	private void initProgressDialog(){
		progressDialog = new ProgressDialog(this);
		// The spinner can be cancelled with the back key but not by touching outside it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.account_login);
		progressDialog.setMessage(getResources().getString(R.string.play_activity_play_load_data));
		progressDialog.setIcon(0);
		progressDialog.setCancelable(true);
	}

	
	/**
	 * this callback is called with the result of the login request
	 * 
	 * @param detail login result
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DetailHolder detail)
	{
      Logger.debug("LoginDefaultActivity", "onLoginReturn:arg0=" + detail.getResultCode() + ",arg1=" + detail.getDetail());
      Logger.debug("UseeTv", "===onLoginReturn=");

      // progressDialog is null only before onCreate creates it or after onDestroy clears it; in
      // that case the activity just finishes if it is not already doing so.
      if(progressDialog == null){
        if (!isFinishing()) {
          finish();
        }
        return;
      }

			if (isFinishing()){
				Logger.warn("Login", "the loginDefaultActivity activity is finish");
			} else {
				progressDialog.dismiss();
				// The result code is compared as a string with the value of
				// ErrorCodes.add(17100000, 12). A match shows a non-cancellable failure dialog
				// whose OK button is handled by OkClickListener.
				if (TextUtils.equals(detail.getResultCode(),String.valueOf(ErrorCodes.add(17100000, 12)))) {
					failureDialog = new CommonDialog(this);
					failureDialog.setMessageId(
							R.string.login_failed);
					failureDialog.setPositiveButton(R.string.common_ok, new OkClickListener(this));
					failureDialog.setCancelable(false);
					failureDialog.setCanceledOnTouchOutside(false);
					failureDialog.show();
				} else if (("0").equals(detail.getResultCode())) {
					accountInfo.setLoginStatus("0");
					navigateToMain(accountInfo.getUserName());
				} else {
					// Any other code is parsed as an integer and formatted into the login-failed
					// text, which is toasted before the login fragment is added.
					String errorHint = ErrorMessages.format(getResources().getString(R.string.login_failed), Integer.parseInt(detail.getResultCode()));
					ToastMessenger.getInstance().showText(errorHint);
					Logger.debug("LoginDefaultActivity",
							"onLoginReturn requestLogin as guest account fail ");
					showLoginFragment();
				}
			}
    }

	/**
	 * Kept as a field so onDestroy can dismiss it.
	 */
	private CommonDialog failureDialog = null;

	final void showLoginFragment(){
		LoginNewFragment fragment = new LoginNewFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsInitLogin",true);
		fragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.base_frlayout, fragment,"LoginNewFragment");
		// commitAllowingStateLoss lets the fragment be added even when the result arrives after
		// the activity state has been saved, but that change is then not restored.
		transaction.commitAllowingStateLoss();
	}

    /**
     * this method is able to navigate to the main menu
     * @param accountName
     */
    protected void navigateToMain(String accountName){
        if (isFinishing()){
            Logger.warn("Login", "the loginDefaultActivity activity is finish");
        } else {
            if (getParent() != null){
                getParent();
            }
            Intent intent = new Intent(this, MainActivityNew.class);
            // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and clears
            // the activities already in it; finish is also called on this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        return null;
    }
    
    @Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("test", "====logindefault ondestory===");
        // Both dialogs are dismissed here so their windows do not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (failureDialog != null) {
            failureDialog.dismiss();
        }
        progressDialog = null;
        EventBus.getDefault().unregister(this);
    }
}
