package com.talletia.sdk.nabst.info;

/**
 * 通讯录消息设置参数数据结构
 *
 */
public class NABstMessageSettingInfo {
    /**
     * 消息存储位置,1存服务器，0不存服务器
     */
    private int archive;

    /**
     * 是否向服务器文件夹下读取通过传统通讯接收的文件夹，1向服务器读取，0不向服务器读取
     */
    private int teleReceiver;

    /**
     * 消息免打扰信息
     */
    private NABstMsgDndSettingInfo msgDndSettingInfo = new NABstMsgDndSettingInfo();

    /**
     * 收到消息提醒信息
     */
    private NABstMsgReminderSettingInfo msgReminderSettingInfo = new NABstMsgReminderSettingInfo();

    /**
     * 获取消息存储位置
     *
     * @return archive 消息存储位置
     */
    public int getArchive() {
        // archive and teleReceiver default to 0, meaning not stored on and not read from the
        // server.
        return archive;
    }

    /**
     * 获取消息免打扰信息
     *
     * @return msgDndSettingInfo 消息免打扰信息
     */
    public NABstMsgDndSettingInfo getMsgDndSettingInfo() {
        // Not null by default, because a fresh object is created with each instance.
        return msgDndSettingInfo;
    }

    /**
     * 获取收到消息提醒信息
     *
     * @return msgReminderSettingInfo 收到消息提醒信息
     */
    public NABstMsgReminderSettingInfo getMsgReminderSettingInfo() {
        return msgReminderSettingInfo;
    }

    /**
     * 获取是否向服务器文件夹下读取通过传统通讯接收的文件夹
     *
     * @return teleReceiver 是否向服务器文件夹下读取通过传统通讯接收的文件夹
     */
    public int getTeleReceiver() {
        return teleReceiver;
    }

    /**
     * 设置消息存储位置
     *
     * @param archive  消息存储位置
     */
    public void setArchive(int archive) {
        this.archive = archive;
    }

    /**
     * 设置消息免打扰信息
     *
     * @param msgDndSettingInfo  消息免打扰信息
     */
    public void setMsgDndSettingInfo(NABstMsgDndSettingInfo msgDndSettingInfo) {
        // Null is accepted, and getMsgDndSettingInfo then returns null.
        this.msgDndSettingInfo = msgDndSettingInfo;
    }

    /**
     * 设置 收到消息提醒信息
     *
     * @param msgReminderSettingInfo  收到消息提醒信息
     */
    public void setMsgReminderSettingInfo(
            NABstMsgReminderSettingInfo msgReminderSettingInfo) {
        // Null is accepted, and getMsgReminderSettingInfo then returns null.
        this.msgReminderSettingInfo = msgReminderSettingInfo;
    }

    /**
     * 设置是否向服务器文件夹下读取通过传统通讯接收的文件夹
     *
     * @param teleReceiver 是否向服务器文件夹下读取通过传统通讯接收的文件夹
     */
    public void setTeleReceiver(int teleReceiver) {
        this.teleReceiver = teleReceiver;
    }

}
