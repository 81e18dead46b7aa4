/*
 * Describes one mail attachment by name, size and a numeric type. Size is an int, so it cannot
 * hold a value above Integer.MAX_VALUE, and nothing checks it.
 */
package com.talletia.sdk.mail.info;

public class ZteMailAttachmentInfo
{
    private String name = "";
    private int size = 0;
    private int type = 0;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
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
