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
 * ucs sdk多人聊天回调统一接口.
 *
 */
public interface IGroupChatCallback
{
    /**
     * 获取自己所在会议聊天的结果
     * @param result 获取结果
     */
    public void zte_CBGCgetMyGroupChatAck(ZteResultInfo result);

    /**
     * 创建会议聊天完成之后，返回的结果
     * @param chatId    会议聊天ID
     * @param result    创建会议聊天结果
     */
    public void zte_CBGCcreateAck(String chatId, ZteResultInfo result);

    /**
     * 直通接收到会议聊天会议聊天标题改变信息
     * @param chatId  会议聊天ID
     * @param subject  会议聊天标题
     */
    public void zte_CBGConSubjectChanged(String chatId, String subject);

    /**
     * 直通接受到ALock状态会议聊天变为Active状态信息
     * @param chatId 会议聊天ID
     */
    public void zte_CBGConReportActivated(String chatId);

    /**
     * 直通接受到Active状态会议聊天变为ALock状态信息
     * @param chatId 会议聊天ID
     */
    public void zte_CBGConReportInActivated(String chatId);

    /**
     * 直通接受到自己当前所在的或者所属的会议聊天ID信息
     * @param chatId 会议聊天ID
     */
    public void zte_CBGConMyGroupChat(String[] chatId);

    /**
     * 直通修改会议聊天主题完成之后，返回的结果
     * @param result   修改会议聊天主题结果
     * @param chatId   会议聊天ID
     */
    public void zte_CBGCmodifySubjectAck(String chatId, ZteResultInfo result);

    /**
     * 直通接收到会议聊天新创建信息
     * @param chatId 会议聊天运营ID
     */
    public void zte_CBGConNewGroupChat(String chatId);

    /**
     * 直通接受到启动成功的会议聊天信息
     * @param chatId 会议聊天ID
     */
    public void zte_CBGConMeBooted(String chatId);

    /**
     * 接受到启动的会议聊天信息
     * @param chatId 会议聊天ID
     * @param uri uri
     */
    public void zte_CBGConBooted(String chatId, String uri);

    /**
     * 直通接受到退出的会议聊天信息
     * @param chatId 会议聊天ID
     * @param uri 参会成员ID
     */
    public void zte_CBGConQuit(String chatId, String uri);

    /**
     * 直通接受到结束的会议聊天信息
     * @param chatId 会议聊天ID
     * @param resultCode 会议聊天结束结果
     */
    public void zte_CBGConDismissed(String chatId, ZteResultInfo resultCode);

    /**
     * 直通收到文本信息事件
     * @param sessionId 会议聊天ID
     * @param imTxtInfo   会议聊天文本消息
     * @see GroupChatMessage
     */
    public void zte_CBGConTextMessage(String sessionId, GroupChatMessage imTxtInfo);

    /**
     * 直通收到定位信息事件
     * @param location  定位信息
     * @see GroupChatLocationInfo
     */
    public void zte_CBGConRecvLocation(GroupChatLocationInfo location);

    /**
     * 直通获取参会成员结果
     * @param result 获取参会成员结果
     * @param chatId 会议聊天ID
     */
    void zte_CBGCgetParticipantsAck(String chatId, ZteResultInfo result);

    /**
     * 会议聊天参会成员更新通知
     * @param chatId 会议聊天ID
     * @param participants   参会成员列表
     * @see GroupChatMember
     */
    public void zte_CBGConParticipantsUpdated(String chatId, Set<GroupChatMember> participants);

    /**
     * 直通会议聊天参会成员准备就绪通知
     * @param imSvrs 参会成员信息保存
     * @see GroupChatInfos
     */
    void zte_CBGConParticipantsReady(GroupChatInfos imSvrs);

    /**
     * 直通发送文件
     * @param imFileRate 文件信息
     * @see GroupChatFileRate
     */
    public void zte_CBGConSendFileRate(GroupChatFileRate imFileRate);

    /**
     * 直通接收文件
     * @param imFileRate 文件信息
     * @see GroupChatFileRate
     */
    public void zte_CBGConRecvFileRate(GroupChatFileRate imFileRate);

    /**
     * 直通修改参会成员昵称返回消息
     * @param contactId 参会成员ID
     * @param reserved  保留字
     * @param chatId  会议聊天ID
     * @param result  修改昵称结果
     */
    public void zte_CBGCmodifyNickNameAck(String contactId, String reserved, String chatId, ZteResultInfo result);

    /**
     * 增加参会成员返回消息
     * @param chatId 会议聊天ID
     * @param result  增加参会成员结果
     */
    public void zte_CBGCaddParticipantsAck(String chatId, ZteResultInfo result);

    /**
     * 删除参会成员结果
     * @param chatId 会议聊天ID
     * @param result  删除参会成员结果
     */
    public void zte_CBGCremoveParticipantsAck(String chatId, ZteResultInfo result);

    /**
     * 接受会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  接受结果
     */
    public void zte_CBGCacceptAck(String chatId, ZteResultInfo result);

