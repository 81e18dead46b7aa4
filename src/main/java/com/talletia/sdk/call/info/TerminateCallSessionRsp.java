/*
 * Holds one answer to ending a click-to-dial session, which ClickCallNative fills from the engine
 * callback. Strings start empty and the return code starts at zero, so a field that was never set
 * does not read as null.
 */
package com.talletia.sdk.call.info;

/**
 * Answer to ending a click-to-dial session: return code (0 is success), error code, message and session id.
 */
public class TerminateCallSessionRsp
{
    private String errorCode = "";
    /**
     * No setter exists for this field, so it stays empty.
     */
    private String message = "";
    private int returncode = 0;
    private String sessionid = "";

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getMessage()
    {
        return message;
    }

    public int getReturncode()
    {
        return returncode;
    }

    public void setReturncode(int returncode)
    {
        this.returncode = returncode;
    }

    public String getSessionid()
    {
        return sessionid;
    }

    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }
}
