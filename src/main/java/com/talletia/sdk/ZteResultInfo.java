/*
 * Plain mutable holder for an operation outcome: an overall result code, an error code and a text
 * reason, each set and read through getters and setters, with constants for known codes.
 */
package com.talletia.sdk;

public class ZteResultInfo {
    /**
     * 101 and the text of the next constant form a pair for a call rejected because the user is
     * not logged on.
     */
    public static final int CODE_OPERATION_DENY = 101;

    public static final String DESC_OPERATION_DENY = "user not logon, operation denyed.";

    public static final int RESULT_FAIL_INTERNAL = 1;

    public static final int RESULT_FAIL_MSRP = 3;

    public static final int RESULT_FAIL_SIP = 2;

    public static final int RESULT_OK = 0;

    
    private int errorCode;

   
    private String errorReason;

    /**
     * 成功为0，失败为1、2 或者 3
     */
    private int result;

    public ZteResultInfo() {
    }

    public int getErrorCode() {

        return errorCode;
    }

    public String getErrorReason() {

        return errorReason;
    }

    public int getResult() {

        return result;
    }

    public void setErrorCode(int errorCode) {

        this.errorCode = errorCode;
    }

    public void setErrorReason(String errorReason) {

        this.errorReason = errorReason;
    }

    public void setResult(int result) {

        this.result = result;
    }
}
