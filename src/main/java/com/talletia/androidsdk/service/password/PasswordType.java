package com.talletia.androidsdk.service.password;

/**
 * Which password a change applies to; the value is the server's passwordtype.
 */
public enum PasswordType
{
    TYPE_PASSWORD_USER_LOGIN("0"), TYPE_PASSWORD_USER_LOCK("1");

    private final String value;

    PasswordType(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
