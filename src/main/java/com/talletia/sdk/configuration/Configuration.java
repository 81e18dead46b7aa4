/*
 * Configuration implements IConfiguration as a front over an IConfigurationNative object. Each
 * setter logs its argument and forwards it to the native object; some also store it in CacheUtil,
 * and the user name and auth password go only to CacheUtil. The constructor loads the native
 * library and takes the native object from NativeLoader, and setConfigurationNative can later
 * replace it. zte_ClientStart launches the native threads once per started state and only then
 * runs config(), which passes the log path to the native side and reads both version strings. Most
 * methods catch and log any Exception, so a native failure usually shows up only in the log.
 */
package com.talletia.sdk.configuration;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.AudioCodecPriorityEnum;
import com.talletia.sdk.enumclass.SipConnTypeEnum;
import com.talletia.sdk.enumclass.TerminalTypeEnum;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;

/**
 * 配置接口类实现
 */
public class Configuration implements IConfiguration
{
    /**
     * Full class name, used as the tag for every SdkLogger call in this class.
     */
    private static String TAG = Configuration.class.getName();

    /**
     * Set by zte_ClientStart and cleared by zte_ClientStop or a failed launch. It decides whether
     * the native threads are launched and config() is run again.
     */
    private boolean bStarted = false;

    /**
     * Package-private and replaceable; every native call in this class reads this field, including
     * zte_CliDbSetZimeLogPath through the getter, so swapping it redirects all of them.
     */
    IConfigurationNative configurationNative;

    public Configuration()
    {
        // The library load runs before the native object is fetched, and nothing here catches
        // errors from either call, so anything they throw escapes the constructor.
        NativeLoader.load();
        configurationNative = NativeLoader.getConfigurationNative();

    }

    /**
     * Reached only after jni_launcherThreads returns true in zte_ClientStart. It passes
     * SdkLogger's log path to the native side and then calls both version getters, discarding
     * their strings, so the versions end up only in the log.
     */
    private void config() {
        zte_CliDbSetZimeLogPath(SdkLogger.getLogPath());
        zte_CliDbGetSDKversion();
        zte_CliDbGetZIMEversion();
    }

    public IConfigurationNative getConfigurationNative() {
        return configurationNative;
    }

    /**
     * Replaces the target of all later native calls; a null here makes those calls throw
     * NullPointerException, which most callers catch and log, but zte_ClientStart does not.
     */
    public void setConfigurationNative(IConfigurationNative configurationNative) {
        this.configurationNative = configurationNative;
    }

    /**
     * 获取SDK日志级别
     * @return int [日志级别]
     */
    @Override
    public int zte_CliDbGetSDKLogLevel() {

        // Stays 0 when an exception other than NumberFormatException occurs, because that case is
        // only logged.
        int iSDKLogLevel = 0;

        try {
            // The level comes from the cache entry written by zte_CliDbSetSDKLogLevel, not from
            // SdkLogger. Integer.parseInt throws NumberFormatException for null or non-numeric
            // text, e.g. "abc", and that exception is rethrown below.
            iSDKLogLevel = Integer.parseInt(CacheUtil.get("SDKLogLevel"));
            SdkLogger.info(TAG, "zte_CliDbGetSDKLogLevel value:" + iSDKLogLevel);
        }catch (NumberFormatException e) {
            // Unlike the other caught failures in this class, a bad cached level reaches the
            // caller, as IllegalArgumentException.
            throw new IllegalArgumentException("SDKLogLevel is null or wrong format");
        }catch (Exception e){
            SdkLogger.error(TAG, "zte_CliDbGetSDKLogLevel:",e);
        }

        return iSDKLogLevel;

    }

    /**
     * 获取SDK版本号
     *
     * @return String SDK版本号
     */
    @Override
    public String zte_CliDbGetSDKversion()
    {
        // Returned unchanged, as an empty string, when the native call throws;
        // zte_CliDbGetZIMEversion behaves the same way.
        String result = "";
        try{
            result = configurationNative.jni_CliDbGetSDKversion();
            SdkLogger.info(TAG,"zte_CliDbGetSDKversion value:"+result);
        }catch (Exception e){
            SdkLogger.error(TAG, "zte_CliDbGetSDKversion:",e);
        }
        return result;
    }

