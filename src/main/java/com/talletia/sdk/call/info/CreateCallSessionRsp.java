/*
 * Carries the result of a start-video-call request: a numeric return code, an error code, a
 * message and the call session handle. Fields default to 0 and empty strings, so an unfilled
 * response reads as code 0 with no session.
 */
package com.talletia.sdk.call.info;

/**
 * 发起视频电话回应
 */
public class CreateCallSessionRsp {
    private int returncode = 0;  //返回码，Number类型
    private String errorCode = "";
    private String message = "";
    private String sessionid = "";	//电话会话句柄

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getReturncode() {
        return returncode;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
