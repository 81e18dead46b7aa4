package com.talletia.ucs.tvcall.ocx.telephone;

public class CallTransferReqInfo
{
    private String szPeerNumber = "";
    private String szSessionId = "";
    private String szTransferDstNumber = "";
    private int iTransferType = 0;

    public void setSzPeerNumber(String szPeerNumber)
    {
        this.szPeerNumber = szPeerNumber;
    }

    public void setSzSessionId(String szSessionId)
    {
        this.szSessionId = szSessionId;
    }

    public void setSzTransferDstNumber(String szTransferDstNumber)
    {
        this.szTransferDstNumber = szTransferDstNumber;
    }

    public void setiTransferType(int iTransferType)
    {
        this.iTransferType = iTransferType;
    }
}
