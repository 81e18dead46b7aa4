package com.talletia.sdk.groupchat;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.groupchat.info.GCApplyForJoinGroupResp;
import com.talletia.sdk.groupchat.info.GCAuditJoinGroupResp;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeResp;
import com.talletia.sdk.groupchat.info.GCRecvApplyForJoinGroupRsltInfo;
import com.talletia.sdk.groupchat.info.GCRecvJoinGroupApplicationInfo;
import com.talletia.sdk.groupchat.info.GCScanQRCodeResp;
import com.talletia.sdk.groupchat.info.GroupChatFileRate;
import com.talletia.sdk.groupchat.info.GroupChatInfos;
import com.talletia.sdk.groupchat.info.GroupChatLocationInfo;
import com.talletia.sdk.groupchat.info.GroupChatMember;
import com.talletia.sdk.groupchat.info.GroupChatMessage;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeResp;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeRptInfo;
import com.talletia.sdk.groupchat.info.GroupChatMultMsg;
import com.talletia.sdk.groupchat.info.GroupChatMultMsgBase;
import com.talletia.sdk.groupchat.info.GroupChatMultMsgFile;

import java.util.Set;

/**
 *
 * 多人聊天回调方法的空实现
 * 开发者根据需要，可以重写回调方法
 *
 */
public class BaseGroupChatCallback implements IGroupChatCallback
{
    /**
     * 获取自己所在会议聊天的结果
     * @param result 获取结果
     */
    @Override
    public void zte_CBGCgetMyGroupChatAck(ZteResultInfo result)
    {
    }

    /**
     *
     * @param chatId    会议聊天ID
     * @param result    创建会议聊天结果
     *
     * @see IGroupChatCallback#zte_CBGCcreateAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCcreateAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     *  接收到会议聊天标题改变信息
     * @param chatId  会议聊天ID
     * @param subject  会议聊天标题
     */
    @Override
    public void zte_CBGConSubjectChanged(String chatId, String subject)
    {
    }

    /**
     * 接受到ALock状态会议聊天变为Active状态信息
     * @param strChatId 会议聊天ID
     */
    @Override
    public void zte_CBGConReportActivated(String strChatId)
    {
    }

    /**
     * 接受到Active状态会议聊天变为ALock状态信息
     * @param chatId 会议聊天ID
     */
    @Override
    public void zte_CBGConReportInActivated(String chatId)
    {
    }

    /**
     * 接受到自己当前所在的或者所属的会议聊天ID信息
     * @param chatIds 会议聊天ID列表
     */
    @Override
    public void zte_CBGConMyGroupChat(String[] chatIds)
    {
    }

    /**
     *
     * @param result   修改会议聊天主题结果
     * @param chatId   会议聊天ID
     * @see IGroupChatCallback#zte_CBGCmodifySubjectAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCmodifySubjectAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 接收到会议聊天新创建信息
     * @param chatId 会议聊天运营ID
     */
    @Override
    public void zte_CBGConNewGroupChat(String chatId)
    {
    }

    /**
     * 接受到启动成功的会议聊天信息
     * @param chatId 会议聊天ID
     */
    @Override
    public void zte_CBGConMeBooted(String chatId)
    {
    }

    /**
     * 接受到启动的会议聊天信息
     * @param chatId 会议聊天ID
     * @param participantId 成员ID
     */
    @Override
    public void zte_CBGConBooted(String chatId, String participantId)
    {
    }

    /**
     * 接受到退出的会议聊天信息
     * @param chatId 会议聊天ID
     * @param participantId 参会成员ID
     */
    @Override
    public void zte_CBGConQuit(String chatId, String participantId)
    {
    }

    /**
     * 接受到结束的会议聊天信息
     * @param chatId 会议聊天ID
     * @param result 会议聊天结束结果
     */
    @Override
    public void zte_CBGConDismissed(String chatId, ZteResultInfo result)
    {
    }

