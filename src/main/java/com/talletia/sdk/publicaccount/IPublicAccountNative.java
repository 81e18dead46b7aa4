package com.talletia.sdk.publicaccount;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.card.CardSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgContentRecvInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMultMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PASendMsgRptInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaDetailInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMainMenuInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgContent;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendFileRate;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendRptResp;

public interface IPublicAccountNative extends NativeBase {

    /**
     * 发送实体消息的JNI接口。
     * 
     * @param resID
     *            出入参数:<br>
     *            接收端帐号。
     * @param sendMsgInfo
     *            消息信息。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_PASendReport(String resID, PASendMsgRptInfo sendMsgInfo);

    /**
     * 设置数据服务器IP地址的JNI接口。
     * 
     * @param ipAddress
     *            服务器IP地址。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_CliDbSetPAServerAddr(String ipAddress);

    /**
     * 设置数据服务器端口的JNI接口。
     * 
     * @param port
     *            服务器端口。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_CliDbSetPAServerPort(long port);

    /**
     * 获取公共帐号推荐列表的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param startPos
     *            开始位置。
     * @param count
     *            获取数量。
     * @param info
     *            查询参数。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_getRecommendPA(String strTer, String strUser, int startPos, int count, int info);

    /**
     * 查询公共帐号的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paFilter
     *            公共帐号过滤关键字。
     * @param startPos
     *            开始位置。
     * @param count
     *            获取数量。
     * @param sortType
     *            顺序类型。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_SearchPA(String strTer, String strUser, String paFilter, int startPos, int count, int sortType);

    /**
     * 添加订阅公共帐号的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param paName
     *            公共帐号名称。
     * @param paTelNumber
     *            公共帐号电话号码。
     * @param paLocation
     *            公共帐号位置。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_AddSubscribePA(String strTer, String strUser, String paAccount, String paName,
            String paTelNumber, String paLocation);

    /**
     * 取消订阅公共帐号的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_CancelSubscribePA(String strTer, String strUser, String paAccount);

    /**
     * 查询用户公共帐号列表的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param startPos
     *            开始位置。
     * @param count
     *            获取数量。
     * @param sortType
     *            顺序类型。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_QueryUserPAList(String strTer, String strUser, int startPos, int count, int sortType);

    /**
     * 获取公共帐号详细信息的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param paUpdateTime
     *            公共帐户更新时间。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_getPADetail(String strTer, String strUser, String paAccount, String paUpdateTime);

    /**
     * 点击公共帐号菜单通知公共帐号时JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param menuID
     *            菜单标识。
     * @param menuName
     *            菜单名称。
     * @param reqEvent
     *            请求事件。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_notifyMenuEvent(String strTer, String strUser, String paAccount, String menuID, String menuName,
            int reqEvent);

    /**
     * 设置是否接收该公共帐号发送的消息的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param action
     *            接收状态。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_setPAAcceptStatus(String strTer, String strUser, String paAccount, int action);

    /**
     * 获取公共帐号菜单时获取的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param paUpdateTime
     *            公共帐户更新时间。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_getPAMenu(String strTer, String strUser, String paAccount, String paUpdateTime);

    /**
     * 获取公共帐户历史消息的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param msgUniqueId
     *            消息唯一标识。
     * @param whereTo
     *            向前或者向后标识。
     * @param isSupportTurn
     *            是否支持翻页。
     * @param count
     *            获取数量。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_getPAPreMsg(String strTer, String strUser, String paAccount, String msgUniqueId, int whereTo,
            int isSupportTurn, int count);

    /**
     * 投诉公共帐号的JNI接口。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param paAccount
     *            公共帐号。
     * @param type
     *            出入参数:<br>
     *            取值范围：
     *            <ul>
     *            <li>1 -- 投诉公共帐号</li>
     *            <li>2 -- 投诉公共帐号消息</li>
     *            </ul>
     * 
     * @param context
     *            投诉内容。
     * @param resPaUri
     *            公共帐号Uri。
     * @param keywords
     *            投诉关键词。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_complainPA(String strTer, String strUser, String paAccount, int type, String context,
            String resPaUri, String keywords);

    /**
     * 发送多媒体消息。
     * 
     * @param account
     *            出入参数:<br>
     *            发送帐户。
     * @param multiMsgInfo
     *            出入参数:<br>
     *            多消息信息。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_PaSendMultMsg(String account, FirePaMultMsgSendInfo multiMsgInfo);

    /**
     * 发送短消息。
     * 
     * @param account
     *            出入参数:<br>
     *            发送帐户。
     * @param msgInfo
     *            消息信息。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_PaSendMsg(String account, FirePaMsgSendInfo msgInfo);

    /**
     * 卡片消息发送的JNI接口。
     * 
     * @param str
     *            出入参数:<br>
     *            接收端帐号。
     * @param cardMsgInfo
     *            卡片消息信息。
     * @return 是否成功。
     */
    public boolean jni_CardMsgSend(String str, CardMsgInfo cardMsgInfo);

    /**
     * 设置SSL连接是否启用的JNI接口。
     * 
     * @param isSSL
     *            SSL连接是否启用。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_PASetSSLFlag(long isSSL);

    /**
     * 设置数据服务器SSL端口的JNI接口。
     * 
     * @param sslPort
     *            SSl端口。
     * @return 返回本函数调用是否成功。
     */
    public boolean jni_PASetServerSSLPort(long sslPort);

    /**
     * 接收卡片消息回调。
     * 
     * @param userInfo
     *            卡片消息信息。
     */
    public void java_CardmsgRcv(CardMsgInfo userInfo);

