/*
 * Carries one received message: ids for the user, the message and the PA, the text, a media type
 * enum, and optional content in three shapes (one basic media item, one article, or a list of
 * articles). It also holds the account's active and forwardable status, a digest, a creation time
 * and a receipt value. Nothing here links mediaType to which content field is filled, so readers
 * should null-check each one.
 */
package com.talletia.sdk.publicaccount.info;

import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.MediaTypeEnum;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.enumclass.PAStatusEnum;

import java.util.List;

/** 
 * <p>文件名称:ZtePaRecMsgInfo.java</p>  
 * <p>文件描述:应用接收消息结构体</p>  
 */
public class ZtePaRecMsgInfo
{
    //用户的唯一识别ID
    public String userId;

    //信息的唯一ID
    public String msgid;

    //PA的uuid
    public String paUuid;

    //正文内容
    public String text;

    //信息的业务类型
    public MediaTypeEnum mediaType;

    //消息的唯一标识
    public String msgUuid;

    //多媒体消息的相关基本信息
    public ZtePaMsgMediaBasic media;

    //单图文信息相关结构
    public ZtePaMsgMediaArticle articalSingle;

    //多图文信息相关结构
    public List<ZtePaMsgMediaArticle> articalMult;

    //公众账号/订阅号开启状态
    public PAStatusEnum activestatus;

    //公众账号/订阅号是否允许转发
    public ForwardableEnum forwardable;

    //多媒体相关摘要信息
    public String smsDigest;

    //创建时间
    public String createTime;

    //回执
    private NSEnum receipt;

    /**
     * Enum getters return null until the matching setter has run.
     */
    public PAStatusEnum getActivestatus()
    {
        return activestatus;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * content.
     */
    public List<ZtePaMsgMediaArticle> getArticalMult()
    {
        return articalMult;
    }

    public ZtePaMsgMediaArticle getArticalSingle()
    {
        return articalSingle;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public ForwardableEnum getForwardable()
    {
        return forwardable;
    }

    /**
     * Returns the shared ZtePaMsgMediaBasic instance, whose public fields can be changed through
     * the returned reference.
     */
    public ZtePaMsgMediaBasic getMedia()
    {
        return media;
    }

    public MediaTypeEnum getMediaType()
    {
        return mediaType;
    }

    public String getMsgUuid()
    {
        return msgUuid;
    }

    /**
     * msgid and msgUuid are two independent strings that this class never relates or checks
     * against each other.
     */
    public String getMsgid()
    {
        return msgid;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    /**
     * receipt is the only private field here, so it can be reached only through getReceipt and
     * setReceipt.
     */
    public NSEnum getReceipt()
    {
        return receipt;
    }

    public String getSmsDigest()
    {
        return smsDigest;
    }

    public String getText()
    {
        return text;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setActivestatus(PAStatusEnum activestatus)
    {
        this.activestatus = activestatus;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here.
     */
    public void setArticalMult(List<ZtePaMsgMediaArticle> articalMult)
    {
        this.articalMult = articalMult;
    }

    public void setArticalSingle(ZtePaMsgMediaArticle articalSingle)
    {
        this.articalSingle = articalSingle;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setForwardable(ForwardableEnum forwardable)
    {
        this.forwardable = forwardable;
    }

    public void setMedia(ZtePaMsgMediaBasic media)
    {
        this.media = media;
    }

    public void setMediaType(MediaTypeEnum mediaType)
    {
        this.mediaType = mediaType;
    }

    public void setMsgUuid(String msgUuid)
    {
        this.msgUuid = msgUuid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    public void setReceipt(NSEnum receipt)
    {
        this.receipt = receipt;
    }

    public void setSmsDigest(String smsDigest)
    {
        this.smsDigest = smsDigest;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
