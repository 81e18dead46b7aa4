package com.talletia.sdk.publicaccount;

import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendMultMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendReportInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessCancelSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPrevMsgIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubDetailIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstRecmdIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubMenuIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessSendMenuInfoIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessSetAcptStatIn;

public interface IPublicAccount {

    /**
     * 操作成功
     */
    public static final int RESULT_OK = 0;

    /**
     * 操作失败
     */
    public static final int RESULT_FAILED = 1;

    /**
     * 投递报告
     */
    public static final int PA_REPORT_DELIVER = 1;

    /**
     * 已读报告
     */
    public static final int PA_REPORT_READ = 2;

    /**
     * 投诉公共帐号
     */
    public static final int COMPLAIN_PA = 1;

    /**
     * 投诉公共帐号消息
     */
    public static final int COMPLAIN_CONTENT = 2;

    /**
     * 请求事件类型:发送消息（点击是菜单）
     */
    public static final int SENDMENUINFO_TYPE_MESSAGE = 0;

    /**
     * 请求事件类型:打开快链（点击是菜单）
     */
    public static final int SENDMENUINFO_TYPE_LINK = 1;

    /**
     * 按照订阅时间排序
     */
    public static final int GETPUBLST_ORDER_SUBTIME = 0;

    /**
     * 按照名字排序
     */
    public static final int GETPUBLST_ORDER_NAME = 1;

    /**
     * 添加订阅ack
     */
    public static final int ADDSUBS_ACK = 257;

    /**
     * 取消订阅ack
     */
    public static final int CANCELSUBS_ACK = 513;

    /**
     * 获取公共帐号列表ack
     */
    public static final int GETPUBLST_ACK = 769;

    /**
     * 查询订阅ack
     */
    public static final int PUBSUBSEDLIST_ACK = 1281;

    /**
     * 获取公共帐号详细信息ack
     */
    public static final int PUBDETAIL_ACK = 1025;

    /**
     * 获取公共帐号菜单ack
     */
    public static final int PUBMENU_ACK = 1537;

    /**
     * 获取公共帐号历史消息ack
     */
    public static final int PUBPREMSG_ACK = 1793;

    /**
     * 获取公共帐号推荐列表ack
     */
    public static final int PUBLISTRECMD_ACK = 2305;

    /**
     * 设置公共帐号接收状态ack
     */
    public static final int PUBSETACPTSTAT_ACK = 4097;

    /**
     * 通知菜单事件ack
     */
    public static final int NOTIFYMENUEVENT_ACK = 4353;

    /**
     * 接收公共帐号消息
     */
    public static final int PA_MSG_RECV = 4609;

    /**
     * 公共帐号消息发送报告
     */
    public static final int PA_MSG_SENDACK = 4610;

    /**
     * 公共帐号多消息发送报告ack
     */
    public static final int PA_MULTIMSG_SENDACK = 4611;

    /**
     * 公共帐号多消息文件发送进度
     */
    public static final int PA_MULTIMSG_FILERATE = 4612;

    /**
     * 公共帐号发送实体消息报告
     */
    public static final int PA_REPORT_SENDACK = 4613;

    /**
     * 公共帐号投诉ack
     */
    public static final int PA_COMPLAIN_ACK = 4865;

    /**
     * 推送的公共帐号列表更新事件
     */
    public static final int PA_LIST_UPDATE = 5121;

    /**
     * 推送的公共帐号详细信息更新事件
     */
    public static final int PA_DETAIL_UPDATE = 5122;

    /**
     * 推送的公共帐号朋友圈通知事件
     */
    public static final int PA_NOTIFY_MOMENTS = 5377;

    /**
     * 推送的公共帐号加入认领事件
     */
    public static final int PA_NOTIFY_GETPARTY = 5378;

    /**
     * 卡片消息发送ACK
     */
    public static final int CARD_SEND_RESP = 5633;

    /**
     * 注册公共帐号回调函数
     * 
     * @param callBack 回调函数的实例对象
     */
    public void registerPublicAccountCallback(IPublicAccountCallback callBack);

    /**
     * 注销公共帐号回调函数
     * 
     * @param callBack 回调函数的实例对象
     */
    public void unRegisterPublicAccountCallback(IPublicAccountCallback callBack);
    
