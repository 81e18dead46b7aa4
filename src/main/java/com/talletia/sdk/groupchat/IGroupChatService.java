package com.talletia.sdk.groupchat;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.groupchat.info.GCApplyForJoinGroupReq;
import com.talletia.sdk.groupchat.info.GCAuditJoinGroupReq;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeReq;
import com.talletia.sdk.groupchat.info.GCScanQRCodeReq;
import com.talletia.sdk.groupchat.info.GCsetJoinChatAuditAuthReq;
import com.talletia.sdk.groupchat.info.GroupChatAddParticipantsInfo;
import com.talletia.sdk.groupchat.info.GroupChatChangeNameInfo;
import com.talletia.sdk.groupchat.info.GroupChatCreateInfo;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeInfo;
import com.talletia.sdk.groupchat.info.GroupChatRecvFile;
import com.talletia.sdk.groupchat.info.GroupChatSendFile;
import com.talletia.sdk.groupchat.info.GroupChatSendLocationInfo;
import com.talletia.sdk.groupchat.info.GroupChatSendMsgInfo;

import java.util.Set;

/**
 * 群聊接口
 */
public interface IGroupChatService
{
	/**
	 * Zero is success. 410 and 403 are the only failures named here, so any other nonzero code has
	 * no constant.
	 */
	public static final int RESULT_OK = 0;
	
	public static final int RESULT_ERROR_NOEXIST = 410;  //群聊不存在
	
	public static final int RESULT_ERROR_NOTJOIN = 403; //用户未参与群聊。
	
	public static final int ROLE_TYPE_ADMIN = 1;		//成员类型：管理员
	
	/**
	 * Interface fields are implicitly public static final. The HANDLER codes written without
	 * public are therefore just as visible as those written with it. Each code stands for one kind
	 * of event and must differ from every other code here, because equal values could not be told
	 * apart. Codes 15 and 24 are unused.
	 */
	static final int HANDLER_INITIATEGROUPCHAT_ACK = 1;
	
	static final int HANDLER_RECVCREATECHAT = 2;
	
	public static final int HANDLER_GETMYGROUPCHAT_ACK = 3;
	
	public static final int HANDLER_NOTIFY_GETGROUPCHATLIST = 4;
	
	static final int HANDLER_REJOINGROUPCHAT_ACK = 5;
	
	static final int HANDLER_SENDTXTMSG_ACK = 6;
	
	/**
	 * STR_SPLIT is a String separator placed among the int codes and takes no part in the
	 * numbering. A value that itself contains ';' cannot be joined with it unambiguously. For
	 * example, "a;b" joined with "c" gives "a;b;c", which splits into three parts rather than two.
	 */
	static final String STR_SPLIT = ";";

	static final int HANDLER_SENDMULTMSG_ACK = 7;
	
	static final int HANDLER_RECVTXTMSG = 8;

	static final int HANDLER_RECVMULTMSG = 9;
		
	static final int HANDLER_QUITCONVERSATION_ACK = 10;
	
	static final int HANDLER_ABORTCONVERSATION_ACK = 11;
	
	static final int HANDLER_NOTIFY_QUITCONVERSATION = 12;
	
	static final int HANDLER_NOTIFY_ABORTCONVERSATION = 13;
	
	static final int HANDLER_SETCHAIRMAN_ACK = 14;
	
	static final int HANDLER_MODIFYSUBJECT_ACK = 16;
	
	static final int HANDLER_NOTIFY_MODIFYSUBJECT = 17;
	
	static final int HANDLER_ADDPARTICIPANTS_ACK = 18;
	
	static final int HANDLER_NOTIFY_ONPARTICIPANTJOINED = 19;
	
	static final int HANDLER_REMOVEPARTICIPANTS_ACK = 20;
	
	static final int HANDLER_NOTIFY_ONMEREMOVED = 21;
	
	static final int HANDLER_ACCEPTINVITATION_ACK = 22;
	
	static final int HANDLER_MODIFYNICKNAME_ACK = 23;
	
	static final int HANDLER_NOTIFY_GETMEMBERLIST = 25;
	
	static final int HANDLER_NOTIFY_BOOTCONVERSATION = 26;
	
	static final int HANDLER_GETPARTICIPANTLIST_ACK = 27;
	
