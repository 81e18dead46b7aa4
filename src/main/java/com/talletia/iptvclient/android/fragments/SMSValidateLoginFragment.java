/*
 * Drives a login screen that signs in with a phone number and an SMS code. onCreateView inflates
 * and styles the views, then onActivityCreated attaches listener objects that each receive this
 * fragment, fills in initial data and builds a progress dialog. The fields phoneNumber and
 * validateCode hold trimmed copies of the two inputs, refreshed by updateLoginButton, and the
 * check methods read those copies rather than the edit texts. A countdown timer locks the
 * request-code button for 60 seconds while showing the remaining seconds, and onDestroy cancels
 * it.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class SMSValidateLoginFragment extends Fragment {

	private Button backButton;

	private RelativeLayout titleLayout;
	private TextView titleText;
	private LinearLayout forgetPasswordLayout;

	private TextView phoneNumHeadText;
	private TextView phoneNumText;
	/**
	 * Fields without private are package-private, so other classes in this package can read and
	 * change them directly.
	 */
	EditText phoneEdit;
	ImageView phoneClearImage;
	private Button requestCodeButton;
	private TextView phoneResultText;
	EditText validateCodeEdit;
	ImageView validateCodeClearImage;
	private TextView validateCodeResultText;

	private LinearLayout rememberLayout;
	ToggleButton rememberToggle;
	private TextView termsText;
	private Button loginButton;

	/**
	 * Trimmed copies of the inputs. updateLoginButton refreshes both, and initData also sets
	 * phoneNumber when a LoginName argument is supplied.
	 */
	String phoneNumber;
	String validateCode;
	String extraText;

	private UserSession session;

	/**
	 * Created in initData but not started there, so the request-code button stays clickable until
	 * the timer is started.
	 */
	SmsCountDownTimer validateCodeTimer;

	LoginNewFragment loginFragment = null;
	boolean pendingFlag = false;
	private ProgressDialog progressDialog;
	String logTag = "SMSValidateLoginFragment";

	public SMSValidateLoginFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.sms_validate_login_fragment, null);

		initViews(rootView);

		return rootView;
	}
	
	
	@Override
	public void onDestroy() {
		// Stops further onTick and onFinish callbacks, so the timer cannot update the request
		// button after the fragment is destroyed.
		validateCodeTimer.cancel();
		super.onDestroy();
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		// The dialog can be dismissed with the back key but not by touching outside it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle(R.string.account_login);
		progressDialog.setMessage(getResources().getString(R.string.play_activity_play_load_data));
		progressDialog.setIcon(0);
		progressDialog.setCancelable(true);
	}

	private void initViews(View rootView) {
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_rlayout);
		backButton = (Button) rootView.findViewById(R.id.btn_back);
		titleText = (TextView) rootView.findViewById(R.id.title_txt);
		forgetPasswordLayout = (LinearLayout) rootView.findViewById(R.id.ll_forgetpassword);
		phoneNumHeadText = (TextView) rootView.findViewById(R.id.txt_phonenumhead);
		phoneNumText = (TextView) rootView.findViewById(R.id.txt_phonenum);
		phoneEdit = (EditText) rootView.findViewById(R.id.edt_phonenum);
		phoneClearImage = (ImageView) rootView.findViewById(R.id.img_phonenum_clear);
		requestCodeButton = (Button) rootView.findViewById(R.id.button_request);
		validateCodeEdit = (EditText) rootView.findViewById(R.id.edt_validate_code);
		validateCodeClearImage = (ImageView) rootView.findViewById(R.id.img_validatecode_clear);
		loginButton = (Button) rootView.findViewById(R.id.btnLogin);
		phoneResultText = (TextView) rootView.findViewById(R.id.txt_check_phonenum_result);
		validateCodeResultText = (TextView) rootView.findViewById(R.id.txt_check_validatecode_result);

		rememberToggle = (ToggleButton) rootView.findViewById(R.id.tg_remember);

		termsText = (TextView) rootView.findViewById(R.id.txt_terms);
		ViewStyler.style(rememberToggle);
		ViewStyler.style(validateCodeResultText);
		ViewStyler.style(phoneResultText);
		ViewStyler.style(backButton);
		// These two views are only styled and are not kept in fields.
		ViewStyler.style(rootView.findViewById(R.id.txt_newpassword));
		ViewStyler.style(rootView.findViewById(R.id.txt_confirm_newpassword));
		ViewStyler.style(titleLayout);
		ViewStyler.style(titleText);
		ViewStyler.style(forgetPasswordLayout);
		ViewStyler.style(phoneNumHeadText);
		ViewStyler.style(phoneNumText);
		ViewStyler.style(phoneEdit);
		ViewStyler.style(phoneClearImage);
		ViewStyler.style(requestCodeButton);
		ViewStyler.style(validateCodeEdit);
		ViewStyler.style(validateCodeClearImage);
		ViewStyler.style(loginButton);
		rememberLayout = (LinearLayout) rootView.findViewById(R.id.ll_remember);
		ViewStyler.style(rememberLayout);
		ViewStyler.style(termsText);
		ViewStyler.style(rootView.findViewById(R.id.txt_agreement));

		titleText.setText(getResources().getString(R.string.login_shortmessage_validate));
		// The remember toggle starts checked, and updateLoginButton keeps login disabled whenever
		// it is unchecked.
		rememberToggle.setChecked(true);
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		return;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Listeners are attached before initData, so the text watcher already sees any phone
		// number that initData fills in with setText.
		bindListeners();

		initData();
		
		initProgressDialog();
	}

	final boolean checkPhoneNumber() {
		boolean checkResult = false;
		// Accepts only exactly eleven ASCII digits. For example, "13800138000" passes, while
		// "1380013800" (ten digits) or "138-0013-800" fails and shows the error text. It reads the
		// phoneNumber field, so that field must be refreshed first.
		if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.matches("^[0-9]*$") && phoneNumber.length() == 11) {
			phoneResultText.setVisibility(View.GONE);
			checkResult = true;
		} else {
			phoneResultText.setVisibility(View.VISIBLE);
		}

		return checkResult;
	}

	final boolean checkValidateCode() {
		boolean checkResult = false;
		// Any non-empty code passes, because length and format are not checked here.
		if (!StringUtils.isEmpty(validateCode)) {
			validateCodeResultText.setVisibility(View.GONE);
			checkResult = true;
		} else {
			validateCodeResultText.setVisibility(View.VISIBLE);
		}

		return checkResult;
	}

	protected void updateLoginButton() {
		phoneNumber = phoneEdit.getText().toString().trim();
		validateCode = validateCodeEdit.getText().toString().trim();

		// Enables login only when both fields are non-empty and the toggle is checked. The phone
		// format is not checked here. Clickability is switched with setClickable, so the button
		// still looks and behaves as enabled otherwise.
		if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(validateCode) && rememberToggle.isChecked()) {
			loginButton.setClickable(true);
			loginButton.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
			loginButton.setBackground(getResources().getDrawable(R.drawable.account_btn_normal));
		}
		else {
			loginButton.setClickable(false);
			loginButton.setTextColor(getResources().getColor(R.color.text_grey_new4));
			loginButton.setBackground(getResources().getDrawable(R.drawable.account_btn_disable));
		}
	}

	private void bindListeners() {
		phoneEdit.setOnFocusChangeListener(new SmsPhoneFocusListener(this));
		phoneEdit.addTextChangedListener(new SmsPhoneTextWatcher(this));
		phoneClearImage.setOnClickListener(new SmsPhoneClearClickListener(this));
		backButton.setOnClickListener(new SmsBackClickListener(this));
		loginButton.setOnClickListener(new SmsLoginClickListener(this));
		validateCodeEdit.setOnFocusChangeListener(new SmsCodeFocusListener(this));
		validateCodeEdit.addTextChangedListener(new SmsCodeTextWatcher(this));
		validateCodeClearImage.setOnClickListener(new SmsCodeClearClickListener(this));
		requestCodeButton.setOnClickListener(new SmsObtainCodeClickListener(this));
		rememberToggle.setOnClickListener(new SmsValidateClickListener(this));

		termsText.setOnClickListener(new SmsKeyboardHideClickListener(this));
	}

	final void openCustomerServiceAgreement() {
		MobileWebFragment webFragment = new MobileWebFragment();
		Bundle bundle = new Bundle();
		bundle.putString("FragmentType", "CustomerServiceAgreement");
		webFragment.setArguments(bundle);

		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Adds the web page into this fragment's own container on top of it, without replacing it,
		// and records it on the back stack so the back key removes it and shows this screen again.
		ft.add(getId(), webFragment, "webFragment");
		ft.addToBackStack(null);
		ft.commit();
	}

	private void initData() {
		// 60 second countdown for re-requesting the code, ticking every 200 ms
		validateCodeTimer = new SmsCountDownTimer(60000, 200);

		loginButton.setClickable(false);
		loginButton.setBackground(getResources().getDrawable(R.drawable.account_btn_disable));
		loginButton.setTextColor(getResources().getColor(R.color.text_grey_new4));
		session = new UserSession(getActivity());
		// getArguments() must be non-null, because the caller has to supply an argument bundle,
		// even an empty one.
		String inputAccount = this.getArguments().getString("LoginName");
		if (inputAccount != null && inputAccount.length() > 0) {
			phoneEdit.setText(inputAccount);
			phoneNumber = inputAccount;
		} else {
			String userName = session.getUsername();
			// When there is no LoginName argument and the session user is not the configured guest
			// name, the phone field is prefilled with what LoginHelper.encryptStatic returns for
			// "UserID". phoneNumber is not set in this branch, so it stays null until
			// updateLoginButton runs.
			if (!userName.equals(ConfigStore.get("GuestName"))) {
				phoneEdit.setText(LoginHelper.encryptStatic("UserID"));
			}
		}
	}

	/**
	 * Inner class, so its callbacks act directly on the enclosing fragment's requestCodeButton and
	 * resources.
	 */
	class SmsCountDownTimer extends CountDownTimer {
		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the button gets back its normal label, its normal colours
			// and its clickability.
			requestCodeButton.setText(getResources().getString(R.string.login_get_validatecode));
			requestCodeButton.setClickable(true);
			requestCodeButton.setBackground(getResources().getDrawable(R.drawable.account_btn_normal));
			requestCodeButton.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			requestCodeButton.setClickable(false);
			// The remaining time is shown in whole seconds using integer division. For example,
			// 45800 ms remaining shows 45. Ticking every 200 ms updates the label five times per
			// second, while the number shown changes only once per second.
			String countDownString = String.format(getResources().getString(R.string.count_down_clock_tip), millisUntilFinished / 1000);
			requestCodeButton.setText(countDownString);
			requestCodeButton.setBackground(getResources().getDrawable(R.drawable.account_btn_disable));
			requestCodeButton.setTextColor(getResources().getColor(R.color.text_grey_new1));
		}
	}
}
