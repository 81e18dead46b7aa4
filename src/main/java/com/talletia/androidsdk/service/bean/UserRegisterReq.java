package com.talletia.androidsdk.service.bean;

/**
 * A new user's registration: account, phone number, nick name and password.
 */
public class UserRegisterReq
{
    private final String account;

    private final String phoneNumber;

    private final String nickName;

    private String password = "";

    public UserRegisterReq(String account, String phoneNumber, String nickName)
    {
        this.account = account;
        this.phoneNumber = phoneNumber;
        this.nickName = nickName;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getAccount()
    {
        return account;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getPassword()
    {
        return password;
    }
}