    /**
     *   直通收到文本信息事件
     * @param sessionId 会议聊天ID
     * @param message   会议聊天文本消息
     */
    @Override
    public void zte_CBGConTextMessage(String sessionId, GroupChatMessage message)
    {
    }

    /**
     *直通收到定位信息事件
     * @param location  定位信息
     */
    @Override
    public void zte_CBGConRecvLocation(GroupChatLocationInfo location)
    {
    }

    /**
     * @param result  请求参会成员结果
     * @param chatId  会议聊天ID
     * @see IGroupChatCallback#zte_CBGCgetParticipantsAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCgetParticipantsAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 会议聊天参会成员更新通知
     * @param chatId 会议聊天ID
     * @param participants   参会成员列表
     */
    @Override
    public void zte_CBGConParticipantsUpdated(String chatId, Set<GroupChatMember> participants)
    {
    }

    /**
     * 会议聊天参会成员准备就绪通知
     * @param infos 参会成员信息列表
     */
    @Override
    public void zte_CBGConParticipantsReady(GroupChatInfos infos)
    {
    }

    /**
     *   发送文件
     * @param rateInfo 文件信息
     */
    @Override
    public void zte_CBGConSendFileRate(GroupChatFileRate rateInfo)
    {
    }

    /**
     *  接收文件
     * @param rateInfo 文件信息
     */
    @Override
    public void zte_CBGConRecvFileRate(GroupChatFileRate rateInfo)
    {
    }

    /**
     * 修改昵称返回信息
     * @param participant 参会成员信息
     * @param nickName    成员昵称
     * @param result      修改昵称结果
     * @see IGroupChatCallback#zte_CBGCmodifyNickNameAck(String,String,String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCmodifyNickNameAck(String participant, String nickName, String chatId, ZteResultInfo result)
    {
    }

    /**
     * 增加会议聊天参会成员结果
     * @param chatId 会议聊天ID
     * @param result  增加参会成员结果
     * @see IGroupChatCallback#zte_CBGCaddParticipantsAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCaddParticipantsAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 删除会议聊天参会成员结果
     * @param chatId 会议聊天ID
     * @param result  删除参会成员结果
     * @see IGroupChatCallback#zte_CBGCremoveParticipantsAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCremoveParticipantsAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 接受会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  接受结果
     * @see IGroupChatCallback#zte_CBGCacceptAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCacceptAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 拒绝会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  拒绝结果
     * @see IGroupChatCallback#zte_CBGCrejectAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCrejectAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 退出会议聊天
     * @param chatId 会议聊天ID
     * @param result  退出会议聊天
     * @see IGroupChatCallback#zte_CBGCquitAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCquitAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 结束会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  结束会议聊天
     * @see IGroupChatCallback#zte_CBGCdismissAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCdismissAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     *     重新加入会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  重新加入会议聊天结果
     * @see IGroupChatCallback#zte_CBGCrejoinAck(String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCrejoinAck(String chatId, ZteResultInfo result)
    {
    }

    /**
     * 会议聊天成员上报消息发送失败通知
     * @param chatId 会议聊天ID
     * @param contentsId 非文本数据ID
     * @param result 发送结果
     */
    @Override
    public void zte_CBGCSendMessageFailed(String chatId, String contentsId, ZteResultInfo result)
    {
    }

    /**
     *      会议聊天成员上报消息发送成功通知
     * @param chatId 会议聊天ID
     * @param textContentId 消息内容
     */
    @Override
    public void zte_CBGCSendMessageDelivered(String chatId, String textContentId)
    {
    }

    /**
     * @param chatId 会议聊天ID
     * @param operId  直通聊天操作ID
     * @param result   设置主持人结果
     * @see IGroupChatCallback#zte_CBGCsetChairmanAck(String,String,ZteResultInfo)
     */
    @Override
    public void zte_CBGCsetChairmanAck(String chatId, String operId, ZteResultInfo result)
    {
    }

