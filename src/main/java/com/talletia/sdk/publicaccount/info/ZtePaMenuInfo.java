package com.talletia.sdk.publicaccount.info;

public class ZtePaMenuInfo
{
    private String commandid = "";
    private int priority = 0;
    private String title = "";
    private int type = 0;

    public void setCommandid(String commandid)
    {
        this.commandid = commandid;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
