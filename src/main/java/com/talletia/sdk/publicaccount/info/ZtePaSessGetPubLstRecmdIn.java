package com.talletia.sdk.publicaccount.info;

public class ZtePaSessGetPubLstRecmdIn
{
    private int pageNum = 0;
    private int pageSize = 0;
    private int type = 0;

    public int getPageNum()
    {
        return pageNum;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public int getType()
    {
        return type;
    }
}
