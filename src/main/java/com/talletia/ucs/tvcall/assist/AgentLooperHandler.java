package com.talletia.ucs.tvcall.assist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

/**
 * Handler on the agent's looper; it logs each message it gets.
 */
final class AgentLooperHandler extends Handler
{
	private final AgentThread agentThread;

	AgentLooperHandler(AgentThread agentThread, Looper looper)
	{
		super(looper);
		this.agentThread = agentThread;
	}

	@Override
	public void handleMessage(Message msg)
	{
		SdkLogger.info(agentThread.mTag, "message " + msg.what + " arg1=" + msg.arg1);
	}
}
