/*
 * No-op IClickDialCallback that also holds the message what codes MessageDispatcher switches on;
 * subclass it and override only the callbacks you need.
 */
package com.talletia.sdk.call;

import com.talletia.sdk.call.info.CreateCallSessionRsp;
import com.talletia.sdk.call.info.TerminateCallSessionRsp;

/**
 * 拨号回调的默认实现类，定义了需要接收的消息的what状态
 * 
 */
public class BaseClickDialCallback implements IClickDialCallback {
	/**
	 * 拨号回调消息：发起呼叫
	 */
	public static final int CLICK_CREATE_CALL = 1;
	/**
	 * 拨号回调消息：终止呼叫
	 */
	public static final int TERMINATE_CALL_CALL = 2;

	/**
	 * Does nothing, so subclasses may leave it out.
	 */
	@Override
	public void zte_CBCreteCallSession(CreateCallSessionRsp createCallSessionRsp) {

	}

	@Override
	public void zte_CBTerminateCallSession(TerminateCallSessionRsp terminateCallSessionRsp) {

	}
}
