/*
 * Lets the user edit their nickname and send it to the account server. onCreate builds the
 * UserSession. onCreateView inflates the layout and fills the edit box from that session.
 * onActivityCreated then wires the listeners, so every view exists before a listener is attached.
 * A save builds a GET url whose profile parameter joins nickname, email and phone with semicolons,
 * sends it with the stored cookie, and hands the reply to NicknameChangeCallback;
 * onNicknameChanged closes the page.
 */
package com.talletia.iptvclient.android.hd.fragment;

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
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.AccountUpdateRequest;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class AccountChangeNicknameFragmentHD extends SupportFragment {

    private Button backButton;
    private Button submitButton;
    ImageView nicknameClear;
    EditText nicknameEdit;
    private TextView titleText;
    private ImageView titleTopLine;
    private ImageView titleBottomLine;
    String nickname;
    UserSession userManager;
    ProgressDialog progressDialog;
    /**
     * Created along with the fragment object and given this fragment, before onCreate runs.
     */
    Handler handler = new NicknameChangeHandler(this);

    AccountUpdateRequest userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, since initViews reads the stored nickname from it.
        userManager = new UserSession(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        View rt = inflater.inflate(R.layout.account_change_nickname_fragment_hd, null);
        initViews(rt);
        return rt;
    }

    private void initViews(View view) {
        backButton = (Button) view.findViewById(R.id.btn_back);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        titleTopLine = (ImageView) view.findViewById(com.talletia.iptvclient.android.R.id.title_top_line);
        titleBottomLine = (ImageView) view.findViewById(R.id.title_bottom_line);
        nicknameEdit = (EditText) view.findViewById(R.id.edt_nickname);
        nicknameClear = (ImageView) view.findViewById(R.id.nickname_clear);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        ViewStyler.apply(backButton);
        ViewStyler.apply(submitButton);
        ViewStyler.apply(titleTopLine);
        ViewStyler.apply(titleBottomLine);
        ViewStyler.apply(nicknameEdit);
        ViewStyler.apply(nicknameClear);
        ViewStyler.apply(titleText);

        titleText.setText(R.string.nickname);
        // Starts from the nickname stored in the session, so the box shows the current value when
        // the page opens.
        nicknameEdit.setText(userManager.getNickname());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound here rather than in onCreate, because the view fields are only assigned once
        // onCreateView has run.
        bindListeners();
    }

    private void bindListeners() {
        nicknameEdit.setOnFocusChangeListener(new AccountNicknameFocusListener(this));
        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
        backButton.setOnClickListener(new NicknameClickListener(this));
        nicknameClear.setOnClickListener(new NicknameClearListener(this));
        submitButton.setOnClickListener(new NicknameSaveClickListener(this));
    }

    /**
     * Saves the typed nickname as the save button does: checked first, then sent.
     */
    void saveNickname() {
        new NicknameSaveClickListener(this).onClick(submitButton);
    }

    /**
     * The server took the new nickname: the page closes.
     */
    void onNicknameChanged() {
        goBack();
    }

    //更新用户信息
    void saveNickname(AccountUpdateRequest userInfo) {
        // Null or empty fields become "", so profile always has three parts: nickname Ann, no
        // email and phone 123 give Ann;;123.
        String nick = userInfo.getNickname();
        String email = userInfo.getEmail();
        String phone = userInfo.getPhone();
        String profile = "";
        if (TextUtils.isEmpty(nick)) {
            nick = "";
        }
        if (TextUtils.isEmpty(email)) {
            email = "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        profile = nick + ";" + email + ";" + phone;
        String url = "http://{ipadd:port}/ottusermod".replace("{ipadd:port}",
                LoginHelper.decryptStatic("IMP_Host_IP") + ":" + LoginHelper.decryptStatic("IMP_Host_Port"));
        String query = "?ottuserid=" + userInfo.getUserId();
        query += "&profile=" + profile;
        query += "&actiontype=" + userInfo.getActionType();
        // the user token is kept out of the logged url
        String logUrl = url + query;
        query += "&userToken=" + userInfo.getUserToken();
        url = url + query;
        Logger.debug("AccountChangeNicknameFragmentHD", "changeNickName url=" + logUrl);
        HttpRequest request = new HttpRequest();
        // Sends the session cookie from ServerConfig and declares gbk in a charset header.
        request.setHeader("Cookie", ServerConfig.getCookie());
        request.setHeader("charset", "gbk");
        // Asynchronous: NicknameChangeCallback gets this fragment and handles the reply, and this
        // method returns without waiting for it.
        request.request(url, "GET", new NicknameChangeCallback(this));
    }

}
