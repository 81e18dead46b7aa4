package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMenuInfo
{
    private Object commandid;
    private Object priority;
    private Object title;
    private Object type;

    public Object getCommandid()
    {
        return commandid;
    }

    public void setCommandid(Object commandid)
    {
        this.commandid = commandid;
    }

    public Object getPriority()
    {
        return priority;
    }

    public void setPriority(Object priority)
    {
        this.priority = priority;
    }

    public Object getTitle()
    {
        return title;
    }

    public void setTitle(Object title)
    {
        this.title = title;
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
