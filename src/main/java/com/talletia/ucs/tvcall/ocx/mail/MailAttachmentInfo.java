/*
 * Read-only holder of a name plus integer size and type, defaulting to empty and zero; no setters
 * are declared.
 */
package com.talletia.ucs.tvcall.ocx.mail;

public class MailAttachmentInfo
{
    private String name = "";
    private int size = 0;
    private int type = 0;

    public String getName()
    {
        return name;
    }

    public int getSize()
    {
        return size;
    }

    public int getType()
    {
        return type;
    }
}
