package com.talletia.ucs.tvcall.ocx.xcap;

public class XCAPInterfaceReq
{
    private String sessionID = "";
    private XcapReqInfo tXcapReqInfo;

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public XcapReqInfo gettXcapReqInfo()
    {
        return tXcapReqInfo;
    }

    public void settXcapReqInfo(XcapReqInfo tXcapReqInfo)
    {
        this.tXcapReqInfo = tXcapReqInfo;
    }
}