    /**
     * 保存当前用户的用户名。
     * 
     * @param strUser
     *            用户名。
     */
    public void zte_PASessSetUserAccount(String strUser);
    
    /**
     * 获取公共帐号列表
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PASessGetPubLst(ZtePaSessGetPubLstIn in);

    /**
     * 添加公共帐号服务
     * 
     * @param in
     *            订阅参数。
     */
    public String zte_PASessAddSubs(ZtePaSessAddSubsIn in);

    /**
     * 取消公共帐号服务
     * 
     * @param in
     *            取消订阅参数。
     */
    public String zte_PASessCancelSubs(ZtePaSessCancelSubsIn in);

    /**
     * 查询用户订阅的公共帐号。
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PAssQryUsrSubs(ZtePaSessQryUsrSubsIn in);

    /**
     * 获取公共帐号详细信息
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PASessGetPubDetail(ZtePaSessGetPubDetailIn in);

    /**
     * 获取公共帐号菜单
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PASessGetPubMenu(ZtePaSessGetPubMenuIn in);

    /**
     * 获取公共帐号历史消息
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PASessGetPrevMsg(ZtePaSessGetPrevMsgIn in);

    /**
     * 获取公共帐号推荐列表
     * 
     * @param in
     *            查询参数。
     */
    public String zte_PASessGetPubLstRecmd(ZtePaSessGetPubLstRecmdIn in);

    /**
     * 点击公共帐号菜单通知公共帐号
     * 
     * @param in
     *            菜单事件参数。
     */
    public String zte_PASessSendMenuInfo(ZtePaSessSendMenuInfoIn in);

    /**
     * 设置是否接收该公共帐号发送的消息
     * 
     * @param in
     *            接收状态参数。
     */
    public String zte_PASessSetAcptStat(ZtePaSessSetAcptStatIn in);

    /**
     * 投诉公共帐号。
     * 
     * @param user
     *            用户名。
     * @param type
     * 出入参数:<br>
     * 取值范围：
     * <ul>
     * <li>1 -- 投诉公共帐号</li>
     * <li>2 -- 投诉公共帐号消息</li>
     * </ul>
     * 
     * @param paAccount
     * 
     *            公共帐号名称。
     * @param context
     *            投诉内容。
     * @param keywords
     *            投诉关键词。
     */
    public String zte_PASessComplainPub(String user, int type, String paAccount, String context, String keywords);

    /**
     * 发送多媒体消息，包括文本和媒体。
     * 
     * @param multiMsgInfo
     * 出入参数:<br>
     * 多消息信息。
     */
    public String zte_PASendMultMsg(ZtePaSendMultMsgInfo multiMsgInfo);

    /**
     * 发送单消息。
     * 
     * @param pageMessageInfo
     * 出入参数:<br>
     * 消息信息。
     */
    public String zte_PASendPageMsg(ZtePaSendMsgInfo pageMessageInfo);

    /**
     * 发送实体消息（投递和已读报告）
     * 
     */
    public String zte_PASendReport(ZtePaSendReportInfo reportInfo);

    /**
     * 卡片消息发送。
     *
     * @param cardMsgInfo
     * 出入参数:<br>
     * 卡片消息信息。
     */
    public String zte_CardMsgSend(ZteCardMsgInfo cardMsgInfo);

    /**
     * 设置数据服务器IP地址。
     * 
     * @param ipAddress
     * 出入参数:<br>
     * IP地址。
     */
    public void zte_PASetServerIP(String ipAddress);

    /**
     * 设置数据服务器端口。
     * 
     * @param dataPort
     * 出入参数:<br>
     * 端口。
     */
    public void zte_PASetServerPort(long dataPort);

    /**
     * 设置SSL连接是否启用。
     * 
     * @param isSSL
     * 出入参数:<br>
     * SSL连接是否启用。
     */
    public void zte_PASetSSLFlag(long isSSL);

    /**
     * 设置数据服务器SSL端口。
     * 
     * @param dataPort
     * 出入参数:<br>
     * SSl端口。
     */
    public void zte_PASetServerSSLPort(long dataPort);
}
