package com.talletia.iptvclient.android.remote.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

/**
 * Single worker thread with its own Looper. SendHandler runs the client calls here, off the
 * caller's thread.
 */
public class SendThread extends Thread {
	
	Handler workerHandler;

	private Handler resultHandler = null;
	
	/**
     * provide the only instance to other classes
     */
    private static SendThread instance = null;
    private Handler pendingHandler = null;

	/**
     * get the only instance of SendThread
     * 
     * @return the instance of SendThread
     */
    public static SendThread getInstance() {
        // Created and started on first use; later calls return the same thread.
        if (instance == null) {
            instance = new SendThread();
            instance.start();
        }
        return instance;
    }

	final void sendResultMessage(int what, int arg1, int arg2, Object obj) {

		if (resultHandler != null) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;

			resultHandler.sendMessage(msg);
			Logger.debug("RemoteIME:SendThread", "SendThread,send message sucess");
		} else {
			Logger.debug("RemoteIME:SendThread",
					"SendThread, mSendResultHandler is null!");
		}
	}

	/**
	 * workerHandler is set inside run, after the thread starts, so this can return null right
	 * after getInstance. Callers must fetch it again later.
	 */
	public Handler getHandler() {
		return workerHandler;
	}

	/*
	 * set the handler to accept results
	 * 
	 * params: Handler
	 * 
	 * return: void
	 */
	public void setResultHandler(Handler handler) {
		this.resultHandler = handler;
	}

	@Override
	public void run() {
		// prepare must come before the handler is created, so that the handler binds to this
		// thread's queue.
		Looper.prepare();
		workerHandler = new SendHandler(this);
		Looper.loop();
	}
}
