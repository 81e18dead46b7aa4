/*
 * Plain holder for a user's id, account, token, contact details, nickname, avatar and device id,
 * all set through setters.
 */
package com.talletia.iptvclient.android.model;

/**
 * Not Serializable; userId is the only field with a getter.
 */
public class UserInfo {
    private String userId;
    private String account;
    private String token;
    private String mobile;
    private String email;
    private String nickname;
    private String avatar;
    private String deviceId;

    public String getUserId() {
        return userId;
    }

    /**
     * Stored as given; null and empty ids are accepted.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
