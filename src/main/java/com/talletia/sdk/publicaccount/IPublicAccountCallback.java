package com.talletia.sdk.publicaccount;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.card.info.ZteCardSendMsgRespInfo;
import com.talletia.sdk.publicaccount.info.ZtePaComplainOut;
import com.talletia.sdk.publicaccount.info.ZtePaMsgSendRate;
import com.talletia.sdk.publicaccount.info.ZtePaRecMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessCancelSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPrevMsgOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubDetailOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstRecmdOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubMenuOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSendMenuInfoOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSetAcptStatOut;

public interface IPublicAccountCallback {

    /**
     * 卡片消息回执回调
     * 
     * @param resID
     * 出入参数:<br>
     * 资源ID。
     * @param sendResult
     * 出入参数:<br>
     * 发送结果。
     * @param cardSendMsgRespInfo
     * 出入参数:<br>
     * 卡片消息回执消息信息。
     */
    public void zte_CBCardmsgSendResp(String resID, ZteResultInfo sendResult,
            ZteCardSendMsgRespInfo cardSendMsgRespInfo);
    /**
     * 名片夹用户信息更新通知
     */
    public void zte_CBBarUserInfoUpdateNofity();

    /**
     * Group用户信息更新通知
     */
    public void zte_CBGroupUserInfoUpdateNofity();

    /**
     * 公共帐号接收状态设置结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAAcceptStatusResult(ZteResultInfo result, ZtePaSessSetAcptStatOut sessionOutInfo);

    /**
     * 投诉公共帐号结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAComplainResult(ZteResultInfo result, ZtePaComplainOut sessionOutInfo);

    /**
     * 公共帐号详细信息更新通知刷新
     * 
     * @param paAccount
     *            出入参数:<br>
     *            公共帐号名称。
     */
    public void zte_CBPADetailUpdateNotify(String paAccount);

    /**
     * 获取公共帐号菜单结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAGetMenuResult(ZteResultInfo result, ZtePaSessGetPubMenuOut sessionOutInfo);

    /**
     * 获取公共帐号历史消息结果更新通知
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAGetPreMsgResult(ZteResultInfo result, ZtePaSessGetPrevMsgOut sessionOutInfo);

    /**
     * 获取公共帐号推荐列表结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAGetRecommendResult(ZteResultInfo result, ZtePaSessGetPubLstRecmdOut sessionOutInfo);

    /**
     * 公共帐号列表更新通知刷新
     */
    public void zte_CBPAListUpdateNotify();

    /**
     * 公共帐号消息接收刷新
     * 
     * @param resID
     *            出入参数:<br>
     *            资源ID。
     * @param msgInfo
     *            出入参数:<br>
     *            消息内容。
     */
    public void zte_CBPAMsgRecv(String resID, ZtePaRecMsgInfo msgInfo);

    /**
     * 点击公共帐号菜单通知公共帐号结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPANofityMenuEventResult(ZteResultInfo result, ZtePaSessSendMenuInfoOut sessionOutInfo);

    /**
     * 查询用户订阅的公共帐号结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPAQueryUserListResult(ZteResultInfo result, ZtePaSessQryUsrSubsOut sessionOutInfo);

    /**
     * 搜索公共帐号结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPASearchResult(ZteResultInfo result, ZtePaSessGetPubLstOut sessionOutInfo);

    /**
     * 多消息发送完成比例刷新
     * 
     * @param resID
     *            出入参数:<br>
     *            资源ID。
     * @param sendFileRate
     *            出入参数:<br>
     *            百分比。
     */
    public void zte_CBPASendLargeMsgRate(String resID, ZtePaMsgSendRate sendFileRate);

    /**
     * 发送单人消息处理发送结果通知刷新
     * 
     * @param resID
     * 出入参数:<br>
     * 资源ID。
     * @param zteResultInfo
     * 出入参数:<br>
     * 结果信息。
     */
    public void zte_CBPASendPageMsgResp(String resID, ZteResultInfo zteResultInfo);

    /**
     * 公共帐号报告处理刷新
     * 
     * @param reportId
     *            出入参数:<br>
     *            报告编号。
     * @param result
     *            出入参数:<br>
     *            操作结果。
     */
    public void zte_CBPASendReport(String reportId, ZteResultInfo result);

    /**
     * 公共帐号添加订阅结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPASessAddSubsResult(ZteResultInfo result, ZtePaSessAddSubsOut sessionOutInfo);

    /**
     * 公共帐号取消订阅结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPASessCancelSubsResult(ZteResultInfo result, ZtePaSessCancelSubsOut sessionOutInfo);

    /**
     * 公共帐号获取到公共帐号详细信息结果刷新
     * 
     * @param result
     *            出入参数:<br>
     *            操作结果。
     * @param sessionOutInfo
     *            出入参数:<br>
     *            操作信息。
     */
    public void zte_CBPASessGetPubDetailResult(ZteResultInfo result, ZtePaSessGetPubDetailOut sessionOutInfo);
}
