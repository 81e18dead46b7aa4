package com.talletia.androidsdk.service.bean;

/**
 * A request for an SMS verification code sent to a phone number; type tells what it is for.
 */
public class SMSCodeReq
{
    private final String phoneNumber;

    private final String type;

    public SMSCodeReq(String phoneNumber, String type)
    {
        this.phoneNumber = phoneNumber;
        this.type = type;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getType()
    {
        return type;
    }
}
