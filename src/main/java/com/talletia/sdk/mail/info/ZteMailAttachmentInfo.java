package com.talletia.sdk.mail.info;

public class ZteMailAttachmentInfo
{
    private Object name;
    private Object size;
    private Object type;

    public void setName(Object name)
    {
        this.name = name;
    }

    public void setSize(Object size)
    {
        this.size = size;
    }

    public void setType(Object type)
    {
        this.type = type;
    }
}
