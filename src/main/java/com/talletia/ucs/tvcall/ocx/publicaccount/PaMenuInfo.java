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

    public Object getPriority()
    {
        return priority;
    }

    public Object getTitle()
    {
        return title;
    }

    public Object getType()
    {
        return type;
    }
}
