/*
 * Gathers the app's shared constants: int message ids counted up from MSG_ID_BASE, long call
 * status codes, contact refresh codes, event ids, ringing states and terminal control results,
 * plus one mutable flag. Nothing here computes anything, and values only mean something where
 * other code compares against them. Several groups reuse the same small numbers, so a value has to
 * be read together with the group it came from.
 */
package com.talletia.ucs.tvcall;

public class Commons 
{
    /**
     * Result codes for fetching the FTP and network management addresses: 0 for failure, 1 for
     * success.
     */
    public static final int FIRE_NMGR_PARAM_GET_FAIL = 0;//从fire获取ftp,网管地址失败
    public static final int FIRE_NMGR_PARAM_GET_OK = 1;//从fire获取ftp,网管地址成功
    
	public static final int PACKAGE_MODE_PRO = 1;//3个dll都使用正式的
	public static final int PACKAGE_MODE_DEV= 2;//3个dll都使用开发调试的
	
	/**
	 * MSG_ID_BASE is 100, and the message ids below run without gaps from 101 to 134. Other int
	 * event groups start at 141, 201, 301 and 401, so new ids placed between these blocks do not
	 * collide.
	 */
	public static final int MSG_ID_BASE=100;	
	public static final int LINKSERVERLOST = 101;//掉线
	public static final int LINKLOGOUT = 102;//不用登陆
	public static final int CALLING_CALLINGSTATUS = 103;//呼叫状态的显示
	public static final int CALLING_CALLINGTIME = 104;//显示呼叫时间 一秒发送一次
	public static final int CALLING_REQUEST_PENDDING = 105;//呼叫挂起
	public static final int CALLING_ACCEPT_IDLE = 106;//解挂
	public static final int CALLING_LEAVE = 107;//离会或者会议结束
	public static final int CALLING_HOLD = 108;//挂起
	public static final int CALLING_BE_HOLD = 109;//被挂起
	public static final int CALLING_REINVITE = 110;//被挂起的呼叫恢复
	public static final int LOGINING_STOPANIM_AND_TOCALL = 111;
	public static final int LOGINING_STOPANIM_AND_BAK = 112;
	public static final int LOGINING_STOPANIM_AND_ACCOUNTERROR = 113;
	public static final int LOGINING_STOPANIM_AND_PASSWORDERROR = 114;
	public static final int LOGINING_STOPANIM_AND_SERVERERROR = 115;
	public static final int LOGINOUTSERVERSUCESS = 116;
	public static final int AUDIOTOVIDEO_STATUS = 117;	
	
	public static final int VOIP_REGISTER = 118;
	public static final int VOIP_REGISTERING = 119;
	public static final int VOIP_UNREGISTER = 120;
	public static final int VOIP_RESUME = 121;//恢复朗读恢复
	public static final int VOIP_UNREG = 122;//发unreg结束命令
	public static final int VOIP_MANUAL_RIGISTER = 123;
    public static final int VOIP_GET_CFG_ACCOUNT = 124;//获取log帐号
    public static final int CALLLOG_REFRESH = 125;
    public static final int MSG_CALL_WAIT_INCOMING = 126;
    public static final int MSG_CALL_WAIT_REMOTE_CANCEL = 127;
    
    public static final int MSG_MCSP_INIT_SUCCESS = 128;
    public static final int MSG_MCSP_INIT_FAILED = 129;
    
    public static final int PHONE_DAIL = 130;//电话拨号
    public static final int VOIP_REGISTER_RETRY = 131;
    public static final int VOIP_REGISTER_RUNNING = 132;
    public static final int VOIP_HOTKEY_STARTAPP = 133;
    public static final int VOIP_REGISTER_TIMEOUT = 134;
	
	//第三方组织的通话状态
	public static final long CALLSTATUS_UNKNOWN = 0;//未知
	/**
	 * Call status codes are declared long rather than int and run from 0 to 20 without gaps. Later
	 * codes jump to 24, 25, 491, 492, 500 and 501.
	 */
	public static final long CALLSTATUS_WAITFORACCEPT = 1;//等待对方摘机
	public static final long CALLSTATUS_RINGING = 2;//启动振铃
	public static final long CALLSTATUS_TALKING = 3;//通话
	public static final long CALLSTATUS_BUSY = 4;//占线
	public static final long CALLSTATUS_LEAVE = 5;//离会
	public static final long CALLSTATUS_NOREPLY = 6;//无应答
	public static final long CALLSTATUS_UNREACHABLE = 7;//无法到达
	public static final long CALLSTATUS_ROUTEFAILED = 8;//路由失败
	public static final long CALLSTATUS_DISABLE = 9;
	public static final long CALLSTATUS_JIONING = 10;//加入
	public static final long CALLSTATUS_CONNECTTING = 11;//连接信令
	public static final long CALLSTATUS_MUTE= 12;//加入隔离队列
	public static final long CALLSTATUS_DISCARD = 13;
	public static final long CALLSTATUS_TRANSFER = 14;//转接
	public static final long CALLSTATUS_WAITING = 15;//呼叫等待
	public static final long CALLSTATUS_KEPT = 16;//保持
	public static final long CALLSTATUS_KEEP = 17;
	public static final long CALLSTATUS_REJECT = 18;//拒绝
	public static final long CALLSTATUS_REINVITE = 19;//呼叫恢复
	public static final long CALLSTATUS_NOTFOUND = 20;
	