	static final int HANDLER_GROUPCHAT_SENDFILERATE = 28;
	
	static final int HANDLER_RECVMULTMSG_BASE = 29;
	
	static final int HANDLER_GROUPCHAT_RECVFILERATE = 30;
	
	static final int HANDLER_RECVMULTMSG_FILE= 31;
	
	static final int HANDLER_SENDLOCATION_ACK = 32;
	
	static final int HANDLER_RECVLOCATIONMSG = 33;

	/**
	 * These three codes drop the HANDLER_ prefix but continue the same sequence, 34 to 36. A new
	 * code has to avoid every value already used, including these.
	 */
	static final int GROUP_CARD_MSGRCV = 34;
		
	static final int GROUP_MSG_REVOKE_RESP = 35;
	
	static final int GROUP_MSG_REVOKE_RCV = 36;

	static final int HANDLER_GENERATEQRCODE_ACK = 37;
	
	static final int HANDLER_SETJOINGROUPAUDIT_ACK = 38;
	
	static final int HANDLER_SCANQRCODE_ACK = 39;
	
	static final int HANDLER_APPLYJOINGROUP_ACK = 40;
	
	static final int HANDLER_RECVJOINGROUP = 41;
	
	static final int HANDLER_AUDITJOINGROUP_ACK = 42;
	
	static final int HANDLER_JOINGROUPRSLT = 43;
	
	/**
	 * The activation codes start at 100, apart from the 1 to 43 run. This leaves room for more
	 * sequential codes below them.
	 */
	static final int HANDLER_ACTIVE_ACK = 100;
	
	static final int HANDLER_GROUPCHAT_ACTIVITED = 101;

	static final int HANDLER_GROUPCHAT_UNACTIVITED = 102;
	
	/**
	 * These are the values for zte_GCsetServerMode. That method takes a plain int, so the type
	 * does not stop values other than 0 and 1 from being passed.
	 */
	public static final int GROUPCHAT_STANDARD_MODE = 0;		//标准模式
	
	public static final int GROUPCHAT_CHINAMOBILE_MODE = 1;		//移动模式

	/**
	 * 注册群聊回调接口
	 * @param groupChatCallback 回调
	 */
	public void registerGroupChatCallback(IGroupChatCallback groupChatCallback);
	
	/**
	 * 取消注册群聊回调接口
	 */
	public void unregisterGroupChatCallback(IGroupChatCallback groupChatCallback);
	
	/**
	 * 查询群聊
	 */
	public void zte_GCgetMyGroupChat();
	
	/**
	 * 设置附件路径
	 * @param path
	 */
	public void zte_ChatSetAttachFilePath(String path);
	
	/**
	 * 获取缓存信息
	 * @param conversationId 会话ID
	 * @return IGroupChat 群聊接口
	 */
	IGroupChat zte_GCgetCachedGroupChat(String conversationId);
	
	/**
	 * 创建群聊
	 * @param info 群信息
	 * @return IGroupChat
	 */
	public IGroupChat zte_GCcreate(GroupChatCreateInfo info);
	
	/**
	 * 重新创建群聊
	 * @param ConversationId 会话ID
	 * @param subject 主题
	 * @param participants 成员
	 * @return IGroupChat
	 */
	public IGroupChat zte_GCreCreate(String ConversationId, String subject, String participants);

	/**
	 * 设置服务器地址
	 * @param servAddr 服务器地址
	 */
	public void zte_GCsetServerAddr(String servAddr);

	/**
	 * 设置模式
	 * @param mode 模式
	 */
	public void zte_GCsetServerMode(int mode);
	
	/**
	 * 发送文本消息
	 * @param ConversationId 会话ID
	 * @param content 消息内容
	 * @param mime 消息类型
	 * @return 消息句柄
	 */
	public String zte_GCsendTextMessage(String ConversationId, String content, String mime);
	
	/**
	 * 发送文本消息
	 * @param info 模型
	 * @return 消息句柄
	 */
	String zte_GCsendTextMessage(GroupChatSendMsgInfo info);
	
	/**
	 * 发送多类型消息
	 * @param ConversationId 会话ID
	 * @param filePath 文件路径
	 * @param extra 备注
	 * @param msgType 消息类型
	 * @return 消息句柄
	 */
	public String zte_GCsendMultMessage(String ConversationId, String filePath, String extra, MessageTypeEnum msgType);
	
