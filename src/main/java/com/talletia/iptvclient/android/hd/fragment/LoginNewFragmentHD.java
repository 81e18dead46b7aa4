/*
 * Runs the tablet login page and keeps its login button enabled only while both the username and
 * password fields hold text. It also prefills a saved username and, when SMS login is configured,
 * places an SMS-code page over the password form. The lifecycle order matters: onAttach stores the
 * activity, onCreate reads the arguments and builds the UserSession and progress dialog from that
 * activity, onCreateView inflates and styles the views, and onActivityCreated then wires the
 * listeners and sets the initial state on those views. Each listener is a separate class that
 * receives this fragment. showPage asks for a page to be opened by posting a FragmentEvent on the
 * default EventBus.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindowNew;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class LoginNewFragmentHD extends SupportFragment implements ConfirmDialog.DialogCallback, Serializable{
	
	/**
	 * Set in onAttach and null before it; initAccountManager and updateLoginButton both read it,
	 * so neither may run before the fragment is attached.
	 */
	Activity activity;
	private Button sideMenuButton;
	private Button backButton;
	private RelativeLayout titleLayout;
	EditText usernameEdit;
	EditText passwordEdit;
	private Button loginButton;
	private Button registerButton;
	ImageView usernameClearButton;
	ImageView passwordClearButton;
	private RelativeLayout usernameLayout;
	private RelativeLayout passwordLayout;
	/**
	 * Comes from the "isPopLogin" argument; when true, refreshLoginState shows the title bar with
	 * a back button and hides the side-menu button.
	 */
	boolean isPopLogin = false;
	private ProgressDialog progressDialog;
	private UserSession accountManager;
	/**
	 * Stays true when there are no arguments or the "IsInitLogin" key is absent.
	 */
	private boolean isInitLogin = true;
	/**
	 * These two fields hold the last text updateLoginButton read from the edit fields, and they
	 * are package-private.
	 */
	String username;
	String password;
	public String hint = "";
	
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	this.activity = activity;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// getArguments is null when no Bundle was set, and then both flags keep their field
		// defaults.
		if (bundle != null) {
			isInitLogin = bundle.getBoolean("IsInitLogin", true);
			// With no default given, a missing key reads as false.
			isPopLogin = bundle.getBoolean("isPopLogin");
		}
		
		// Must follow onAttach, because the UserSession and the progress dialog are both built
		// from the stored activity.
		initAccountManager();
	}
			
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the layout-parameter attributes on the XML root are not applied.
		View view = inflater.inflate(R.layout.login_new_fragment_hd, null);
		bindViews(view);
		return view;
	}
    
    /**
     * This only configures the dialog; nothing in this class shows it.
     */
    private void initProgressDialog() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);				// 点击对话框外部，不返回
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	// 标准的进度条样式
		progressDialog.setTitle(R.string.account_login);		// 对话框标题
		progressDialog.setMessage(getResources().getString(R.string.play_activity_play_load_data));	// 对话框提示信息
		progressDialog.setIcon(0);										// 对话框图标
		progressDialog.setCancelable(true);							// 返回键是否可返回
    }
    
	private void bindViews(View rootView) {
		sideMenuButton = (Button) rootView.findViewById(R.id.btnSideMenu);
		backButton = (Button) rootView.findViewById(R.id.btn_back);
		usernameEdit = (EditText) rootView.findViewById(R.id.edtLoginUsername);
		passwordEdit = (EditText) rootView.findViewById(R.id.edtLoginPassword);
		// Masks the typed characters in the password field.
		passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
		usernameClearButton = (ImageView) rootView.findViewById(R.id.img_username_clear);
		passwordClearButton = (ImageView) rootView.findViewById(R.id.img_password_clear);
		loginButton = (Button) rootView.findViewById(R.id.btnLogin);
		registerButton = (Button) rootView.findViewById(R.id.btnRegister);
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_rlayout);
		ConfigurePopupWindowNew.attachTo(getActivity().getApplicationContext(), usernameEdit);
		
		//调整登录界面样式
			ViewStyler.applyLayout(rootView.findViewById(R.id.title_rlayout));
			ViewStyler.applyLayout(rootView.findViewById(R.id.title_txt));
			ViewStyler.applyLayout(rootView.findViewById(R.id.title_bottom_line));
			ViewStyler.applyLayout(rootView.findViewById(R.id.ll_login));
			ViewStyler.applyLayout(rootView.findViewById(R.id.ll_button));
			
			usernameLayout = (RelativeLayout) rootView.findViewById(R.id.rl_username);
			ViewStyler.applyLayout(usernameLayout);
			
			passwordLayout = (RelativeLayout) rootView.findViewById(R.id.rl_password);
			ViewStyler.applyLayout(passwordLayout);
			
			ViewStyler.applyLayout(sideMenuButton);
			ViewStyler.applyLayout(backButton);
			ViewStyler.applyLayout(usernameEdit);
			ViewStyler.applyLayout(passwordEdit);
			ViewStyler.applyLayout(usernameClearButton);
			ViewStyler.applyLayout(passwordClearButton);
			ViewStyler.applyLayout(loginButton);
			ViewStyler.applyLayout(registerButton);
	}

	@Override
    public void onDestroy() {
    	super.onDestroy();
    }

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	// Listeners are attached before refreshLoginState, so a saved username written by setText
    	// there already reaches the username text watcher.
    	bindListeners();
    	
    	refreshLoginState();
    	
    	// With SMS login configured (Msg_login 1) the SMS-code page lies over the password login,
    	// in this page's own container, which its back button goes back to.
    	if ("1".equals(ConfigReader.getValue("Msg_login"))) {
    		SMSValidateLoginFragmentHD smsLogin = new SMSValidateLoginFragmentHD();
    		smsLogin.setArguments(new Bundle());
    		// An empty Bundle is set so the child's getArguments returns non-null.
    		addChildFragment(R.id.login_sms_container, smsLogin);
    	}
    }

	/** Puts the page over the main screen, as the tablet opens its pages. */
	final void showPage(SupportFragment page) {
		FragmentEvent event = new FragmentEvent();
		event.setFragment(page);
		// The page opens only if some subscriber for FragmentEvent is registered on the default
		// bus; with none, the post has no visible effect.
		EventBus.getDefault().post(event);
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onConfirm() {
	}
	  
	private void refreshLoginState() {
		// The login button starts disabled and stays so until updateLoginButton finds both fields
		// non-empty.
		accountManager.setLoginFlag(true);
		loginButton.setEnabled(false);
		if (isPopLogin) {
			titleLayout.setVisibility(View.VISIBLE);
			sideMenuButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}
		if (isInitLogin) {
	    	// Prefills only when a saved account exists whose name is non-empty and is not
	    	// "guestphone"; otherwise the field stays blank.
	    	if (accountManager.hasSavedAccount() && !TextUtils.isEmpty(accountManager.getUserName()) && !"guestphone".equals(accountManager.getUserName())) {
	    		usernameEdit.setText(accountManager.getUserName());
	    	}
		} else {
			if (accountManager.hasSavedAccount() && !StringUtils.isEmpty(accountManager.getUserName()) && !"guestphone".equals(accountManager.getUserName())) {
	    		usernameEdit.setText(accountManager.getUserName());
	    	}
		}
	}
	
    
	private void initAccountManager() {
    	// UserSession is built from the activity stored in onAttach.
    	accountManager = new UserSession(activity);
    	
    	initProgressDialog();
    }
	
	private void bindListeners() {
    	
		// Every listener receives this fragment and works through its fields and methods.
		sideMenuButton.setOnClickListener(new HideKeyboardClickListener(this));
		
		backButton.setOnClickListener(new LoginBackClickListener(this));
    	
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		registerButton.setOnClickListener(new RegisterButtonClickListener(this));
		usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
    	usernameClearButton.setOnClickListener(new ClearUsernameClickListener(this));
        
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordClearButton.setOnClickListener(new ClearPasswordClickListener(this));
		
		usernameEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
		
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordEdit.setOnTouchListener(new FocusTouchListener(this));
    }
    
    protected void updateLoginButton() {
    	// Whitespace counts as text: a username of " " and password "x" enable the button.
    	username = usernameEdit.getText().toString();
        password = passwordEdit.getText().toString();
        // Example: "bob" with an empty password gives a disabled, grey button; "bob" with "1"
        // gives an enabled, white one.
        if (username.length() > 0 && password.length() > 0) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(activity.getResources().getColor(
            		com.saiwubigkoo.pickerview.R.color.white));
        }else{
            loginButton.setEnabled(false);
            loginButton.setTextColor(activity.getResources().getColor(
            		R.color.text_grey_new4));
            
        }
    }
}