    /**
     * 拒绝会议聊天结果
     * @param chatId 会议聊天ID
     * @param result  拒绝结果
     */
    public void zte_CBGCrejectAck(String chatId, ZteResultInfo result);

    /**
     * 退出会议聊天返回消息
     * @param chatId 会议聊天ID
     * @param result  退出会议聊天结果
     */
    public void zte_CBGCquitAck(String chatId, ZteResultInfo result);

    /**
     * 结束会议聊天返回消息
     * @param chatId 会议聊天ID
     * @param result  结束会议聊天结果
     */
    public void zte_CBGCdismissAck(String chatId, ZteResultInfo result);

    /**
     * 重新加入会议聊天返回消息
     * @param chatId 会议聊天ID
     * @param result  重新加入会议聊天结果
     */
    public void zte_CBGCrejoinAck(String chatId, ZteResultInfo result);

    /**
     * 会议聊天成员上报消息发送失败通知
     * @param chatId 会议聊天ID
     * @param contentsId 非文本数据ID
     * @param result 发送结果
     */
    public void zte_CBGCSendMessageFailed(String chatId, String contentsId, ZteResultInfo result);

    /**
     * 会议聊天成员上报消息发送成功通知
     * @param chatId 会议聊天ID
     * @param textContentId 消息内容
     */
    public void zte_CBGCSendMessageDelivered(String chatId, String textContentId);

    /**
     * 设置会议聊天主持人返回消息
     * @param chatId 会议聊天ID
     * @param operId  直通聊天操作ID
     * @param result   设置主持人结果
     */
    void zte_CBGCsetChairmanAck(String chatId, String operId, ZteResultInfo result);

    /**
     * 设置聊天验证权限
     * @param chatId 会议聊天ID
     * @param result  设置聊天验证权限结果
     */
    void zte_CBGCsetJoinChatAuditAuthAck(String chatId, ZteResultInfo result);

    /**
     * 直通收到文本信息事件
     * @param chatId 会议聊天ID
     * @param multiChatMsgInfo   会议聊天文本消息
     * @see GroupChatMultMsg
     */
    public void zte_CBGConMultMessage(String chatId, GroupChatMultMsg multiChatMsgInfo);

    /**
     * 直通收到多模态消息事件
     * @param multiChatMsgInfo   会议聊天文本消息
     * @see com.talletia.sdk.groupchat.info.GroupChatMultMsgBase
     */
    public void zte_CBGConMultMsgBase(GroupChatMultMsgBase multiChatMsgInfo);

    /**
     * 直通多模态消息上传文件失败
     * @param contentId 聊天消息ID
     * @param filePath             文件在手机端的本地路径或要上传的URL和文件名
     * @param result                       发送结果
     */
    public void zte_CBGConMultMsgFailed(String contentId, String filePath, ZteResultInfo result);

    /**
     * Receives the file part of a multimodal message. Every method here must be implemented;
     * extending BaseGroupChatCallback gives empty defaults, so only the needed ones are
     * overridden.
     */
    public void zte_CBGConMultMsgFile(GroupChatMultMsgFile multiChatMsgFileInfo);

    /**
     * 直通收到小卡片信息事件
     */
    public void zte_CBGroupCardMsgRcv(ZteCardMsgInfo cardMsg);

    /**
     * 接收群二维码响应
     * @param result 接收结果信息
     * @param resp 群二维码响应结构体
     */
    void zte_CBGCGenerateQRCodeAck(ZteResultInfo result, GCGenerateQRCodeResp resp);

    /**
     * 接收扫描二维码响应
     * @param result 扫描结果信息
     * @param resp  群信息结构体
     */
    void zte_CBGCScanQRCodeAck(ZteResultInfo result, GCScanQRCodeResp resp);

    /**
     * 接收申请加入群响应
     * @param result 申请加入群结果信息
     * @param resp 响应结构体
     */
    void zte_CBGCApplyForJoinGroupAck(ZteResultInfo result, GCApplyForJoinGroupResp resp);

    /**
     * 接收申请加入群的邀请
     * @param rptInfo 邀请信息
     */
    void zte_CBGCRecvJoinGroupApplication(GCRecvJoinGroupApplicationInfo rptInfo);

    /**
     * 接收申请加入群的结果响应
     * @param result 响应结果信息
     * @param resp 响应结构体
     */
    void zte_CBGCAuditJoinGroupAck(ZteResultInfo result, GCAuditJoinGroupResp resp);

    /**
     * 接收申请加入群审核结果
     * @param rptInfo 申请加入群审核结果信息
     */
    void zte_CBGCRecvApplyForJoinGroupRslt(GCRecvApplyForJoinGroupRsltInfo rptInfo);

    /**
     * 接收撤回消息响应
     * @param resp 响应结构体
     */
    void zte_CBGCMsgRevokeResp(GroupChatMsgRevokeResp resp);

    /**
     * 接收撤回消息上报
     * @param respInfo 响应结构体
     */
    void zte_CBGCMsgRevokeRcv(GroupChatMsgRevokeRptInfo respInfo);


}
