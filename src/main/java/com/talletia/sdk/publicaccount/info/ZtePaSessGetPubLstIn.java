/*
 * Holds the parameters of a public-account list search: a keyword and int order, page number and
 * page size.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaSessGetPubLstIn
{
    private String keyword;
    
    /**
     * Java defaults unset int fields to 0, so a request built without these setters carries zeros
     * for order, page number and page size.
     */
    private int order;
    
    private int pageNum;
    
    private int pageSize;

    public String getKeyword()
    {
        return keyword;
    }

    public int getOrder()
    {
        return order;
    }

    public int getPageNum()
    {
        return pageNum;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
    
}
