/*
 * Abstract ActivityGroup base with empty public hooks for notices, errors and SDK messages, and a
 * MsgProcessHandler built over this instance.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import com.talletia.androidsdk.common.Message;

/**
 * 该类主要用于在ActivityGroup中处理收到的错误信息、通知、SDK返回结果等消息.
 */

public abstract class MsgProcessActivityGroup extends BroadcastReceiverActivityGroup
{
	private Handler handler = new MsgProcessHandler(this);

	public void onNotice(String type)
	{
	}

	public void onError(String msg)
	{
	}

	public void onMessage(Message msg)
	{
	}
}
