/*
 * Carries a list-search result: session and user ids, an account count and the matching ZtePaInfo
 * entries.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

public class ZtePaSessGetPubLstOut
{
    private String dwSessId;
    
    private String userId;
    
    private int panum;
    
    /**
     * This list field is public, so code can read or replace it without the accessors. The panum
     * count is stored on its own, and no code here ties it to the list size.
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
