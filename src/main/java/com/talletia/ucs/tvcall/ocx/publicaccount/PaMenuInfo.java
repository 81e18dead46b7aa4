/*
 * Describes one menu item by commandid, priority, title and type. All four are getter-only and
 * start as empty strings or 0.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMenuInfo
{
    private String commandid = "";
    private int priority = 0;
    private String title = "";
    private int type = 0;

    public String getCommandid()
    {
        return commandid;
    }

    public int getPriority()
    {
        return priority;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }
}
