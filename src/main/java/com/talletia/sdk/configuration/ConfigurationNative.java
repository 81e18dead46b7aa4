/*
 * ConfigurationNative implements IConfigurationNative by wrapping static native entry points. Most
 * methods write one log line and delegate to OCXNative, or to AudioMsg for the ZIME log path and
 * level. Setters log before the call and pass the native boolean straight back, while getters call
 * first so the returned string can go into the log. Every message is written at error level
 * through SdkLogger with a bracketed operation label, the argument and the current thread name,
 * following the format in the class comment.
 */
package com.talletia.sdk.configuration;

import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.media.AudioMsg;
import com.talletia.ucs.tvcall.ocx.OCXNative;

import java.util.Locale;

/**
 * 日志记录格式：
 * 【模块-操作】 方法名 方法中传入的具体参数 当前线程名。
 */
public class ConfigurationNative implements IConfigurationNative
{
    /**
     * Simple class name, whereas Configuration tags its log lines with the full name.
     */
    private final String TAG = ConfigurationNative.class.getSimpleName();

    /**
     * Each constant is the label prefixed to the log line of the method with the same name; they
     * are used only as the first %s argument.
     */
    private static final String jni_CliDbGetSDKversion = "【配置-获取SDK版本号信息】 ";
    private static final String jni_CliDbGetZIMEversion = "【配置-获取媒体库版本号信息】 ";
    private static final String jni_CliDbGetSdkLicenseStr = "【配置-获取license控制信息】 ";
    private static final String jni_launcherThreads = "【配置-启动C层线程】 ";
    private static final String jni_CliDbSetSdkLicenseFilePath = "【配置-设置license文件路径】 ";
    private static final String jni_CliDbSetAllAuthToken = "【配置-设置统一的鉴权Token值】 ";
    private static final String jni_CliDbSetAudioCodecPriority = "【配置-设置音频编码的优先级顺序】 ";
    private static final String jni_CliDbSetMsrpTransType = "【配置-设置MSRP传输层协议类型(1-TCP,2-TLS)】 ";
    private static final String jni_CliDbSetSipConnType = "【配置-设置Sip连接方式】 ";
    private static final String jni_CliDbSetTerminalType = "【配置-设置终端类型】 ";
    private static final String jni_CliDbSetVideoConfDomainName = "【配置-设置视频会议服务域名】 ";
    private static final String jni_CliDbSetVideoConfAsUri = "【配置-设置视频会议服务地址】 ";
    private static final String jni_CliDbSetVideoConfMode = "【视频会议-设置是否会议超6方模式】 ";
    private static final String jni_CliDbSetVideoConfQoeFlag = "【视频会议-设置是否进行QOE协商】 ";
    private static final String jni_SetZIMELogLevel = "【配置-设置媒体库日志输出级别】 ";
    private static final String jni_CliDbSetZimeLogPath = "【配置-设置媒体库日志输出路径】 ";
    private static final String jni_SetCBUriFormat = "【配置-设置SDK回调响应时号码统一处理方式】 ";
    private static final String jni_SetDestUriFormat = "【配置-设置SDK请求时号码统一处理方式】 ";

    @Override
    public boolean jni_SetDestUriFormat(int iDestUriFormatType) {
        // The line is logged before the native call, so it is written even if the call throws.
        // Locale.getDefault() only affects how the %d number is rendered.
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_SetDestUriFormat  iDestUriFormatType[%d], currentThread[%s]",jni_SetDestUriFormat, iDestUriFormatType, Thread.currentThread().getName()));
        return OCXNative.jni_SetDestUriFormat(iDestUriFormatType);
    }

