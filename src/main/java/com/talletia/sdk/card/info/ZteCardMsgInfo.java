/*
 * Collects what is needed to send one card message. This covers addressing (receiver, chat ID,
 * send URL), flags held as enums and ints, message IDs and creation time, text and an SMS digest,
 * and the media content. The media content is one ZteCardMediaBasic plus a list of
 * ZteCardMediaArticle. Strings start empty, ints start at 0, and the enum, object and list fields
 * start null. A reader therefore gets null for needRpt, sendType, msgSpecialEnum, pav and
 * articleList until each is set. Setters store values as given, and references are kept rather
 * than copied.
 */
package com.talletia.sdk.card.info;

import com.talletia.sdk.enumclass.CardSendTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

import java.util.List;

/**
 * 发送消息请求中多图文的信息（包括必要信息和多图文信息）
 */

public class ZteCardMsgInfo {
    private String receiverUri = ""; //接收者号码
    private String chatid = ""; //会话ID
    private String sendUrl = ""; //REST服务器路径
    private NSEnum needRpt; //是否需要回执
    private int barcycleTime = 0; //会话ID是否轮询
    private CardSendTypeEnum sendType; //内容发送类型
    /**
     * An int switch with default 0, and the setter accepts any value.
     */
    private int sendUiResp = 0; //文件上传进度响应开关
    private String msgid = ""; //请求消息ID
    private String createtime = ""; //资源的创建时间
    private String msguuid = ""; //消息唯一标识符
    private String smsdigest = ""; //融合短信摘要
    private String text = ""; //文字信息（包括整个多图文里面的摘要信息）
    /**
     * The field note gives meaning only to 0 and 1. The int type allows other values, and
     * setActivestatus does not reject them.
     */
    private int activestatus = 0; //0-一般消息，需要USM收信1-独立传输类消息，不需要USM收信
    /**
     * Independent of pav's own pauuid, so the two can differ unless the caller sets both.
     */
    private String pauuid = ""; //指定多图文关联ID
    private MsgSpecialEnum msgSpecialEnum; //备用字段
    /**
     * An int flag with default 0, and no range is enforced.
     */
    private int forwardable = 0; //是否支持转发
    /**
     * Null until setPav; the object is shared with the caller, so later edits to it show here.
     */
    private ZteCardMediaBasic pav;//基础图文
    /**
     * Set apart from articleList, and nothing keeps it equal to the list size. After adding three
     * articles, the caller must also call setArticanum(3).
     */
    private int articanum = 0; //多图文数
    /**
     * Null until setArticleList. The given list is stored by reference, so items the caller adds
     * or removes later show here.
     */
    private List<ZteCardMediaArticle> articleList;//多图文列表
    private int mediatype = 0; //媒体类型
    public String getReceiverUri() {
        return receiverUri;
    }

    public String getChatid() {
        return chatid;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public NSEnum getNeedRpt() {
        return needRpt;
    }

    public int getBarcycleTime() {
        return barcycleTime;
    }

    public CardSendTypeEnum getSendType() {
        return sendType;
    }

    public int getSendUiResp() {
        return sendUiResp;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMsguuid() {
        return msguuid;
    }

    public String getSmsdigest() {
        return smsdigest;
    }

    public String getText() {
        return text;
    }

    public int getActivestatus() {
        return activestatus;
    }

    public String getPauuid() {
        return pauuid;
    }

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public int getForwardable() {
        return forwardable;
    }

    public ZteCardMediaBasic getPav() {
        return pav;
    }

    public int getArticanum() {
        return articanum;
    }

    /**
     * Returns the stored list itself, which may be null, and not a copy.
     */
    public List<ZteCardMediaArticle> getArticleList() {
        return articleList;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    public void setNeedRpt(NSEnum needRpt) {
        this.needRpt = needRpt;
    }

    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    public void setSendType(CardSendTypeEnum sendType) {
        this.sendType = sendType;
    }

    public void setSendUiResp(int sendUiResp) {
        this.sendUiResp = sendUiResp;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setMsguuid(String msguuid) {
        this.msguuid = msguuid;
    }

    public void setSmsdigest(String smsdigest) {
        this.smsdigest = smsdigest;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setActivestatus(int activestatus) {
        this.activestatus = activestatus;
    }

    public void setPauuid(String pauuid) {
        this.pauuid = pauuid;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setForwardable(int forwardable) {
        this.forwardable = forwardable;
    }

    public void setPav(ZteCardMediaBasic pav) {
        this.pav = pav;
    }

    public void setArticanum(int articanum) {
        this.articanum = articanum;
    }

    public void setArticleList(List<ZteCardMediaArticle> articleList) {
        this.articleList = articleList;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

}
