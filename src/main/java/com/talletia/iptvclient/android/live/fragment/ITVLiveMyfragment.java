/*
 * Shows the logged-in user's profile page for the live section: a styled title bar, a header with
 * avatar, nickname and signature, a row of live, attention and popularity counts, and a menu of
 * items. Views are found and styled in onCreateView, and the ones filled later are kept in fields.
 * onActivityCreated then calls loadUserInfo, which needs a network connection and a logged-in
 * ITVLiveHomeFragment.currentUser before it sends a UserInfoRequest with a MyUserInfoCallback
 * holding this fragment. parseUser turns a response body into a User, and showUser writes one into
 * the kept views. Tapping the live count posts a records fragment on the EventBus.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;
import com.talletia.iptvclient.android.live.util.NetworkUtils;
import com.talletia.iptvclient.android.live.request.UserInfoRequest;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.androidsdk.log.Logger;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @ClassName: ITVLiveMyfragment
 * @Description: 个人信息
 */
public class ITVLiveMyfragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from getActivity() in onCreate and used as the context for the network check and for
     * Glide; the cast assumes the host is a MainActivityNew.
     */
    private MainActivityNew mainActivity;

    User currentUser;

    /**
     * Header and count views are kept as fields because showUser fills them after the views are
     * built; each stays null until onCreateView has run.
     */
    private ImageView avatar;
    private TextView nicknameText;
    private ImageView vipIcon;
    private TextView signatureText;
    private TextView liveCountText;
    private TextView careCountText;
    private TextView popCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivityNew) getActivity();
        currentUser = new User();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each init method finds its widgets in this inflated view, so all four must run before it
        // is returned; attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.itvlive_my, container, false);
        initTitleBar(view);
        initHeader(view);
        initLiveCounts(view);
        initFavouriteMenu(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until here, after onCreateView has filled the view fields that showUser
        // writes to.
        loadUserInfo();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(View view) {
        // Most title widgets are looked up inside the title_my frame, while title_rlayout and the
        // divider are looked up from the whole page view.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.title_my);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
        Button menuBtn = (Button) frameLayout.findViewById(R.id.btnSideMenu);
        LinearLayout logoLayout = (LinearLayout) frameLayout.findViewById(R.id.logo_layout);
        ImageView backwardBtn = (ImageView) frameLayout.findViewById(R.id.logo_back);
        View line = frameLayout.findViewById(R.id.logo_line);

        TextView titleTxt = (TextView) frameLayout.findViewById(R.id.title_txt);
        ImageView searchBtn = (ImageView) frameLayout.findViewById(R.id.btnSearch);
        ImageView remote = (ImageView) frameLayout.findViewById(R.id.btnRemote);
        ImageView scan = (ImageView) frameLayout.findViewById(R.id.btnScan);
        ImageView divider = (ImageView) view.findViewById(R.id.img_divider);

        ViewStyler.applyStyle(divider);
        ViewStyler.applyStyle(frameLayout);
        ViewStyler.applyStyle(layout);
        ViewStyler.applyStyle(menuBtn);
        ViewStyler.applyStyle(logoLayout);
        ViewStyler.applyStyle(titleTxt);
        ViewStyler.applyStyle(line);
        ViewStyler.applyStyle(backwardBtn);
        ViewStyler.applyStyle(searchBtn);
        ViewStyler.applyStyle(remote);
        ViewStyler.applyStyle(scan);

        // After styling, only the title text and the search button stay visible: the logo line,
        // side menu, back, scan and remote buttons are hidden.
        line.setVisibility(View.GONE);
        menuBtn.setVisibility(View.GONE);
        backwardBtn.setVisibility(View.GONE);
        titleTxt.setText("我");
        scan.setVisibility(View.GONE);
        remote.setVisibility(View.GONE);
        //显示搜索栏
        searchBtn.setVisibility(View.VISIBLE);
        searchBtn.setOnClickListener(this);
    }

    /**
     * 初始化头部信息
     */
    private void initHeader(View view) {
        RelativeLayout header = (RelativeLayout) view.findViewById(R.id.rl_header);
        LinearLayout nameBlock = (LinearLayout) view.findViewById(R.id.ll_header);
        RelativeLayout photoFrame = (RelativeLayout) view.findViewById(R.id.rl_header_photo);
        ViewStyler.applyStyle(header);
        ViewStyler.applyStyle(nameBlock);
        ViewStyler.applyStyle(photoFrame);

        // avatar, vipIcon, nicknameText and signatureText go into fields for showUser; the arrow
        // and divider below are only styled.
        avatar = (ImageView) view.findViewById(R.id.img_header_photo);//头像
        vipIcon = (ImageView) view.findViewById(R.id.img_header_v);//vip图标
        ViewStyler.applyStyle(avatar);
        ViewStyler.applyStyle(vipIcon);
        nicknameText = (TextView) view.findViewById(R.id.txt_nickname);//用户昵称
        signatureText = (TextView) view.findViewById(R.id.signature);//个性签名
        ViewStyler.applyStyle(nicknameText);
        ViewStyler.applyStyle(signatureText);
        ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
        ImageView divider = (ImageView) view.findViewById(R.id.dividerline_two); //分割线
        ViewStyler.applyStyle(arrow);
        ViewStyler.applyStyle(divider);
        header.setOnClickListener(this);
    }

    /**
     * 初始化直播个数
     */
    private void initLiveCounts(View view) {
        LinearLayout countsRow = (LinearLayout) view.findViewById(R.id.ll_live);
        ViewStyler.applyStyle(countsRow);
        // Of the three count views, only the live count's surrounding item gets a click listener,
        // and its id rl_number_live is the case handled in onClick.
        careCountText = (TextView) view.findViewById(R.id.number_care);// 关注数
        liveCountText = (TextView) view.findViewById(R.id.number_live);// 直播数
        RelativeLayout liveCountItem = (RelativeLayout) view.findViewById(R.id.rl_number_live);
        liveCountItem.setOnClickListener(this);
        popCountText = (TextView) view.findViewById(R.id.number_pop);// 人气数
        ImageView divider = (ImageView) view.findViewById(R.id.dividerline_three);//分割线
        ViewStyler.applyStyle(divider);
    }

    /**
     * 初始化收藏供等菜单
     */
    private void initFavouriteMenu(View view) {
        //我的收藏
        RelativeLayout favouriteItem = (RelativeLayout) view.findViewById(R.id.my_favourite);
        // Each of the three menu rows gets the same treatment: style the row, its arrow and its
        // divider, then register this fragment as its click listener.
        ImageView favouriteArrow = (ImageView) view.findViewById(R.id.arrow_favorite);//箭头
        ImageView favouriteDivider = (ImageView) view.findViewById(R.id.divider_favorite);
        ViewStyler.applyStyle(favouriteItem);
        ViewStyler.applyStyle(favouriteArrow);
        ViewStyler.applyStyle(favouriteDivider);
        favouriteItem.setOnClickListener(this);
        //我赞过
        RelativeLayout praiseItem = (RelativeLayout) view.findViewById(R.id.my_prasie);
        ImageView praiseArrow = (ImageView) view.findViewById(R.id.arrow_praise);//箭头
        ImageView praiseDivider = (ImageView) view.findViewById(R.id.divider_praise);
        ViewStyler.applyStyle(praiseItem);
        ViewStyler.applyStyle(praiseArrow);
        ViewStyler.applyStyle(praiseDivider);
        praiseItem.setOnClickListener(this);
        //私信
        RelativeLayout lettersItem = (RelativeLayout) view.findViewById(R.id.my_letters);
        ImageView lettersArrow = (ImageView) view.findViewById(R.id.arrow_letters);//箭头
        ImageView lettersDivider = (ImageView) view.findViewById(R.id.divider_letters);
        ViewStyler.applyStyle(lettersItem);
        ViewStyler.applyStyle(lettersArrow);
        ViewStyler.applyStyle(lettersDivider);
        lettersItem.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The records case builds a new ITVLiveRecordsfragment on each click and posts it, wrapped
        // in a FragmentEvent, to the default EventBus; this fragment does not show it itself and
        // relies on a subscriber to do so.
        switch (view.getId()) {

            case R.id.rl_number_live: //直播记录
                ITVLiveRecordsfragment recordsfragment = new ITVLiveRecordsfragment();
                FragmentEvent fragmentEvent = new FragmentEvent();
                fragmentEvent.setFragment(recordsfragment);
                EventBus.getDefault().post(fragmentEvent);
                break;

        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {

        // Network is checked before login, so with no connection the user sees only the network
        // toast even when not logged in; either failed check shows a toast and returns without
        // sending anything.
        if (!NetworkUtils.isNetworkAvailable(mainActivity)) {
            ToastMessenger.getInstance().showText("网络连接异常，请联网后再试！");
            return;
        }

        if (ITVLiveHomeFragment.currentUser == null) {
            //用户登录信息为空
            ToastMessenger.getInstance().showText("用户没有登录，请先登录系统");
            return;
        }

        UserInfoRequest request = new UserInfoRequest();
        // The login token serves twice: as the account id, and as the text that
        // SDKUtil.encryptionAES encrypts, with a key from ImageUrlUtils.getRandomKey(4), to build
        // the auth info.
        request.setAccountId(ITVLiveHomeFragment.currentUser
                .getToken());
        try {
            String auth = SDKUtil.encryptionAES(
                    ITVLiveHomeFragment.currentUser
                            .getToken(), "",
                    ImageUrlUtils.getRandomKey(4));
            // If UTF-8 encoding throws, the catch only prints the stack trace, leaving authinfo
            // unset, and the request below is still sent.
            auth = URLEncoder.encode(auth, "utf-8");
            request.setAuthinfo(auth);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The reply is handled by MyUserInfoCallback, which is given this fragment; nothing here
        // waits for it.
        request.send(new MyUserInfoCallback(this));

    }

    /**
     * Does nothing for a null user. The avatar is loaded by Glide from the big picture URL into
     * the avatar view.
     */
    void showUser(User user) {
        if (user != null) {
            String avatarUrl = user.getBigPic();
            Glide.with(mainActivity).load(avatarUrl).into(avatar);
            // The VIP icon is set only when certification equals "1"; otherwise the image the
            // layout gives it is left in place.
            if (user.getIsCertification().equals("1")) {
                vipIcon.setImageResource(R.drawable.v_pop);
            }
            nicknameText.setText(user.getNickName());
            signatureText.setText(user.getSignature());
            // A count is shown as given only when it is all digits. Null, empty or text such as
            // "-1" or "1.5" shows "0". The attention count goes to careCountText and the
            // popularity to popCountText.
            String liveCount = isNumeric(user.getLiveCount()) ? user.getLiveCount() : "0";
            liveCountText.setText(liveCount);
            String attentionCount = isNumeric(user.getAttentionCount()) ? user.getAttentionCount() : "0";
            careCountText.setText(attentionCount);
            String popularity = isNumeric(user.getPopularity()) ? user.getPopularity() : "0";
            popCountText.setText(popularity);
        }
    }

    /**
     * 判断是否为数字
     */
    private boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) return false;
        // The pattern allows zero digits, so the empty check above is what makes "" false;
        // matches() needs the whole string to be digits, so "42" is true and "4 2" or "-1" is
        // false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    /**
     * 解析返回json 的 User 实体类
     *
     * @return User model
     */
    User parseUser(String json) {
        // Starts from an empty User, which is what comes back when the code field is not "0000" or
        // when parsing throws.
        User user = new User();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errorCode = jsonObject.optString("code");
            // optString yields an empty string for a missing code, so a body with no code takes
            // the else branch and is only logged.
            if (errorCode.equals("0000")) {
                JSONObject userInfo = jsonObject.optJSONObject("userInfo");
                // On success the result is whatever LiveJsonParser.parseUser builds from the
                // userInfo object, replacing the empty User.
                user = LiveJsonParser.parseUser(userInfo);
            } else {
                String errorMsg = jsonObject.optString("message");
                Logger.d("ITVLiveMyfragment", "[cast_error] errorcode:" + errorCode
                        + ",errormsg:" + errorMsg);
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON, is caught here and the empty User is
            // returned.
            e.printStackTrace();

        }
        return user;
    }
}