	/**
	 * 发送多类型消息
	 * @param info 文件信息
	 * @return 消息句柄
	 */
	String zte_GCsendMultMessage(GroupChatSendFile info);
	
	/**
	 * 接收群聊大文件
	 * @param info 文件信息
	 */
	public String zte_GCrecvLargeFile(GroupChatRecvFile info);
	
	/**
	 * 发送群地址
	 * @param ConversationId 会话ID
	 * @param name 名称
	 * @param lng 经度
	 * @param lat 纬度
	 * @param label 地址
	 * @param extra 备注
	 * @return 消息句柄
	 */
	public String zte_GCsendLocation(String ConversationId, String name, String lng, String lat, String label, String extra);
	
	/**
	 * 发送地址
	 * @param locationInfo 地址信息
	 */
	public String zte_GCsendLocation(GroupChatSendLocationInfo locationInfo);
	
	/**
	 * 消息撤回
	 * @param info 撤回的参数
	 */
	public String zte_GCMessageRevoke(GroupChatMsgRevokeInfo info);
	/**
	 * 生成群二维码
	 * @param generateQRCode 二维码请求
	 */
	public String zte_GCGenerateQRCode(GCGenerateQRCodeReq generateQRCode);
	
	/**
	 * 获取群成员
	 * @param ConversationId 会话ID
	 */
	public void zte_GCgetParticipants(String ConversationId);

	/**
	 * 设置群主
	 * @param conversationId 会话ID
	 * @param participant 参与群聊的人
	 */
	public void zte_GCsetChairman(String conversationId, String participant);

	/**
	 * 移除群成员
	 * @param conversationId 会话ID
	 * @param participants 参与群聊的人
	 */
	public void zte_GCremoveParticipants(String conversationId, Set<String> participants);

	/**
	 * 激活群聊
	 * @param conversationId 会话ID
	 */
	public void zte_GCactivate(String conversationId);

	/**
	 * 加群成员
	 * @param info 加群成员信息
	 */
	public void zte_GCaddParticipants(GroupChatAddParticipantsInfo info);

	/**
	 * 接受群聊
	 * @param conversationId 会话ID
	 */
	public void zte_GCaccept(String conversationId);

	/**
	 * 拒绝群聊
	 * @param conversationId 会话ID
	 */
	public void zte_GCreject(String conversationId);

	/**
	 * 退出群聊
	 * @param conversationId 会话ID
	 */
	public void zte_GCquit(String conversationId);

	/**
	 * 解散群聊
	 * @param conversationId 会话ID
	 */
	public void zte_GCdismiss(String conversationId);

	/**
	 * 修改群聊名称
	 * @param conversationId 会话ID
	 * @param subject 群名称
	 */
	public void zte_GCmodifySubject(String conversationId, String subject);
	
	/**
	 * 修改群成员昵称
	 * @param info 昵称信息
	 */
	public void zte_GCmodifyNickName(GroupChatChangeNameInfo info);

	/**
	 * 申请加入群聊
	 * @param req 申请信息
	 */
	public String zte_GCApplyForJoinGroup(GCApplyForJoinGroupReq req);
	/**
	 * 审核加群申请
	 * @param req 审核信息
	 */
	public String zte_GCAuditJoinGroup(GCAuditJoinGroupReq req);
	
	
	/**
	 * 设置群二维码服务器是否加密
	 * @param nIsEncode 是否加密
	 */
	public void zte_GCisURLEncode(int nIsEncode) ;
	
	/**
	 * 设置加群审核开关
	 * @param req 审核设置
	 */
	public String zte_GCsetJoinChatAuditAuth(GCsetJoinChatAuditAuthReq req);
	
	/**
	 * 设置群二维码服务器域名
	 * @param addr 域名
	 */
	public void zte_GCSetQRCodeServerAddr(String addr);
	/**
	 * 设置群二维码服务器端口
	 * @param port 端口
	 */
	public void zte_GCSetQRCodeServerPort(long port);
	/**
	 * 根据二维码加群
	 * @param req 扫码信息
	 */
	public String zte_GCScanQRCode(GCScanQRCodeReq req);
	
}
