/*
 * Bridges the native telephony layer and application listeners for audio conferences. Request
 * methods create a unique session id where one is needed and call the native interface, and
 * several of them throw SipStatusException when the native call returns false. Native events
 * arrive as Android messages on the looper given to the constructor. AudioConferenceHandler routes
 * each one to a handle method here, which converts the payload and passes it to every registered
 * callback while holding the static lock. The canSubscribeByInvite flag is shared state: a create
 * result or an incoming notice with subType 0 clears it, and the next participant query uses up
 * that refusal.
 */
package com.talletia.sdk.audioconf;

import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.audioconf.info.MemberInfo;
import com.talletia.sdk.audioconf.info.ZteConfAudioComingInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.MemberStateEnum;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.telephone.ITelephoneNative;
import com.talletia.sdk.telephone.TelephoneNative;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.audioconf.FireConfCreateResult;
import com.talletia.ucs.tvcall.ocx.audioconf.FireConfPartyNotifyInfo;
import com.talletia.ucs.tvcall.ocx.audioconf.VoiceConfMemState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AudioConference implements IAudioConference
{
	protected static final String TAG = AudioConference.class.getName();
	
	/*设置=多方通话查看支持标识*/
	private boolean canSubscribeByInvite = true;
	
	/**
	 * Static, so all instances share one lock over the listener list. It is reentrant, so a
	 * callback may call registerCallback on the same thread. But adding a new listener in the
	 * middle of a notification loop changes the list under the running for-each, and ArrayList
	 * reports that with ConcurrentModificationException.
	 */
	private final static Lock lock = new ReentrantLock();
	
	/**
	 * Listeners are kept in registration order, and every handle method notifies them in that
	 * order.
	 */
	List<IAudioConferenceCallback> audioConferenceCallbackList = new ArrayList<IAudioConferenceCallback>();

	ITelephoneNative audioConferenceNative;

	/**
	 * The library must be loaded before its telephone object is fetched. Every handle method then
	 * runs on this looper's thread. The cast requires the native object to be a TelephoneNative.
	 */
	public AudioConference(Looper looper)
	{
		NativeLoader.load();
		audioConferenceNative = NativeLoader.getTelephoneNative();
		ConferenceHandler callhandler = new ConferenceHandler(this, looper, new AudioConferenceHandler(this));
		((TelephoneNative) audioConferenceNative).setAudioConferenceHandler(callhandler);
	}
	
	/**
	 * Reports the subscription outcome. If arg1 equals RESULT_OK, zte_CBCallConfIvtSessOK is
	 * called; any other value, such as RESULT_FAILED, calls zte_CBCallConfIvtSessFail. The session
	 * id in obj is only logged.
	 */
	final void handleConfStateResp(Message message){
		String sessionid = (String) message.obj;
		int result = message.arg1;
		
		SdkLogger.info(TAG, " audioConferenceCallback.handleConfStateResp do nothing. sessionid:" + sessionid
				+ ",result:" + result);
		
		lock.lock();
		try
		{
			for (IAudioConferenceCallback audioConferenceCallback : audioConferenceCallbackList)
			{
				try
				{
					try
					{
						if (result == IAudioConference.RESULT_OK)
						{
							audioConferenceCallback.zte_CBCallConfIvtSessOK();
						}
						else {
							audioConferenceCallback.zte_CBCallConfIvtSessFail();
						}
					}
					catch (RuntimeException err)
					{
						SdkLogger.info(TAG, " listener.onSessionStarted error.",
								err);
					}
				}
				catch (RuntimeException e)
				{
					SdkLogger.error(TAG, " audioConferenceCallback.zte_CallCbSetIncoming error.", e);
				}
			}
		}
		finally
		{
			lock.unlock();
		}
		
	}
	
	/**
	 * The MemberInfo list is built once, before locking, and the same list instance goes to every
	 * listener, so a change one listener makes is seen by the listeners after it. An empty native
	 * list is delivered as an empty list.
	 */
	final void handleConfMemState(Message msg){
		List<VoiceConfMemState> dataList = (List<VoiceConfMemState>) msg.obj;
		
		List<MemberInfo> memberInfoList = new ArrayList<MemberInfo>();
		MemberInfo memberInfo = null;
		for(VoiceConfMemState data:dataList){
			memberInfo = new MemberInfo();
			memberInfo.setLpCallee(data.getLpCallee());
			memberInfo.setState(MemberStateEnum.init(data.getState()));
			memberInfoList.add(memberInfo);
		}
		
		lock.lock();
		try
		{
			for (IAudioConferenceCallback audioConferenceCallback : audioConferenceCallbackList)
			{
				try
				{
					audioConferenceCallback.zte_CBCallAudioConfMembersState(memberInfoList);
				}
				catch (RuntimeException err)
				{
					SdkLogger.error(TAG, " audioConferenceCallback.zte_CallCbSetIncoming error.",
							err);
				}
			}
		}
		finally
		{
			lock.unlock();
		}
		
	}

	/**
	 * Routes on result and type. RESULT_OK with CREATECONF_BYONES calls
	 * zte_CBCallAudioConfResultOK, and RESULT_OK with any other type calls zte_CBCallConfMergeOK.
	 * A non-OK result splits the same way into the Fail callbacks. For example, result 1 with type
	 * 2 reaches zte_CBCallConfMergeFail, and type 3 is treated like a merge.
	 */
	final void handleCreateConfRsult(Message message){
		FireConfCreateResult data = (FireConfCreateResult) message.obj;
		String sessionId = data.getSessionid();
		String confId = data.getConfid();
		int result = data.getResult();
		int type = data.getType();
		int subType =  data.getSubType();
		 // Only subType 0 changes the flag; a nonzero subType leaves it as it was rather than
		 // setting it.
		 if(subType ==0){
			 canSubscribeByInvite = false;
		 }
		
		lock.lock();
		try
		{
			for (IAudioConferenceCallback audioConferenceCallback : audioConferenceCallbackList)
			{
				try
				{
					if (result == IAudioConference.RESULT_OK)
					{
						if(IAudioConference.CREATECONF_BYONES == type){
							audioConferenceCallback.zte_CBCallAudioConfResultOK(sessionId, confId);
						}else{
							audioConferenceCallback.zte_CBCallConfMergeOK( sessionId,  confId);
						}
					}
					else
					{
						if ( IAudioConference.CREATECONF_BYONES  == type)
						{
							audioConferenceCallback.zte_CBCallAudioConfResultFail(sessionId, confId);
						}
						else
						{
							audioConferenceCallback.zte_CBCallConfMergeFail( sessionId, confId);
						}
					}
				}
				catch (RuntimeException e)
				{
					SdkLogger.error(TAG, " audioConferenceCallback.zte_ConfSetupOK error.", e);
				}
			}
		}
		finally
		{
			lock.unlock();
		}
		
		
	}
	

	/**
	 * Routes on type. CREATECONF_BYONES calls zte_CBCallAudioConfIncoming, CREATECONF_BYMERGE
	 * calls zte_CBCallMergeToConf, and every other value, CREATECONF_BYEXPAND included, calls
	 * zte_CBCallAudioConfAddMembInvite.
	 */
	final void handleVoiceConfCallIncoming(Message message){
		ZteConfAudioComingInfo info = new ZteConfAudioComingInfo();
		FireConfPartyNotifyInfo data =  ((FireConfPartyNotifyInfo)message.obj);
		info.setPartyMemberList(data.getCallednum());
		info.setConfid(data.getConfid());
		info.setCallingnum(data.getCallingnum());
		int type = data.getType();
		info.setType(type);
		
		if(0 == data.getSubType()){
			 canSubscribeByInvite = false;
		 }
        
		lock.lock();
		try
		{
			for (IAudioConferenceCallback audioConferenceCallback : audioConferenceCallbackList)
			{
				try
				{
					if(IAudioConference.CREATECONF_BYONES == type){
						audioConferenceCallback.zte_CBCallAudioConfIncoming(info);
					}else{
						if( IAudioConference.CREATECONF_BYMERGE == type) {
							audioConferenceCallback.zte_CBCallMergeToConf(info);
						}else{
							audioConferenceCallback.zte_CBCallAudioConfAddMembInvite(info);
						}
					}
				}
				catch (RuntimeException e)
				{
					SdkLogger.error(TAG,
							" audioConferenceCallback.zte_CallCbSetIncoming error.",
							e);
				}
			}
		}
		finally
		{
			lock.unlock();
		}
	}
	
	
	public ITelephoneNative getAudioConferenceNative()
	{
		return audioConferenceNative;
	}

	/**
	 * contains compares with equals, so a listener equal to one already registered is skipped and
	 * receives each event only once.
	 */
	@Override
	public void registerCallback(IAudioConferenceCallback audioConferenceCallback)
	{
		lock.lock();
		try
		{
			if (!audioConferenceCallbackList.contains(audioConferenceCallback))
			{
				audioConferenceCallbackList.add(audioConferenceCallback);
			}
		}
		finally
		{
			lock.unlock();
		}
	}

	/**
	 * This replaces only the object the request methods use. The event handler stays attached to
	 * the object fetched in the constructor.
	 */
	public void setAudioConferenceNative(ITelephoneNative audioConferenceNative)
	{
		this.audioConferenceNative = audioConferenceNative;
	}

	/**
	 * The native call takes the invitee before the inviter, which is the reverse of this method's
	 * parameter order.
	 */
	@Override
	public String zte_CallCreateAudioConf(String inviterParty, String inviteeParty) throws SipStatusException
	{
		
	
		String sessionId = IdGenerator.createUniqueId();
		
		Boolean result = false;
		result = audioConferenceNative.jni_Create3PartyCall(
				sessionId,
				inviteeParty,
				inviterParty,
				0);
		
		if (false == result)
		{
			throw new SipStatusException("Sip 3 party call is fail");	
		}
		
		return sessionId;
	}
	

	/**
	 * The generated session id goes only to the native call; the caller gets back the conferenceId
	 * it passed in.
	 */
	@Override
	public String zte_CallInviteAudioConf(String conferenceId, String inviteNum) throws SipStatusException
	{
		Boolean result = false;
		String sessionId = IdGenerator.createUniqueId();
		
		result = audioConferenceNative.jni_Inviteto3PartyCall(
				sessionId,
				inviteNum);
		
		if (false == result)
		{
			throw new SipStatusException("Sip 3 party call add person is fail");
		}

		return conferenceId;
	}
	
	
	/**
	 * When the flag has been cleared, this makes no native request, sets the flag back to true and
	 * throws. The refusal therefore covers one call only, and the next call reaches the native
	 * layer.
	 */
	@Override
	public void zte_CallGetAudioConfParticipants(String conferenceId) throws SipStatusException
	{
		if(!canSubscribeByInvite){
			
			SdkLogger.warn(TAG, " zte_CallGetAudioConfParticipants called by client but be told DO NOT Subscribe from server!"
					+" So do nothing with this confid:"+conferenceId);
			canSubscribeByInvite = true;
			throw new SipStatusException("zte_CallGetAudioConfParticipants server DO NOT support Subscribe now time!");
           
		}
		else{
			SdkLogger.info(TAG, " zte_CallGetAudioConfParticipants confid:"+conferenceId);
			
			String sessionId = IdGenerator.createUniqueId();
			Boolean result = false;
			result = audioConferenceNative.jni_GetVoiceConfParticipants(
					sessionId,
					conferenceId);
			
			if (false == result)
			{
				throw new SipStatusException("get Voice Conf Participants is fail");
			}
		}
		
		
	}
	
	
	

	
	@Override
	public void zte_CallLeaveAudioConf()
	{
		audioConferenceNative.jni_bLeaveCall();
	}
	
	@Override
	public String zte_CallMergeCreateAudioConf(String confJoinStrMembers)
	{
		String sessionId = IdGenerator.createUniqueId();
		audioConferenceNative.jni_MergeCreatVoiceConf(sessionId, confJoinStrMembers);
		return sessionId;
	}
	
	@Override
	public void zte_CallSetInputMute(boolean audioMicrophoneMute) 
	{
		SdkLogger.info(TAG, " audioConference audioMicrophoneMute:" + audioMicrophoneMute);
		
		audioConferenceNative.javaSetRecordMute(false, audioMicrophoneMute);
	}
	
	@Override
	public void zte_CallSetSpkMode(boolean audioSpeakerMode)
	{
		SdkLogger.info(TAG, " audioConference zte_CallSetSpkMode:" + audioSpeakerMode);

		audioConferenceNative.jni_SetSpeakerMode(audioSpeakerMode);
	}
	

}
