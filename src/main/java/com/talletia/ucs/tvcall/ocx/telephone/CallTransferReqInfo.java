/*
 * Carries the inputs of one call transfer: the peer number, the session id, the transfer
 * destination number and an iTransferType code.
 */
package com.talletia.ucs.tvcall.ocx.telephone;

public class CallTransferReqInfo
{
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szTransferDstNumber = "";
    /**
     * iTransferType defaults to 0 and is stored as given; no values are defined or checked here.
     * The three strings start empty rather than null.
     */
    private int iTransferType = 0;

    public String getSzPeerNumber()
    {
        return szPeerNumber;
    }

    public void setSzPeerNumber(String szPeerNumber)
    {
        this.szPeerNumber = szPeerNumber;
    }

    public String getSzSessionId()
    {
        return szSessionId;
    }

    public void setSzSessionId(String szSessionId)
    {
        this.szSessionId = szSessionId;
    }

    public String getSzTransferDstNumber()
    {
        return szTransferDstNumber;
    }

    public void setSzTransferDstNumber(String szTransferDstNumber)
    {
        this.szTransferDstNumber = szTransferDstNumber;
    }

    public int getiTransferType()
    {
        return iTransferType;
    }

    public void setiTransferType(int iTransferType)
    {
        this.iTransferType = iTransferType;
    }
}
