package com.talletia.iptvclient.android.baseclient.account;

/**
 * A change of the user's profile for the IMP server (/ottusermod): the user, the token, the
 * action type ("1" modify) and the profile's parts (nickname, e-mail, phone).
 */
public class AccountUpdateRequest
{
    private String userId;
    private String userToken;
    private String actionType;
    private String nickname;
    private String email;
    private String phone;

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserToken()
    {
        return userToken;
    }

    public void setUserToken(String userToken)
    {
        this.userToken = userToken;
    }

    public String getActionType()
    {
        return actionType;
    }

    public void setAction(String action)
    {
        this.actionType = action;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getEmail()
    {
        return email;
    }

    public String getPhone()
    {
        return phone;
    }
}