    /**
     * 获取ZIME版本号
     *
     * @return String ZIME版本号
     */
    @Override
    public String zte_CliDbGetZIMEversion()
    {
        String result = "";
        try{
            result = configurationNative.jni_CliDbGetZIMEversion();
            SdkLogger.info(TAG,"zte_CliDbGetZIMEversion value:"+result);
        }catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbGetZIMEversion:",e);
        }
        return result;
    }

    /**
     * 设置所有认证令牌
     *
     * @param strAllAuthToken
     *            所有认证令牌
     */
    @Override
    public void zte_CliDbSetAllAuthToken(String strAllAuthToken)
    {
       try{
           // The token is masked in the log, so only the fact of the call is recorded.
           SdkLogger.info(TAG,"zte_CliDbSetAllAuthToken param: strAllAuthToken==******");
           configurationNative.jni_CliDbSetAllAuthToken(strAllAuthToken);
       }catch (Exception e){
           SdkLogger.error(TAG,"zte_CliDbSetAllAuthToken:",e);
       }
    }

    /**
     * 设置音频优先级
     *
     * @param acpe  音频优先级类型枚举
     */
    @Override
    public void zte_CliDbSetAudioCodecPriority(AudioCodecPriorityEnum acpe)
    {
        try {
            // Logs getValue() but sends getCode() to the native side; a null acpe throws
            // NullPointerException here, which is caught and logged below.
            SdkLogger.info(TAG,"zte_CliDbSetAudioCodecPriority param:     type=="+acpe.getValue());
            configurationNative.jni_CliDbSetAudioCodecPriority(acpe.getCode());
        }catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbSetAudioCodecPriority:",e);
        }
    }

    /**
     * 设置MSRP传输层协议类型(1-TCP,2-TLS)
     *
     * @param iType
     *            MSRP传输层协议类型(1-TCP,2-TLS)
     */
    @Override
    public void zte_CliDbSetMsrpTransType(int iType)
    {
        try {
            SdkLogger.info(TAG,"zte_CliDbSetMsrpTransType param: type=="+iType);
            configurationNative.jni_CliDbSetMsrpTransType(iType);
        }catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbSetMsrpTransType:",e);
        }
    }

    /**
     * 设置SDK日志级别
     *
     * @param level SDK日志级别
     */
    @Override
    public void zte_CliDbSetSDKLogLevel(long level) {

        try {
            SdkLogger.info(TAG,"zte_CliDbSetSDKLogLevel param:     level=="+level);
            // The long is narrowed to int for SdkLogger, while the cache keeps the full long text;
            // a level beyond int range, e.g. 3000000000, would later fail to parse in
            // zte_CliDbGetSDKLogLevel.
            SdkLogger.setLogLevel((int) level);

            CacheUtil.put("SDKLogLevel",String.valueOf(level));

            // 将SDK日志级别映射为媒体库日志级别
            int logLevel = 50000;
            // Levels 1, 2 and 3 map to 10000, 20000 and 30000, and any other value, e.g. 0 or 4,
            // keeps the default 50000; level 2 thus sends 20000.
            if(1L == level)
            {
                logLevel = 10000;
            }
            else if(2L == level)
            {
                logLevel = 20000;
            }
            else if(3L == level)
            {
            	logLevel = 30000;
            }
            // Runs after the logger and cache updates, so if it throws, those two already hold the
            // new level.
            configurationNative.jni_SetZIMELogLevel(logLevel);
        }catch (UnsatisfiedLinkError e){
            // A missing native method is wrapped in SipStatusException only for logging; nothing
            // is thrown to the caller.
            SipStatusException sipStatusException = new SipStatusException(e);
            SdkLogger.error(TAG,"zte_CliDbSetSDKLogLevel UnsatisfiedLinkError!", sipStatusException);
        } catch (RuntimeException e){
            SdkLogger.error(TAG,"zte_CliDbSetSDKLogLevel RuntimeException!", e);
        } catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbSetSDKLogLevel:",e);
        }

    }

    /**
     * 设置SIP连接方式
     *
     * @param stype
     *            SIP连接方式枚举
     */
    @Override
    public void zte_CliDbSetSipConnType(SipConnTypeEnum stype)
    {
        try {
            SdkLogger.info(TAG,"zte_CliDbSetSipConnType param:     type=="+stype.getValue());
            // As with the codec priority, the code goes to the native side while the log shows the
            // value.
            configurationNative.jni_CliDbSetSipConnType(stype.getCode());

        }catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbSetSipConnType:",e);

        }
    }
    

    /**
     * Empty: no work happens here. Setup is done in the constructor and in zte_ClientStart.
     */
    @Override
    public void zte_ClientInit()
    {
    	
    }
    
    /**
     * Empty, like zte_ClientInit.
     */
    @Override
    public void zte_ClientUnInit()
    {
    	
    }

    /**
     * 客户端启动
     */
    @Override
    public void zte_ClientStart()
    {
        // bStarted is set before the launch and cleared again if jni_launcherThreads fails, in
        // which case config() is skipped so a later start can retry.
        if(!bStarted)
        {
        	bStarted = true;
        	SdkLogger.info(TAG,"zte_CliStart() begin.");

            if(!configurationNative.jni_launcherThreads())
            {
                SdkLogger.error(TAG,"zte_CliStart() have failed!");
                bStarted = false;
                return;
            }
            config();
        }
        else
        {
        	SdkLogger.info(TAG,"zte_CliStart() have already executed.");
        }
    }

    @Override
    public void zte_ClientStop()
    {
        // No native call is made here; the method only clears the flag, so the next
        // zte_ClientStart calls jni_launcherThreads and config() again.
        SdkLogger.debug(TAG,"zte_ClientStop() begin.");
       
        bStarted = false;
        SdkLogger.debug(TAG,"zte_ClientStop() done.");
    }

    /**
     * 设置终端类型
     *
     * @param ttype
     *            终端类型枚举
     */
    @Override
    public void zte_CliDbSetTerminalType(TerminalTypeEnum ttype)
    {
        try {
            SdkLogger.info(TAG,"zte_CliDbSetTerminalType param:     type=="+ttype.getValue());
            // Here the native call receives getValue(), the same string that is logged, because
            // jni_CliDbSetTerminalType takes a String.
            configurationNative.jni_CliDbSetTerminalType(ttype.getValue());
        }catch (Exception e){
            SdkLogger.error(TAG,"jni_CliDbSetTerminalType:",e);
        }
    }

    /**
     * 设置用户名
     *
     * @param userName
     *            用户名
     */
    @Override
    public void zte_CliDbSetUserName(String userName)
    {
        SdkLogger.info(TAG, "zte_CliDbSetUserName param:     userName==" + userName);

        // Stored only in CacheUtil under "UserName" with no native call; the name is logged as
        // given, unlike the password below.
        CacheUtil.put("UserName",userName);

    }

    /**
     * 设置用户认证密码
     *
     * @param authPassword
     *            密码
     */
    @Override
    public void zte_CliDbSetUserAuthPassword(String authPassword)
    {
        SdkLogger.info(TAG,"zte_CliDbSetAuthPass param:     authPassword==******");
        // Kept only in CacheUtil under "UserAuthPassword"; the log shows a mask instead.
        CacheUtil.put("UserAuthPassword",authPassword);
    }



    /**
     * 设置视频会议域名
     *
     * @param videoConfDomain
     *            视频会议域名
     */
    @Override
    public void zte_CliDbSetVideoConfDomain(String videoConfDomain)
    {
        try {
            SdkLogger.info(TAG,"zte_CliDbSetVideoConfServer param:     videoConfDomain=="+videoConfDomain);
            // The cache is written only if the native call returns without throwing, so a throwing
            // call leaves the previously cached domain in place.
            configurationNative.jni_CliDbSetVideoConfDomainName(videoConfDomain);
            CacheUtil.put("VideoConfDomain",videoConfDomain);
        }catch (Exception e){
            SdkLogger.error(TAG,"zte_CliDbSetVideoConfDomain:",e);
        }

    }

    /**
     * 设置视频会议服务地址
     * @param videoConfServer 视频会议服务地址
     */
    @Override
    public void zte_CliDbSetVideoConfServer(String videoConfServer) {
        try {
            SdkLogger.info(TAG,"zte_CliDbSetVideoConfServer param:     videoConfServer=="+videoConfServer);
            // Same order as the domain setter: a throwing native call skips the "VideoConfAsUri"
            // cache write.
            configurationNative.jni_CliDbSetVideoConfAsUri(videoConfServer);
            CacheUtil.put("VideoConfAsUri",videoConfServer);
        } catch (Exception e) {
            SdkLogger.error(TAG,"zte_CliDbSetVideoConfServer:",e);
        }
    }

    /**
     * 设置会议是否超6方模式
     *
     * @param videoConfMode  会议模式
     */
    @Override
    public void zte_CliDbSetVideoConfMode(int videoConfMode) {
        try {
            SdkLogger.info(TAG, "zte_CliDbSetVideoConfMode param: videoConfMode==" + videoConfMode);
            configurationNative.jni_CliDbSetVideoConfMode(videoConfMode);
        } catch (Exception e) {
            SdkLogger.error(TAG, "zte_CliDbSetVideoConfMode:", e);
        }
    }

    /**
     * 设置会议是否进行QOE协商
     *
     * @param videoConfQoeFlag  是否进行QOE协商
     */
    @Override
    public void zte_CliDbSetVideoConfQoeFlag(int videoConfQoeFlag) {
        try {
            SdkLogger.info(TAG, "zte_CliDbSetVideoConfQoeFlag param: videoConfQoeFlag==" + videoConfQoeFlag);
            configurationNative.jni_CliDbSetVideoConfQoeFlag(videoConfQoeFlag);
        } catch (Exception e) {
            SdkLogger.error(TAG, "zte_CliDbSetVideoConfQoeFlag:", e);
        }
    }


    /**
     * 设置媒体库日志输出路径
     *
     * @param zimeLogPath 媒体库的日志输出路径
     */
    @Override
    public void zte_CliDbSetZimeLogPath(String zimeLogPath){
        try {
            SdkLogger.info(TAG, "zte_CliDbSetZimeLogPath zimeLogPath==" + zimeLogPath);
            // Called from config() with SdkLogger's log path, after the native threads have been
            // launched.
            getConfigurationNative().jni_CliDbSetZimeLogPath(zimeLogPath);
        } catch (UnsatisfiedLinkError e){
            // Handled like zte_CliDbSetSDKLogLevel: the link error is wrapped only for the log and
            // is not rethrown.
            SipStatusException sipStatusException = new SipStatusException(e);
            SdkLogger.error(TAG,"jni_CliDbSetZimeLogPath UnsatisfiedLinkError!",sipStatusException);
        } catch (RuntimeException e){
            SdkLogger.error(TAG,"jni_CliDbSetZimeLogPath RuntimeException!", e);
        } catch (Exception e){
            SdkLogger.error(TAG,"jni_CliDbSetZimeLogPath:",e);
        }
    }

    @Override
    public void zte_SetCBUriFormat(int iCBUriFormatType)
    {
        try {
            SdkLogger.info(TAG, "zte_SetCBUriFormat param: iCBUriFormatType==" + iCBUriFormatType);
            // The native boolean result is ignored; only thrown exceptions are logged.
            configurationNative.jni_SetCBUriFormat(iCBUriFormatType);
        } catch (Exception e) {
            SdkLogger.error(TAG, "zte_SetCBUriFormat:", e);
        }
    }

    @Override
    public void zte_SetDestUriFormat(int iDestUriFormatType)
    {
        try {
            SdkLogger.info(TAG, "zte_SetDestUriFormat param: iDestUriFormatType==" + iDestUriFormatType);
            // As in zte_SetCBUriFormat, the returned boolean is dropped.
            configurationNative.jni_SetDestUriFormat(iDestUriFormatType);
        } catch (Exception e) {
            SdkLogger.error(TAG, "zte_SetDestUriFormat:", e);
        }
    }
}
