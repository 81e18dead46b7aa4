package com.talletia.sdk.nab;

/**
 * <p>
 * <strong>Title : INabService.</strong>
 * </p>
 * <p>
 * <strong>Description : </strong>INabService.
 * </p>
 * 通讯录业务模块的对外接口.
 *
 */
public interface INabService
{

	/**
	 * 通讯录的初始化
	 *
	 * @param sessionId 当前系统时间戳
	 * @param accountId 用户账号
	 * @return 初始化返回zte_CBNabCprocInitOk
	 */
	String zte_NabCliprocInit(String sessionId, String accountId);

	/**
	 * 设置nab服务器的地址
	 *
	 * @param sAddr 服务器ip地址
	 */
	void zte_NabCliDbSetNabServAddr(String sAddr);

	/**
	 * 设置nab服务器端口
	 *
	 * @param nport 服务端口
	 */
	void zte_NabCliDbSetNabServPort(long nport);

	/**
	 * 设置头像的存储目录.
	 *
	 * @param szDirPath 文件
	 */
	void zte_NabCliDbSetNabIconPath(String szDirPath);

	/**
	 * registerCallback:(注册回调接口).
	 *
	 * @param mINabServiceCallback 回调接口定义的回调接口
	 */
	void registerCallback(INabServiceCallback mINabServiceCallback);

	/**
	 * unregisterCallback:(注销回调接口).
	 *
	 * @param mINabServiceCallback 要注销的回调接口
	 */
	void unregisterCallback(INabServiceCallback mINabServiceCallback);
}