    /**
     * @param chatId 会议聊天ID
     * @param result  设置聊天验证权限结果
     */
    @Override
    public void zte_CBGCsetJoinChatAuditAuthAck(String chatId, ZteResultInfo result)
    {

    }

    /**
     * Empty by default, so a multimodal message that arrives with its chat ID is dropped unless a
     * subclass overrides this. This is the only multimodal callback here that gets the chat ID as
     * a separate argument. The others must read it from their info object.
     */
    @Override
    public void zte_CBGConMultMessage(String chatId, GroupChatMultMsg multiChatMsgInfo)
    {

    }

    /**
     * No-op default. Override it when the application needs the base part of a multimodal message.
     * Leaving it empty is allowed because the callback returns nothing and nothing in this class
     * depends on it.
     */
    @Override
    public void zte_CBGConMultMsgBase(GroupChatMultMsgBase multiChatMsgInfo)
    {

    }

    /**
     * No-op default for the file part of a multimodal message. Override it together with
     * zte_CBGConMultMsgBase if the two halves must be matched up. This class keeps no state that
     * would link them.
     */
    @Override
    public void zte_CBGConMultMsgFile(GroupChatMultMsgFile multiChatMsgFileInfo)
    {

    }

    /**
     * Arguments arrive in the interface's order: the message ID, then the local file path or
     * upload URL, then the result. The names here differ from the interface's, but only the
     * position counts. The default does nothing, so upload failures pass unnoticed unless this is
     * overridden.
     */
    @Override
    public void zte_CBGConMultMsgFailed(String chatId, String localmsgid, ZteResultInfo msgInfo)
    {

    }
    /**
     * Card messages are ignored by default. Override this to show them.
     */
    @Override
    public void zte_CBGroupCardMsgRcv(ZteCardMsgInfo cardMsg)
    {

    }

    /**
     * 接收群二维码响应
     * @param result 接收结果信息
     * @param resp 群二维码响应结构体
     */
    @Override
    public void zte_CBGCGenerateQRCodeAck(ZteResultInfo result, GCGenerateQRCodeResp resp) {
    }

    /**
     * 接收扫描二维码响应
     * @param result 扫描结果信息
     * @param resp  群信息结构体
     */
    @Override
    public void zte_CBGCScanQRCodeAck(ZteResultInfo result, GCScanQRCodeResp resp) {

    }

    /**
     * 接收申请加入群响应
     * @param result 申请加入群结果信息
     * @param resp 响应结构体
     */
    @Override
    public void zte_CBGCApplyForJoinGroupAck(ZteResultInfo result, GCApplyForJoinGroupResp resp) {

    }

    /**
     * 接收申请加入群的邀请
     * @param rptInfo 邀请信息
     */
    @Override
    public void zte_CBGCRecvJoinGroupApplication(GCRecvJoinGroupApplicationInfo rptInfo) {

    }

    /**
     * 接收申请加入群的结果响应
     * @param result 响应结果信息
     * @param resp 响应结构体
     */
    @Override
    public void zte_CBGCAuditJoinGroupAck(ZteResultInfo result, GCAuditJoinGroupResp resp) {

    }

    /**
     * 接收申请加入群审核结果
     * @param rptInfo 申请加入群审核结果信息
     */
    @Override
    public void zte_CBGCRecvApplyForJoinGroupRslt(GCRecvApplyForJoinGroupRsltInfo rptInfo) {

    }

    /**
     * 接收撤回消息响应
     * @param resp 响应结构体
     */
    @Override
    public void zte_CBGCMsgRevokeResp(GroupChatMsgRevokeResp resp) {

    }

    /**
     * 接收撤回消息上报
     * @param respInfo 响应结构体
     */
    @Override
    public void zte_CBGCMsgRevokeRcv(GroupChatMsgRevokeRptInfo respInfo) {

    }
}
