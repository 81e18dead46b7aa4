/*
 * Declares lower-level counterparts of the configuration calls that take only primitives or
 * strings. Most return a boolean, while the version and license getters return strings.
 */
package com.talletia.sdk.configuration;

public interface IConfigurationNative {
	
		
	boolean jni_CliDbSetSipConnType(long connType);
	
	boolean jni_CliDbSetTerminalType(String TerminalName);
	
	boolean jni_CliDbSetVideoConfMode(int  mode);
	boolean jni_CliDbSetVideoConfQoeFlag(int qoeFlag);	
	boolean jni_CliDbSetVideoConfAsUri(String confSerAddr);
	boolean jni_launcherThreads();	
	boolean jni_CliDbSetVideoConfDomainName(String domainName);
	boolean jni_SetZIMELogLevel(int level);
	
	boolean jni_SetDestUriFormat(int time);
	boolean jni_SetCBUriFormat(int time);
	
	boolean jni_CliDbSetZimeLogPath(String path);
	
	boolean jni_CliDbSetAllAuthToken(String password);
	
	boolean jni_CliDbSetAudioCodecPriority(int priority);
	
	String jni_CliDbGetSDKversion();
	
	/**
	 * This license getter and the license path setter below have no counterpart in the
	 * caller-facing configuration interface.
	 */
	String jni_CliDbGetSdkLicenseStr();
	
	boolean jni_CliDbSetSdkLicenseFilePath(String path);
	
	String jni_CliDbGetZIMEversion();
	
	boolean jni_CliDbSetMsrpTransType(int type);
}