	/**
	 * AUDIOTOVIDEO equals CALLSTATUS_TALKING (3), and VIDEOTOAUDIO equals CALLSTATUS_LEAVE (5). A
	 * single switch on one long therefore cannot list both names as cases, and which meaning
	 * applies depends on the call that produced the value.
	 */
	public static final long AUDIOTOVIDEO = 3;//纯音频升级为视频
	public static final long VIDEOTOAUDIO = 5;//视频降级为音频
	public static final long CALLSTATUS_BOTHHOLD_SEND_UNHOLD = 24;
	public static final long CALLSTATUS_BOTHHOLD_RECV_UNHOLD = 25;
	public static final long CALLSTATUS_PENDDING = 491;//挂起
	public static final long CALLSTATUS_ACCEPT_IDLE = 492;//解挂
	/**
	 * The 500 and 501 ringing codes lie far above the 0 to 20 range, so a range check on call
	 * status would not include them.
	 */
	public static final long CALLSTATUS_RINGING_PLAY = 500;
    public static final long CALLSTATUS_RINGING_VIDEO = 501;
	public static final int CONTACT_QUERY_ALL = 141;//全局搜索
	public static final int CONTACT_REFRESH_AFTER_DEL = 142;//删除后刷新
	public static final int CONTACT_QUERY_BY_CONDITION = 143;//按条件搜索
	public static final int CONTACT_REFRESH_AFTER_EDIT = 144;//修改后刷新
	public static final int CONTACT_REFRESH_AFTER_ADD = 145;//添加后刷新
	/**表示呼叫进入其他界面成功*/
	public static final int INCOMING_CALL_ENTER_OTHER_ACTIVITY_RESULT_SUCCESS = 0;
	/**表示呼叫进入其他界面失败*/
	public static final int INCOMING_CALL_ENTER_OTHER_ACTIVITY_RESULT_FAILED = -1;
	
	/**点击免提键的快捷键*/
	public static final int EVT_HOTKEY_FIRST_PAGE = 301;
	/**发挂断指令*/
	public static final int EVT_HANGUP_OVER = 401;
	/** 显示分辨率*/
	public static final int EVT_DISPLAY_RESOLUTION = 402;
	/**终端参数发送成功*/
	public static final int EVT_NMGR_PARAM_SEND_OK = 201;
	/**终端参数发送失败*/
	public static final int EVT_NMGR_PARAM_SEND_FAIL = 202;
	/**SIP重新注册*/
	public static final int VOIP_NETWORK_RECONNECTED_REREGISTER = 203;
	
	/**SIP注册超时*/
	public static final int SIP_REG_TIMEOUT = 15000;
	
	/***************************振铃控制字段******************************/
	/**电话空闲*/
	 public static final int TVCALL_STATE_IDLE = 0;
	 
	/**电话振铃*/
	public static final int TVCALL_STATE_RINGING = 1;
	
	/**通话中*/
	public static final int TVCALL_STATE_OFFHOOK = 2;
	
	/**
	 * This is the only non-final field in the class. It is one shared static value that starts
	 * false and changes only when other code assigns it.
	 */
	public static boolean zcStartSuccess = false;	//终端控制Init返回成功
	
	/**不支持终端控制*/
	public static final int ZC_NOT_SUPPORTED = 0;	
	
	/**不支持此终端控制类型*/
	public static final int ZC_NOT_SUPPORTED_SERVICETYPE = 1;	
	
	/**进程结束，请等待fire通知*/
	public static final int ZC_PROCESS_END = 2;		
	
	/**
	 * ZC_PROCESS_WAIT (3) sits between ZC_PROCESS_END and ZC_STATE_END, so the terminal control
	 * codes run from 0 to 5 with no gaps.
	 */
	public static final int ZC_PROCESS_WAIT = 3;	
	
	/**清除远程终端控制成功*/
	public static final int ZC_STATE_END = 4;					
	
	/**远程屏幕展示开始*/
	public static final int ZC_STATE_STARTOK = 5;				
}
