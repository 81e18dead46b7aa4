package com.talletia.sdk.groupchat;

import com.talletia.sdk.enumclass.LiveStatusEnum;

/**
 * Read-only view of a group chat. GroupChat adds the setters and participant bookkeeping.
 */
public interface IGroupChat
{
    /**
     * 获取会议聊天主持者信息
     * @return 会议聊天主持者号码字符串
     */
    public String getChairman();

    /**
     * 获取会议聊天ID
     * @return 会议聊天ID
     */
    public String getChatId();

    /**
     * 获取会议所在状态
     * @return 会议状态
     */
    public LiveStatusEnum getState();

    /**
     * 获取会议聊天主题
     * @return 会议聊天主题字符串
     */
    public String getSubject();

}
