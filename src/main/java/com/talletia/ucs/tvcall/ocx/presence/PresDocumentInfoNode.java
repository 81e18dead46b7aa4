/*
 * Holds a documentType int and an eTag string for one document. They start at 0 and empty, and
 * each setter replaces its field as given.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresDocumentInfoNode
{
    private int documentType = 0;
    private String eTag = "";

    public int getDocumentType()
    {
        return documentType;
    }

    public void setDocumentType(int documentType)
    {
        this.documentType = documentType;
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
