package com.talletia.iptvclient.android.baseclient.model;

/**
 * One row of an EPG search answer (searchvod/searchchannel .jsp): a VOD, a channel or a
 * programme, with its codes, poster or logo file, channel and times. A channel row learns its
 * current programme (prevue) and time range later, from the channel's info bar.
 */
public class VodItem
{
    private String contentName;
    private String contentCode;
    private String contentType;
    private String subType;
    private String postFileList;
    private String markFileName;
    private String channelName;
    private String channelCode;
    private String programCode;
    private String prevueCode;
    private String prevueName;
    private String startTime;
    private String endTime;
    private String timeRange;

    public void setContentName(String contentName) { this.contentName = contentName; }

    /** The current programme's name where known (channel rows), else the content's own name. */
    public String getProgramName() { return prevueName != null ? prevueName : contentName; }

    public String getContentCode() { return contentCode; }
    public void setContentCode(String contentCode) { this.contentCode = contentCode; }

    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }

    public void setSubType(String subType) { this.subType = subType; }

    public String getPosterFileList() { return postFileList; }
    public void setPostFileList(String postFileList) { this.postFileList = postFileList; }

    public String getMarkFileName() { return markFileName; }
    public void setMarkFileName(String markFileName) { this.markFileName = markFileName; }

    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }

    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }

    public void setProgramCode(String programCode) { this.programCode = programCode; }

    public void setPrevueCode(String prevueCode) { this.prevueCode = prevueCode; }

    public void setPrevueName(String prevueName) { this.prevueName = prevueName; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    /** "HH:mm-HH:mm" of the current programme. */
    public String getProgramTime() { return timeRange; }
    public void setTimeRange(String timeRange) { this.timeRange = timeRange; }
}
