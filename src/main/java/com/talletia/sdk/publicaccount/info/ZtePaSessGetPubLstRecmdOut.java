/*
 * Carries a recommended-accounts result with the same fields as the list-search output: session
 * and user ids, a count and ZtePaInfo entries.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

/**
 * 公共账信息推荐的输出类
 *
 */
public class ZtePaSessGetPubLstRecmdOut
{
    private String dwSessId;
    
    private String userId;
    
    private int panum;
    
    /**
     * This field is public like its list-search counterpart, so code can set it directly.
     * setZtePaInfolist keeps the caller's list reference, so later changes to that list show here.
     */
    public List<ZtePaInfo>ztePaInfolist;

    public String getDwSessId()
    {
        return dwSessId;
    }

    public int getPanum()
    {
        return panum;
    }

    public String getUserId()
    {
        return userId;
    }

    public List<ZtePaInfo> getZtePaInfolist()
    {
        return ztePaInfolist;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    public void setPanum(int panum)
    {
        this.panum = panum;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setZtePaInfolist(List<ZtePaInfo> ztePaInfolist)
    {
        this.ztePaInfolist = ztePaInfolist;
    }
    

}
