/*
 * Holds one answer from the XCAP server: the HTTP status code, entity tag, content type and body,
 * plus a session ID and a ResultInfo. Nothing is computed; each setter stores its argument as
 * given, null included, and each getter returns it.
 */
package com.talletia.ucs.tvcall.ocx.xcap;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

/**
 * Answer of the XCAP server: HTTP status, entity tag, content type and body of the document or node.
 */
public class XCAPInterfaceResp
{
    private String body = "";
    private String contentType = "";
    /**
     * Unlike the other fields this one starts as null, so callers must check it until
     * setResultInfo runs.
     */
    private ResultInfo resultInfo;
    private String sessionID = "";
    /**
     * Zero marks a response whose status was never set, since no HTTP status has that value.
     */
    private int statusCode = 0;
    private String eTag = "";

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public String geteTag()
    {
        return eTag;
    }

    public void seteTag(String eTag)
    {
        this.eTag = eTag;
    }
}
