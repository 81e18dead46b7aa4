/*
 * Result code, error code and error reason of an operation, each kept in a field with a plain
 * getter and setter.
 */
package com.talletia.ucs.tvcall.ocx;

public class ResultInfo
{
    private int errorCode = 0;
    /**
     * Starts as "" rather than null; setErrorReason stores whatever it is given, null included.
     */
    private String errorReason = "";
    private int result = 0;

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorReason()
    {
        return errorReason;
    }

    public void setErrorReason(String errorReason)
    {
        this.errorReason = errorReason;
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }
}
