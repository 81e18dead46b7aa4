package com.talletia.androidsdk.service.login;

/**
 * How the user logs in; the value is the server's logintype.
 */
public enum LoginType
{
    TYPE_PASSWORD_LOGIN("1"), TYPE_SMS_LOGIN("2");

    private final String value;

    LoginType(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
