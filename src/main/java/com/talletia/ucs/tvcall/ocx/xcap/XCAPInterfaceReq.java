package com.talletia.ucs.tvcall.ocx.xcap;

public class XCAPInterfaceReq
{
    private String sessionID = "";
    private Object tXcapReqInfo;

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public Object gettXcapReqInfo()
    {
        return tXcapReqInfo;
    }

    public void settXcapReqInfo(Object tXcapReqInfo)
    {
        this.tXcapReqInfo = tXcapReqInfo;
    }
}
