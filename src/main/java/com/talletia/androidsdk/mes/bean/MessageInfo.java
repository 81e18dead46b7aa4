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
}
