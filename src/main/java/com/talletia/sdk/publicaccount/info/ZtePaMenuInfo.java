package com.talletia.sdk.publicaccount.info;

public class ZtePaMenuInfo
{
    private Object commandid;
    private Object priority;
    private Object title;
    private Object type;

    public void setCommandid(Object commandid)
    {
        this.commandid = commandid;
    }

    public void setPriority(Object priority)
    {
        this.priority = priority;
    }

    public void setTitle(Object title)
    {
        this.title = title;
    }

    public void setType(Object type)
    {
        this.type = type;
    }
}
