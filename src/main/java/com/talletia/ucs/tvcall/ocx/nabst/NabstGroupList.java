/*
 * Holds a byte count beside an array of group names; the array starts null, and setting the count
 * never resizes or checks the array.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGroupList
{
    private byte groupCount = 0;
    private String[] groupNameArray;

    public void setGroupCount(byte groupCount)
    {
        this.groupCount = groupCount;
    }

    public String[] getGroupNameArray()
    {
        return groupNameArray;
    }

    public void setGroupNameArray(String[] groupNameArray)
    {
        this.groupNameArray = groupNameArray;
    }
}