    @Override
    public boolean jni_SetCBUriFormat(int iCBUriFormatType) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_SetCBUriFormat  iCBUriFormatType[%d], currentThread[%s]",jni_SetCBUriFormat, iCBUriFormatType, Thread.currentThread().getName()));
        return OCXNative.jni_SetCBUriFormat(iCBUriFormatType);
    }

    @Override
    public boolean jni_CliDbSetZimeLogPath(String strLogPath) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetZimeLogPath strLogPath[%s] currentThread[%s]",jni_CliDbSetZimeLogPath, strLogPath, Thread.currentThread().getName()));
        // Delegates to AudioMsg rather than OCXNative, although the logged text keeps the same
        // OCXNative prefix as the other methods.
        return AudioMsg.jni_CliDbSetZimeLogPath(strLogPath);
    }

    @Override
    public boolean jni_SetZIMELogLevel(int eLevel) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_SetZIMELogLevel value[%d] currentThread[%s]",jni_SetZIMELogLevel, eLevel, Thread.currentThread().getName()));
        // Also goes to AudioMsg. Configuration.zte_CliDbSetSDKLogLevel sends 10000, 20000, 30000
        // or 50000 here, mapped from the SDK level.
        return AudioMsg.jni_SetZIMELogLevel(eLevel);
    }

    @Override
    public boolean jni_CliDbSetVideoConfQoeFlag(int videoConfQoeFlag) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetVideoConfQoeFlag  videoConfQoeFlag[%d], currentThread[%s]",jni_CliDbSetVideoConfQoeFlag, videoConfQoeFlag, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetVideoConfQoeFlag(videoConfQoeFlag);
    }

    @Override
    public boolean jni_CliDbSetVideoConfMode(int videoConfMode) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetVideoConfMode  videoConfMode[%d], currentThread[%s]",jni_CliDbSetVideoConfMode, videoConfMode, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetVideoConfMode(videoConfMode);
    }

    @Override
    public boolean jni_CliDbSetVideoConfAsUri(String confSerAddr) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetVideoConfAsUri  value[%s] currentThread[%s]",jni_CliDbSetVideoConfAsUri, confSerAddr, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetVideoConfAsUri(confSerAddr);
    }

    @Override
    public boolean jni_CliDbSetVideoConfDomainName(String domainName) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetVideoConfDomainName  value[%s] currentThread[%s]",jni_CliDbSetVideoConfDomainName, domainName, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetVideoConfDomainName(domainName);
    }

    @Override
    public boolean jni_CliDbSetTerminalType(String terminalType) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetTerminalType type[%s] currentThread[%s]",jni_CliDbSetTerminalType, terminalType, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetTerminalType(terminalType);
    }

    @Override
    public boolean jni_CliDbSetSipConnType(long connType) {
        // %d takes the long connection type directly, so no cast is needed.
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetSipConnType value[%d] currentThread[%s]",jni_CliDbSetSipConnType, connType, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetSipConnType(connType);
    }

    @Override
    public boolean jni_CliDbSetMsrpTransType(int msrpTransType) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetMsrpTransType  type[%d], currentThread[%s]",jni_CliDbSetMsrpTransType, msrpTransType, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetMsrpTransType(msrpTransType);
    }

    @Override
    public boolean jni_CliDbSetAudioCodecPriority(int iAudioCodecPriority) {
        // The int is formatted with %s, which prints the same decimal digits as %d would.
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetAudioCodecPriority iAudioCodecPriority[%s] currentThread[%s]",jni_CliDbSetAudioCodecPriority, iAudioCodecPriority, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetAudioCodecPriority(iAudioCodecPriority);
    }

    @Override
    public boolean jni_CliDbSetAllAuthToken(String strAllAuthToken) {
        // The token itself is never formatted; a fixed mask takes its place in the log line.
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetAllAuthToken  strAllAuthToken[%s], currentThread[%s]",jni_CliDbSetAllAuthToken, "******", Thread.currentThread().getName()));
        return false;
    }

    @Override
    public boolean jni_CliDbSetSdkLicenseFilePath(String path) {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbSetSdkLicenseFilePath path[%s] currentThread[%s]",jni_CliDbSetSdkLicenseFilePath, path, Thread.currentThread().getName()));
        return OCXNative.jni_CliDbSetSdkLicenseFilePath(path);
    }

    @Override
    public boolean jni_launcherThreads() {
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_launcherThreads currentThread[%s]",jni_launcherThreads, Thread.currentThread().getName()));
        // Returns the native success flag. Configuration.zte_ClientStart logs an error on false,
        // skips config() and lets a later start retry.
        return OCXNative.jni_launcherThreads();
    }

    @Override
    public String jni_CliDbGetSdkLicenseStr() {
        // The native call runs first so its returned string can appear in the log; if it throws,
        // no line is logged.
        String result = OCXNative.jni_CliDbGetSdkLicenseStr();
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbGetSdkLicenseStr str[%s] currentThread[%s]",jni_CliDbGetSdkLicenseStr, result, Thread.currentThread().getName()));
        return result;
    }

    @Override
    public String jni_CliDbGetZIMEversion() {
        // Configuration.config() calls this and the SDK version getter during a successful start,
        // and both return the native string unchanged after logging it.
        String result = OCXNative.jni_CliDbGetZIMEversion();
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbGetZIMEversion str[%s] currentThread[%s]",jni_CliDbGetZIMEversion, result, Thread.currentThread().getName()));
        return result;
    }

    @Override
    public String jni_CliDbGetSDKversion() {
        String result = OCXNative.jni_CliDbGetSDKversion();
        SdkLogger.error(TAG, String.format(Locale.getDefault(), "%sOCXNative.jni_CliDbGetSDKversion str[%s] currentThread[%s]",jni_CliDbGetSDKversion, result, Thread.currentThread().getName()));
        return result;
    }


}
