/*
 * Carries a paged request for earlier messages of one PA: an order value, a page number, a page
 * size and a last-update timestamp string.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSessGetPrevMsgIn.java</p>  
 * <p>文件描述:获取历史消息请求</p>
 */
public class ZtePaSessGetPrevMsgIn
{
    //pa uuid
    private String paUuid;

    //信息请求顺序
    private int order;

    //当前页数
    private int pagenum;

    //每页消息条数
    private int pagesize;

    //PA最后更新消息的时间戳
    private String updatetime;

    public int getOrder()
    {
        return order;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public int getPagenum()
    {
        return pagenum;
    }

    public int getPagesize()
    {
        return pagesize;
    }

    public String getUpdatetime()
    {
        return updatetime;
    }

    /**
     * order is a raw int, and the values it may take are not defined in this class.
     */
    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    /**
     * pagenum and pagesize start at 0 and are never checked, so zero or negative values pass
     * through; set both before use.
     */
    public void setPagenum(int pagenum)
    {
        this.pagenum = pagenum;
    }

    public void setPagesize(int pagesize)
    {
        this.pagesize = pagesize;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }
}
