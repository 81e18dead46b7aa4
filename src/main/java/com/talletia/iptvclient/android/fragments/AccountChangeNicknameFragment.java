/*
 * Screen for editing the nickname. It fills an edit field from userInfo.getNickname() and wires
 * focus, text-change, clear, back and save listeners. submitNickname joins nickname, email and
 * phone into one semicolon-separated profile string and sends it in a form POST to an ottusermod
 * endpoint. The host and port of that endpoint come from LoginHelper. It then sends one of three
 * message codes to a Handler. userInfo is created in onCreate and must exist before bindViews
 * reads it. Listeners are attached in onActivityCreated, once the view fields are set.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.account.AccountUpdateRequest;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AccountChangeNicknameFragment extends SupportFragment {
	EditText nicknameEdit;
	ImageView clearButton;
	/**
	 * submitNickname dismisses this dialog on both its success and error paths, so it must be
	 * assigned before submitNickname runs.
	 */
	ProgressDialog mProgressDialog;
	UserSession userInfo;
	String nickName;
	AccountUpdateRequest profile;
	AccountUpdateRequest userProfile;
	/** 成功*/
	static final int MSG_CHANGE_OK = 0;
	/** 失败 */
	static final int MSG_CHANGE_BAD = 1;
	/** 服务器事变 */
	static final int MSG_SERVER_ERROR = 2;
	private Button backButton;
	private Button submitButton;
	private ImageView titleTopLine;
	private ImageView titleBottomLine;
	private TextView titleText;
	/**
	 * Created when the fields are initialised, so it exists before any lifecycle method runs.
	 * submitNickname posts its result codes here, and AccountNicknameHandler decides how to handle
	 * them.
	 */
	private Handler handler = new AccountNicknameHandler(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because bindViews reads the nickname from userInfo.
        // The lifecycle calls onCreate first.
        userInfo = new UserSession(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root means the root layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.account_change_nickname_fragment, null);
        bindViews(view);
        return view;
    }

	private void bindViews(View view) {
		backButton = (Button) view.findViewById(R.id.btn_back);
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		// title_top_line is looked up through a different R class from the other ids here.
		titleTopLine = (ImageView) view.findViewById(com.talletia.iptvclient.android.R.id.title_top_line);
		titleBottomLine = (ImageView) view.findViewById(R.id.title_bottom_line);
		nicknameEdit = (EditText) view.findViewById(R.id.edt_nickname);
		clearButton = (ImageView) view.findViewById(R.id.nickname_clear);
		titleText = (TextView) view.findViewById(R.id.title_txt);

		ViewStyler.style(backButton);
		ViewStyler.style(submitButton);
		ViewStyler.style(titleTopLine);
		ViewStyler.style(titleBottomLine);
		ViewStyler.style(nicknameEdit);
		ViewStyler.style(clearButton);
		ViewStyler.style(titleText);

		titleText.setText(R.string.nickname);
		nicknameEdit.setText(userInfo.getNickname());
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		// Listeners are attached here, and by this point bindViews has assigned every field they
		// use.
		bindListeners();
    }

	private void bindListeners() {
		nicknameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
		nicknameEdit.addTextChangedListener(new ClearButtonWatcher(this));
		backButton.setOnClickListener(new NicknameBackClickListener(this));
		clearButton.setOnClickListener(new AccountChangeNicknameClearClickListener(this));
		submitButton.setOnClickListener(new NicknameSaveClickListener(this));
	}

	/**
	 * Makes a blocking HTTP call, and Android does not allow network calls on the main thread, so
	 * this must run on a worker thread. The three result codes are sent to handler, which lets the
	 * outcome be handled on the Handler's own thread.
	 */
	void submitNickname(AccountUpdateRequest accountUpdate) {
		String nicknamePart = accountUpdate.getNickname() ;
		String emailPart = accountUpdate.getEmail();
		String phonePart = accountUpdate.getPhone();
		// TextUtils.isEmpty treats null as empty too. An empty part is replaced by a fixed
		// placeholder token, so the profile always has three non-empty parts. For example,
		// nickname "Tom", no email and phone "123" give Tom;token;123.
		if (TextUtils.isEmpty(nicknamePart)) {
			nicknamePart = "%23%23%23%23";
		}
		if (TextUtils.isEmpty(emailPart)) {
			emailPart = "%23%23%23%23";
		}
		if (TextUtils.isEmpty(phonePart)) {
			phonePart = "%23%23%23%23";
		}
		// The parts are always ordered nickname, email, phone.
		String profile = nicknamePart + ";" + emailPart +";" + phonePart;
		String imip = LoginHelper.decryptStatic("IMP_Host_IP");
		String impPort = LoginHelper.decryptStatic("IMP_Host_Port");
		String url = "http://{ipadd:port}/ottusermod".replace("{ipadd:port}", imip + ":" + impPort);
		HttpPost request = new HttpPost(url);

		List<NameValuePair> list = new ArrayList<NameValuePair>();

		list.add(new BasicNameValuePair("ottuserid", accountUpdate.getUserId()));
		// Every '#' in the profile is replaced by %23 before the list is form-encoded.
		list.add(new BasicNameValuePair("profile", profile.replaceAll("#", "%23")));
		list.add(new BasicNameValuePair("actiontype", accountUpdate.getActionType()));
		list.add(new BasicNameValuePair("userToken", accountUpdate.getUserToken()));

		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			// The form body uses the GBK charset, so any non-ASCII characters in the nickname are
			// sent in that encoding.
			request.setEntity(new UrlEncodedFormEntity(list, "GBK"));
			HttpResponse response = httpClient.execute(request);
			// The dialog is dismissed as soon as any response arrives, before the status code is
			// checked.
			mProgressDialog.dismiss();
			int httpCode = response.getStatusLine().getStatusCode();
			// Only an HTTP 200 response is parsed. Any other status is reported as
			// MSG_SERVER_ERROR without reading the body.
			if (httpCode == HttpStatus.SC_OK) {
				String returnContent = EntityUtils.toString(response.getEntity());
				JSONObject object = new JSONObject(returnContent);
				// getString throws JSONException if returncode is missing, and the catch below
				// turns that into MSG_SERVER_ERROR.
				String returncode = object.getString("returncode");
				Logger.info("AccountChangeNicknameFragment", "Change Nickname result=" + returncode);

				// Only the exact string "0" counts as success. Every other return code becomes
				// MSG_CHANGE_BAD.
				if ("0".equals(returncode)) {
					handler.sendEmptyMessage(MSG_CHANGE_OK);
				} else {
					handler.sendEmptyMessage(MSG_CHANGE_BAD);
				}
			} else {
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
			}
		} catch (Exception e) {
			// Network, encoding and JSON failures all end here and are reported the same way, as
			// MSG_SERVER_ERROR.
			e.printStackTrace();
			mProgressDialog.dismiss();
			handler.sendEmptyMessage(MSG_SERVER_ERROR);
		} finally {
			// Shutting down the connection manager releases the client's connections on every
			// path. A new client is created on each call.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
