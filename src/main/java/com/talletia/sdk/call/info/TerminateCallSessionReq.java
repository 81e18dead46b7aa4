/*
 * Holds the parameters for ending a video call: server root, API version, the call's session
 * handle, the SP ID and password, service ID and timestamp. All seven fields are strings that
 * start empty, and each setter stores its value as given, null included. It repeats the server,
 * version, SP, service and timestamp fields of CreateCallSessionReq but has no media or charging
 * parts.
 */
package com.talletia.sdk.call.info;

/**
 * 终结视频电话的请求
 */
public class TerminateCallSessionReq {
    private String serverroot = ""; //服务器地址
    private String apiversion = ""; //版本号
    /**
     * Stays empty unless setSessionid is called, and no check here rejects an empty or null
     * handle.
     */
    private String sessionid = ""; //电话句柄
    private String spId = ""; //SP ID，服务商名
    private String spPassword = ""; //服务商密码
    private String serviceId = ""; //服务ID
    private String timeStamp = ""; //时间戳

    public String getApiversion() {
        return apiversion;
    }

    public String getServerroot() {
        return serverroot;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSpId() {
        return spId;
    }

    public String getSpPassword() {
        return spPassword;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public void setServerroot(String serverroot) {
        this.serverroot = serverroot;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setSpPassword(String spPassword) {
        this.spPassword = spPassword;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
