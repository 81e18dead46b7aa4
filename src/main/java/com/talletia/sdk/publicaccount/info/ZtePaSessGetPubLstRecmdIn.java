/*
 * Mutable holder of three int fields, pageNum, pageSize and type, each with a getter and setter
 * and no logic.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaSessGetPubLstRecmdIn
{
    /**
     * All three start at 0, and the setters accept any int, zero or negative included, without
     * range checks.
     */
    private int pageNum = 0;
    private int pageSize = 0;
    private int type = 0;

    public int getPageNum()
    {
        return pageNum;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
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
