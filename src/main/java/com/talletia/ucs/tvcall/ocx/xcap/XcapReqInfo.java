/*
 * Carries the inputs for one XCAP request: the HTTP method, the AUID, document name and node
 * selector that pick the target, and the body with its content type. It is a plain mutable bean
 * with no checks, so any method string or selector is kept as given.
 */
package com.talletia.ucs.tvcall.ocx.xcap;

/**
 * One XCAP request: HTTP method, document selector (AUID, document, node), body and content type.
 */
public class XcapReqInfo
{
    /**
     * Each field starts as an empty string rather than null, so a request built with only some
     * setters still returns non-null values from the other getters.
     */
    private String auid = "";
    private String body = "";
    private String contentType = "";
    private String documentName = "";
    private String method = "";
    private String nodeSelector = "";

    public String getAuid()
    {
        return auid;
    }

    public void setAuid(String auid)
    {
        this.auid = auid;
    }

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

    public String getDocumentName()
    {
        return documentName;
    }

    public void setDocumentName(String documentName)
    {
        this.documentName = documentName;
    }

    public String getMethod()
    {
        return method;
    }

    public void setMethod(String method)
    {
        this.method = method;
    }

    public String getNodeSelector()
    {
        return nodeSelector;
    }

    public void setNodeSelector(String nodeSelector)
    {
        this.nodeSelector = nodeSelector;
    }
}
