/*
 * Fills the static ITVLiveHomeFragment.currentUser from a live login reply. Only code "0000" with
 * a userInfo object creates a new User, copying each field with optString, so missing fields
 * become empty strings. Unparsable data and transport failures set currentUser to null. Any other
 * code, or a missing userInfo, leaves the previous value as it was.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.live.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements HttpRequest.DataCallback{

    final ITVLiveHomeFragment fragment;

    LoginCallback(ITVLiveHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("ITVLiveHomeFragment" ,  "LiveLoginRequest returned");
        Logger.info("ITVLiveHomeFragment" ,  "LiveLoginRequest returned");

        JSONObject json;
        try {
            // Only this constructor can raise the JSONException below; optString and optJSONObject
            // return defaults instead of throwing.
            json = new JSONObject(data);
            String returnCode = json.optString("code");
            if (TextUtils.equals("0000", returnCode)) {
                JSONObject userInfo = json.optJSONObject("userInfo");
                if (userInfo != null)
                {
                    User currentUser = new User();// 获取用户信息
                    // The static is assigned before the setters run; they all act on the same
                    // object, so it holds the filled user once this method returns.
                    ITVLiveHomeFragment.currentUser = currentUser;
                    currentUser.setAccount(userInfo.optString("account"));// 用户账号
                    currentUser.setAccountId(userInfo.optString("accountId"));// 用户id
                    currentUser.setAge(userInfo.optString("age"));// 用户年龄
                    currentUser.setBigPic(userInfo.optString("bigPic"));// 用户头像
                    currentUser.setCity(userInfo.optString("city"));// 用户地市
                    currentUser.setIdCardNo(userInfo.optString("idCardNo"));// 用户身份证号码
                    currentUser.setIsCertification(userInfo.optString("isCertification"));// 是否实名认证
                    currentUser.setLastLoginTime(userInfo.optString("lastLoginTime"));// 最后登录时间
                    currentUser.setMobileNum(userInfo.optString("mobileNum"));// 绑定手机号码
                    currentUser.setNickName(userInfo.optString("nickName"));// 用户昵称
                    currentUser.setProvince(userInfo.optString("province"));// 所在省份
                    currentUser.setRealName(userInfo.optString("realName"));// 真实姓名
                    currentUser.setRoomId(userInfo.optString("roomId"));// 用户房间号
                    currentUser.setSex(userInfo.optString("sex"));// 性别
                    currentUser.setSignature(userInfo.optString("signature"));// 用户个性签名等
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("ITVLiveHomeFragment", "[cast_error] return data is not a json object");
            ITVLiveHomeFragment.currentUser = null;
        }

    }

    @Override
    public void onFailReturn(int errorCode, String msg) {
        Logger.error("ITVLiveHomeFragment", "[cast_error] Live login Request errorcode:"
                + errorCode + ",errormsg:" + msg);
        // With the user cleared, ITVLivingOnAirFragment later loads no header photo or badge.
        ITVLiveHomeFragment.currentUser = null;
    }

}
