/*
 * Holds one list result: dwSessId and userId strings, a PaInfo array and a panum count.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubLstRecmdInfo
{
    private String dwSessId = "";
    private PaInfo[] paInfosArry;
    /**
     * panum and the array are set separately, and nothing here keeps panum equal to
     * paInfosArry.length. Loops should check the array for null and bound themselves by its
     * length.
     */
    private int panum = 0;
    private String userId = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    public PaInfo[] getPaInfosArry()
    {
        return paInfosArry;
    }

    public void setPaInfosArry(PaInfo[] paInfosArry)
    {
        this.paInfosArry = paInfosArry;
    }

    public int getPanum()
    {
        return panum;
    }

    public void setPanum(int panum)
    {
        this.panum = panum;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
