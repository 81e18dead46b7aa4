/*
 * Holds a registration. Account, phone number and nick name are fixed at construction, while the
 * password and SMS code are set afterwards through their setters.
 */
package com.talletia.androidsdk.service.bean;

/**
 * A new user's registration: account, phone number, nick name, password and the SMS code sent to
 * the phone number.
 */
public class UserRegisterReq
{
    private final String account;

    private final String phoneNumber;

    private final String nickName;

    /**
     * Starts as "" rather than null, so getPassword returns "" until setPassword is called. The
     * same holds for smsCode and getSmsCode.
     */
    private String password = "";

    private String smsCode = "";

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

    public void setSmsCode(String smsCode)
    {
        this.smsCode = smsCode;
    }

    public String getSmsCode()
    {
        return smsCode;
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
