/*
 * Groups the chatId, filetranId and messageId strings with the tranRate and finishSize ints in a
 * mutable bean. Its setters store values unchanged and its getters return them. Nothing computes
 * or cross-checks the two counters, so any relation between tranRate and finishSize is up to the
 * code that fills the object.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 群聊文件发送进度
 * 
 */
public class GroupChatSendFileRate {
    /**
     * Strings default to empty rather than null until a setter stores another value, null
     * included.
     */
    private String chatId = "";
    private String filetranId = "";
    /**
     * tranRate and finishSize start at 0 and accept any int, including negatives. No setter clamps
     * them, so callers must enforce whatever range they expect.
     */
    private int tranRate = 0;
    private int finishSize = 0;
    private String messageId = "";

    /**
     * 获取chatId
     * 
     * @return
     */
    public String getChatId() {
        return chatId;
    }

    /**
     * 获取filetranId
     * 
     * @return
     */
    public String getFiletranId() {
        return filetranId;
    }

    /**
     * 获取finishSize
     * 
     * @return
     */
    public int getFinishSize() {
        return finishSize;
    }

    /**
     * 获取messageId
     * 
     * @return
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * 获取tranRate
     * 
     * @return
     */
    public int getTranRate() {
        return tranRate;
    }

    /**
     * 设置chatId
     * 
     * @param chatId
     *            要设置的chatId
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 设置filetranId
     * 
     * @param filetranId
     *            要设置的filetranId
     */
    public void setFiletranId(String filetranId) {
        this.filetranId = filetranId;
    }

    /**
     * 设置finishSize
     * 
     * @param finishSize
     *            要设置的finishSize
     */
    public void setFinishSize(int finishSize) {
        this.finishSize = finishSize;
    }

    /**
     * 设置messageId
     * 
     * @param messageId
     *            要设置的messageId
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * 设置tranRate
     * 
     * @param tranRate
     *            要设置的tranRate
     */
    public void setTranRate(int tranRate) {
        this.tranRate = tranRate;
    }

}