    /**
     * 卡片消息回执回调。
     * 
     * @param account
     *            出入参数:<br>
     *            接收帐户。
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param respInfo
     *            出入参数:<br>
     *            响应结果。
     */
    public void java_CardmsgSendResp(String account, ResultInfo result, CardSendMsgRespInfo respInfo);

    /**
     * 查询用户订阅的公共帐号的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paCount
     *            公共帐号个数。
     * @param paInfos
     *            公共帐号信息。
     */
    public void java_FirePaSessQryUsrSubs_Result(String strTer, String strUser, int result, int type, int paCount,
            PaInfo[] paInfos);

    /**
     * 搜索公共帐号的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paCount
     *            公共帐号个数。
     * @param paInfos
     *            公共帐号信息。
     */
    public void java_FirePaSessSearchPA_Result(String strTer, String strUser, int result, int type, int paCount,
            PaInfo[] paInfos);

    /**
     * 添加订阅公共帐号的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param resPaUri
     *            公共帐号Uri。
     */
    public void java_FirePaSessAddSubs_Result(String strTer, String strUser, int result, int type, String resPaUri);

    /**
     * 取消订阅公共帐号的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paAccount
     *            公共帐号。
     */
    public void java_FirePaSessCancelSubs_Result(String strTer, String strUser, int result, int type, String paAccount);

    /**
     * 获取公共帐号详细信息的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param detailInfo
     *            详细信息。
     */
    public void java_FirePaSessGetPubDetail_Result(String strTer, String strUser, int result, int type,
            PaDetailInfo detailInfo);

    /**
     * 点击公共帐号菜单通知公共帐号回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paAccount
     *            公共帐号。
     */
    public void java_FirePaSessNotifyMenuEvent_Result(String strTer, String strUser, int result, int type,
            String paAccount);

    /**
     * 设置公共帐号接收状态回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paAccount
     *            公共帐号。
     */
    public void java_FirePaSessSetAcptStat_Result(String strTer, String strUser, int result, int type, String paAccount);

    /**
     * 获取公共帐号菜单的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param state
     *            公共帐号状态。
     * @param menuCount
     *            菜单个数。
     * @param menuInfos
     *            菜单信息。
     */
    public void java_FirePaSessGetPubMenu_Result(String strTer, String strUser, int result, int type, String state,
            int menuCount, PaMainMenuInfo[] menuInfos);

    /**
     * 获取公共帐号推荐列表的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paCount
     *            公共帐号个数。
     * @param paInfos
     *            公共帐号信息。
     */
    public void java_FirePaSessGetPubLstRecmd_Result(String strTer, String strUser, int result, int type,
            int paCount, PaInfo[] paInfos);

    /**
     * 获取公共帐户详细信息更新通知。
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param paAccount
     *            公共帐户地址。
     */
    public void java_FirePaSessUpdatePubDetail_Result(int result, String paAccount);

    /**
     * 获取公共帐号列表更新通知。
     * 
     * @param paCount
     *            公共帐号个数。
     */
    public void java_FirePaSessUpdatePubList_Result(int paCount);

    /**
     * 获取公共帐号历史消息回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            结果。
     * @param type
     *            类型。
     * @param paAccount
     *            公共帐号。
     * @param where
     *            之前或者之后。
     * @param paMsgContent
     *            消息内容。
     */
    public void java_FirePaSessGetPubPreMsg_Result(String strTer, String strUser, int result, int type,
            String paAccount, int where, PaMsgContent[] paMsgContent);

    /**
     * 发送消息回调。
     * 
     * @param account
     *            出入参数:<br>
     *            接收帐户。
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sendMsgResp
     *            出入参数:<br>
     *            发送消息反馈。
     */
    public void java_PaSendMsg(String account, ResultInfo result, PaSendMsgResp sendMsgResp);

    /**
     * 发送多消息回调。
     * 
     * @param account
     *            接收方账户号。
     * @param result
     *            操作结果。
     * @param sendMultMsgResp
     *            结果消息信息。
     */
    public void java_PaSendMultMsg(String account, ResultInfo result, PaSendMultMsgResp sendMultMsgResp);

    /**
     * 发送消息文件回调。
     * 
     * @param account
     *            接收方账户号。
     * @param paSendFileRate
     *            发送文件结果。
     */
    public void java_PaSendFileRate(String account, PaSendFileRate paSendFileRate);

    /**
     * 公共帐号接收到消息回调通知。
     * 
     * @param paMsgContent
     *            公共帐户信息。
     */
    public void java_FirePaMsgRecv(FirePaMsgContentRecvInfo paMsgContent);

    /**
     * 获取推送完成内容回调。
     * 
     * @param result
     *            推送内容结果。
     */
    public void java_FireMtSessGetMoments_Result(int result);

    /**
     * 获取邀请信息内容回调。
     * 
     * @param result
     *            信息内容结果。
     */
    public void java_FirePTSessGetParty_Result(int result);

    /**
     * 投诉公共帐号的回调通知。
     * 
     * @param strTer
     *            终端号码。
     * @param strUser
     *            用户名。
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param type
     *            出入参数:<br>
     *            取值范围：
     *            <ul>
     *            <li>1 -- 投诉公共帐号</li>
     *            <li>2 -- 投诉公共帐号消息</li>
     *            </ul>
     * 
     * @param paAccount
     *            公共帐号。
     */
    public void java_FirePaComplain_Result(String strTer, String strUser, int result, int type, String paAccount);

    /**
     * 接收到实体消息回执刷新
     * 
     * @param resID
     * 出入参数:<br>
     * 接收端帐号。
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sendRptResp
     *            出入参数:<br>
     *            发送报告反馈。
     */
    public void java_PASendReport(String resID, ResultInfo result, PaSendRptResp sendRptResp);
}
