/*
 * Holds the parameters of a request that starts a video call: server root, API version, the called
 * party's number and name, the media entries, charging data, a client correlator, the SP ID and
 * password, service ID and timestamp. String fields start as empty strings, while mediainfo and
 * charging start null and stay null until set. The class only stores values, and each getter
 * returns what its setter stored; the media array is the one field copied on the way in.
 */
package com.talletia.sdk.call.info;

/**
 * 发起视频电话请求
 */
public class CreateCallSessionReq {
    private String serverroot = ""; //服务器地址
    private String apiversion = ""; //版本号
    private String callparticipantinfo = ""; //被叫号码
    private String callparticipantname = "";	//被叫名称
    /**
     * Set apart from mediainfo, and nothing here keeps the two in step. A caller that stores two
     * media entries must also call setMedianum(2), or the count reads back as 0.
     */
    private int medianum = 0; //多媒体数目
    /**
     * Null until setMediainfo receives a non-null array.
     */
    private Media[] mediainfo; //多媒体信息数组
    /**
     * Null until setCharging is called.
     */
    private Charge charging; //计费信息
    private String clientCorrelator = ""; //客户端交易ID
    private String spId = ""; //SP ID，服务商名
    private String spPassword = ""; //服务商密码
    private String serviceId = "";//服务ID
    private String timeStamp = "";//时间戳

    public String getApiversion() {
        return apiversion;
    }

    public String getCallparticipantinfo() {
        return callparticipantinfo;
    }

    public String getCallparticipantname() {
        return callparticipantname;
    }

    public Charge getCharging() {
        return charging;
    }

    public String getClientCorrelator() {
        return clientCorrelator;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its slots changes this
     * request.
     */
    public Media[] getMediainfo() {
        return mediainfo;
    }

    public int getMedianum() {
        return medianum;
    }

    public String getServerroot() {
        return serverroot;
    }

    public String getServiceId() {
        return serviceId;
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

    public void setCallparticipantinfo(String callparticipantinfo) {
        this.callparticipantinfo = callparticipantinfo;
    }

    public void setCallparticipantname(String callparticipantname) {
        this.callparticipantname = callparticipantname;
    }

    public void setCharging(Charge charging) {
        this.charging = charging;
    }

    public void setClientCorrelator(String clientCorrelator) {
        this.clientCorrelator = clientCorrelator;
    }

    /**
     * A null argument is ignored, so the previous array, or null, is kept rather than cleared.
     */
    public void setMediainfo(Media[] mediainfo) {
        if(mediainfo!=null){
            // clone copies only the array slots, and the Media objects stay shared. If the caller
            // passes an array of 2 and then puts another Media in slot 0, this request's slot 0 is
            // unchanged. Editing the first Media object itself still shows here.
            this.mediainfo = mediainfo.clone();
        }
    }

    public void setMedianum(int medianum) {
        this.medianum = medianum;
    }

    public void setServerroot(String serverroot) {
        this.serverroot = serverroot;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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
