/*
 * Abstract Activity base with empty, overridable hooks for notices, errors and SDK messages, and
 * an ActivityMessageHandler built over this instance.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import com.talletia.androidsdk.common.Message;

/**
 * 该类主要用于在Activity中处理收到的错误信息、通知、SDK返回结果等消息.
 */

public abstract class MsgProcessActivity extends BroadcastReceiverActivity
{
	private Handler handler = new ActivityMessageHandler(this);

	protected void onNotice(String type)
	{
	}

	protected void onError(String msg)
	{
	}

	public void onMessage(Message msg)
	{
	}
}
