/*
 * Collects the parameters of a recording request: account and session, media service, channel
 * identity, program identifier and a time window. There are only setters, and the flags are
 * Boolean wrappers, so a flag that was never set stays null rather than false.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

import com.talletia.iptvclient.common.program.MediaServiceType;

public class RecordRequest {
    private String account;
    private String sessionId;
    private MediaServiceType mediaService;

    /**
     * These flags are boxed, so null means the flag was never set; unboxing an unset flag into a
     * boolean throws NullPointerException.
     */
    private Boolean recordable;
    private String channelCode;
    private String channelName;
    private String sourceCode;
    private Boolean hot;
    private Boolean enabled;

    private String epgId;
    /**
     * Start and end are kept as plain text, and nothing here checks their format.
     */
    private String startTime;
    private String endTime;

    public RecordRequest() {
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMediaService(MediaServiceType mediaService) {
        this.mediaService = mediaService;
    }


    public void setRecordable(Boolean recordable) {
        this.recordable = recordable;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }


    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }
}
