package com.talletia.androidsdk.mes.bean;

/**
 * A message pushed to the user: its id, its type and what it links to (a programme code, or
 * "column,programme").
 */
public class MessageInfo
{
    public String msgId;

    public String msgType;

    public String contentUrl;

    public String title;

    public String content;

    /** When it was sent, yyyyMMddHHmmss. */
    public String sendTime;

    public boolean read;
}
