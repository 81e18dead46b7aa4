package com.talletia.sdk.mail.info;

public class ZteMailAttachmentInfo
{
    private Object name;
    private Object size;
    private Object type;

    public Object getName()
    {
        return name;
    }

    public void setName(Object name)
    {
        this.name = name;
    }

    public Object getSize()
    {
        return size;
    }

    public void setSize(Object size)
    {
        this.size = size;
    }

    public Object getType()
    {
        return type;
    }

    public void setType(Object type)
    {
        this.type = type;
    }
}
