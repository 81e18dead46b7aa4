/*
 * Implements every IAudioConferenceCallback method with an empty body, so an application can
 * extend it, override only the events it cares about and let the rest drop silently.
 */
package com.talletia.sdk.audioconf;

import com.talletia.sdk.audioconf.info.MemberInfo;
import com.talletia.sdk.audioconf.info.ZteConfAudioComingInfo;

import java.util.List;

public class BaseAudioConferenceCallback implements IAudioConferenceCallback
{


	public void zte_CBCallAudioConfIncoming(ZteConfAudioComingInfo callInfo)
	{
	}
	
	public void zte_CBCallMergeToConf(ZteConfAudioComingInfo callInfo) {
	}
	
	public void zte_CBCallAudioConfAddMembInvite(ZteConfAudioComingInfo callInfo){
	}
	public void zte_CBCallAudioConfResultOK(String sessionId, String confId) {
	}
	
	public void zte_CBCallAudioConfResultFail( String sessionId, String confId){
		
	}



	public void zte_CBCallConfMergeOK( String sessionId, String confId) {
	}

	
	/**
	 * The list received here is the same instance that the other listeners receive.
	 */
	public void zte_CBCallAudioConfMembersState(List<MemberInfo> memberInfoList) {
	}

	
	
	public void zte_CBCallConfIvtSessOK() {
	}

	public void zte_CBCallConfIvtSessFail() {
	}
	@Override
	public void zte_CBCallConfMergeFail(String sessionId, String confId) {
		
	}

}
