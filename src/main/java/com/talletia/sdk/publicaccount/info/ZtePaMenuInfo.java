/*
 * Mutable holder for one menu entry: four fields with plain getters and setters and no logic.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaMenuInfo
{
    private String commandid = "";
    /**
     * priority and type start at 0 and take any int; nothing here sorts entries by priority or
     * checks type against a known set.
     */
    private int priority = 0;
    private String title = "";
    private int type = 0;

    public String getCommandid()
    {
        return commandid;
    }

    public void setCommandid(String commandid)
    {
        this.commandid = commandid;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
