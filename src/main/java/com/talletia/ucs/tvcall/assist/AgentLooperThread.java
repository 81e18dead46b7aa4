/*
 * Runs a message loop on its own thread and hands that thread's Looper, together with an
 * AgentLooperHandler bound to it, to the given AgentThread.
 */
package com.talletia.ucs.tvcall.assist;

import android.os.Looper;

import com.talletia.sdk.util.SdkLogger;

final class AgentLooperThread extends Thread
{
	AgentLooperThread(AgentThread agentThread)
	{
		this.agentThread = agentThread;
	}

	final AgentThread agentThread;

	@Override
	public final void run()
	{
		Looper.prepare();
		agentThread.myLooper = Looper.myLooper();
		agentThread.mLooperThreadHandler = new AgentLooperHandler(agentThread,agentThread.myLooper);
		agentThread.mLooperThreadHandler.removeMessages(0);
		SdkLogger.info(agentThread.mTag,"begin run!");
		// This message (what, arg1 and arg2 all 1) is queued before Looper.loop() starts, so it is
		// handled only once the loop runs.
		agentThread.mLooperThreadHandler.sendMessage(this.agentThread.mLooperThreadHandler.obtainMessage(1,1,1,
			null));
		Looper.loop();
	}
}
