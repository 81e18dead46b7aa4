/*
 * Holds one log record as a mutable bean: an account id, the log text, a step id and an integer
 * test flag, each read and written through plain getters and setters with no checks.
 */
package com.talletia.ucs.tvcall.ocx.uploadlog;

public class LogInfo
{
    private String accountid;
    
    private String logcontent;
    
    private String stepid;
    
    private int testflag;
    
    /**
     * Starts every string field as empty and the flag at -1, so a fresh record returns no null
     * until a setter stores one.
     */
    public LogInfo()
    {
        accountid = "";
        logcontent = "";
        stepid = "";
        testflag = -1;
    }
    
    public String getAccountid()
    {
        return accountid;
    }
    
    public String getLogcontent()
    {
        return logcontent;
    }
    
    public String getStepid()
    {
        return stepid;
    }
    
    public int getTestflag()
    {
        return testflag;
    }
    
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }
    
    public void setLogcontent(String logcontent)
    {
        this.logcontent = logcontent;
    }
    
    public void setStepid(String stepid)
    {
        this.stepid = stepid;
    }
    
    public void setTestflag(int testflag)
    {
        this.testflag = testflag;
    }
    
}
