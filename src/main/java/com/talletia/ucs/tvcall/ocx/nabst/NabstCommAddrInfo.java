/*
 * Takes email strings and phone entries as arrays beside separate counts, through setters alone;
 * both arrays start null, and no code here ties a count to its array's length.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstCommAddrInfo
{
    private String[] email;
    private int emailCount = 0;
    private NabstPersonTelInfo[] telArray;
    private int telCount = 0;

    public void setEmail(String[] email)
    {
        this.email = email;
    }

    public void setEmailCount(int emailCount)
    {
        this.emailCount = emailCount;
    }

    public void setTelArray(NabstPersonTelInfo[] telArray)
    {
        this.telArray = telArray;
    }

    public void setTelCount(int telCount)
    {
        this.telCount = telCount;
    }
}
