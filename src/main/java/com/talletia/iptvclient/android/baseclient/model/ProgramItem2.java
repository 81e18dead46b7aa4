package com.talletia.iptvclient.android.baseclient.model;

/**
 * A catch-up (TVOD) programme of a recommendation row or message: its code, name, channel, begin
 * and end and poster. The rows fill it under the names their answers use (the code as thumbnail,
 * the name as category, begin as summary, end as author); the readers use the names below.
 */
public class ProgramItem2
{
    private String programId;
    private String category;
    private String beginTime;
    private String endTime;
    private String posterImage;
    private String channelCode;
    private String channelName;
    private String productId;
    private String updateTime;

    public String getProgramId() { return programId; }
    public void setProgramId(String programId) { this.programId = programId; }
    public void setThumbnail(String programId) { this.programId = programId; }

    /** The programme's name. */
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getName() { return category; }

    public String getBeginTime() { return beginTime; }
    public void setSummary(String beginTime) { this.beginTime = beginTime; }

    public String getEndTime() { return endTime; }
    public void setAuthor(String endTime) { this.endTime = endTime; }

    public String getPosterPath() { return posterImage; }
    public void setPosterImage(String posterImage) { this.posterImage = posterImage; }

    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }

    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }

    public String getProductId() { return productId; }
    public String getUpdateTime() { return updateTime; }
}
