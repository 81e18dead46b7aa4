/*
 * Carries the reply to sending a card message: the request message ID, chat ID, a unique message
 * ID and the send type. The three strings default to empty, and sendType stays null until set, so
 * an unfilled reply has no type.
 */
package com.talletia.sdk.card.info;

import com.talletia.sdk.enumclass.CardSendTypeEnum;

/**
 * 发送多图文消息的响应信息
 */
public class ZteCardSendMsgRespInfo {
    private String msgid = ""; //请求消息 ID
    private String chatid = ""; //会话ID
    /**
     * Separate from msgid. The field note calls it the unique message identifier, the same note
     * ZteCardMsgInfo uses for msguuid.
     */
    private String messageId = ""; //消息唯一标识符
    private CardSendTypeEnum sendType;	//内容发送类型

    public String getChatid() {
        return chatid;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgid() {
        return msgid;
    }

    public CardSendTypeEnum getSendType() {
        return sendType;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setSendType(CardSendTypeEnum sendType) {
        this.sendType = sendType;
    }

}
