package com.talletia.ucs.tvcall.ocx.xcap;

/**
 * An XCAP request of the logged-in user (RFC 4825): the request info and the id the SDK gives it.
 */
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
