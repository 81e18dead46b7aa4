/*
 * Listener contract for conference events. AudioConference calls these methods on its looper
 * thread while holding its listener lock, so a slow implementation delays the other listeners.
 */
package com.talletia.sdk.audioconf;

import com.talletia.sdk.audioconf.info.MemberInfo;
import com.talletia.sdk.audioconf.info.ZteConfAudioComingInfo;

import java.util.List;

public interface IAudioConferenceCallback
{

	void zte_CBCallAudioConfIncoming(ZteConfAudioComingInfo callInfo);
	
	void zte_CBCallMergeToConf(ZteConfAudioComingInfo callInfo);
	
	void zte_CBCallAudioConfAddMembInvite(ZteConfAudioComingInfo callInfo);

	/**
	 * Called for a create result whose type is CREATECONF_BYONES; the Merge pair receives every
	 * other type.
	 */
	void zte_CBCallAudioConfResultOK(String sessionId, String confId);
	
	void zte_CBCallAudioConfResultFail(String sessionId, String confId);

	void zte_CBCallConfMergeOK(String sessionId, String confId);
	
	void zte_CBCallConfMergeFail(String sessionId, String confId);
	
    
	void zte_CBCallAudioConfMembersState(List<MemberInfo> memberInfoList);
	
	//订阅开启成功
	void zte_CBCallConfIvtSessOK();
	
	//订阅开启失败
	void zte_CBCallConfIvtSessFail();
	
	
	
}
