/*
 * Declares the configuration calls the SDK exposes to callers: setters for terminal type, SIP
 * connection type, log level, video conference settings, user name and credentials, URI formats,
 * log path, audio codec priority and MSRP transport, plus getters for log level and version
 * strings and four lifecycle calls. The interface itself declares no order among the lifecycle
 * calls.
 */
package com.talletia.sdk.configuration;

import com.talletia.sdk.enumclass.AudioCodecPriorityEnum;
import com.talletia.sdk.enumclass.SipConnTypeEnum;
import com.talletia.sdk.enumclass.TerminalTypeEnum;

public interface IConfiguration {
	
	public static final int EN_ZTE_CP_NET_WIFI     = 0;
	
	
	void zte_CliDbSetTerminalType(TerminalTypeEnum typeEnum);
	
		
	/**
	 * The matching native declaration takes a long, so an implementation bridging the two has to
	 * turn this enum into a number, for instance its code.
	 */
	void zte_CliDbSetSipConnType(SipConnTypeEnum typeEnum);
	
	void zte_CliDbSetSDKLogLevel(long loglevel);
	
	int zte_CliDbGetSDKLogLevel();
	
	String zte_CliDbGetSDKversion();
	
	String zte_CliDbGetZIMEversion();
	
	void zte_CliDbSetVideoConfMode(int  mode);
	void zte_CliDbSetVideoConfQoeFlag(int qoeFlag);
	void zte_CliDbSetVideoConfServer(String confSerAddr);
	void zte_CliDbSetVideoConfDomain(String ConfDevisorAs);
	void zte_CliDbSetUserName(String userName);
	void zte_CliDbSetAllAuthToken(String password);
	void zte_CliDbSetUserAuthPassword(String password);	
	void zte_ClientInit();			
	void zte_ClientStart();		
	void zte_ClientStop();		
	void zte_ClientUnInit();	
	void zte_SetCBUriFormat(int time);	
	void zte_SetDestUriFormat(int time);
	void zte_CliDbSetZimeLogPath(String path);
	
	/**
	 * The native counterpart takes an int priority, so a bridge must map this enum to an int.
	 */
	void zte_CliDbSetAudioCodecPriority(AudioCodecPriorityEnum priority);
	
	
	void zte_CliDbSetMsrpTransType(int transType);
}
