/*
 * Holds an outgoing text message's receiver address, PA uuid and text, each an empty string until
 * set, so getters return null only if null is set explicitly.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSendMsgInfo.java</p>  
 * <p>文件描述:发送信息</p>  
 */
public class ZtePaSendMsgInfo
{
    //接收者地址
    private String receiverUri = "";

    //PA Uuid
    private String paUuid = "";

    //文本信息
    private String text = "";

    public String getPaUuid()
    {
        return paUuid;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public String getText()
    {
        return text;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    /**
     * setText stores the text unchanged, with no length or content check.
     */
    public void setText(String text)
    {
        this.text = text;
    }
}
