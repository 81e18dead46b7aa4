package com.talletia.ucs.tvcall.ocx.mail;

public class MailAttachmentInfo
{
    private Object name;
    private Object size;
    private Object type;

    public Object getName()
    {
        return name;
    }

    public Object getSize()
    {
        return size;
    }

    public Object getType()
    {
        return type;
    }
}
