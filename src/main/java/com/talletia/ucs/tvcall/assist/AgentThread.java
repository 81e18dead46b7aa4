package com.talletia.ucs.tvcall.assist;

import android.os.Looper;

/**
 * A worker with its own looper: start() runs an AgentLooperThread, which prepares the looper and
 * fills in myLooper and mLooperThreadHandler.
 */
final class AgentThread
{
	final String mTag;

	volatile Looper myLooper;

	volatile AgentLooperHandler mLooperThreadHandler;

	AgentThread(String tag)
	{
		this.mTag = tag;
	}
}
