/*
 * Sends XCAP requests to the native layer and fans the asynchronous responses out to registered
 * callbacks. zte_XCAPInterface logs null fields, stamps a fresh session id on the request and
 * passes it to the native object. The native object is given a Handler bound to the constructor's
 * Looper, and XCAPMessageCallback routes the messages reaching that Handler to handlerInterface on
 * that Looper's thread. Dispatch, register and unregister all share one lock around the callback
 * list.
 */
package com.talletia.sdk.xcap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * XCAP业务服务
 */
public class XCAPService implements IXCAPService
{
    private final String TAG = XCAPService.class.getName();

    List<IXCAPCallback> callbackList = new CopyOnWriteArrayList<IXCAPCallback>();

    private final Lock lock = new ReentrantLock();

    private IXCAPNative xcapNative;

    public IXCAPNative getXcapNative()
    {
        return xcapNative;
    }

    /**
     * The native library is loaded before the native object is fetched, and the Handler bound to
     * looper is passed to it, so response dispatch runs on that looper's thread.
     */
    public XCAPService(Looper looper)
    {
        NativeLoader.load();
        xcapNative = NativeLoader.getXcapNative();
        Handler handler = new Handler(looper, new XCAPMessageCallback(this));
        this.xcapNative.setHandler(handler);
    }

    /**
     * get ZteResult info
     * 
     * @param msg
     */
    private ZteResultInfo getZteResult(Message msg)
    {

        // Missing keys fall back to Bundle defaults: 0 for the two ints and null for the reason.
        Bundle bdl = msg.getData();
        int result = bdl.getInt("KEY_result");
        int errCode = bdl.getInt("KEY_errorCode");
        String errReason = bdl.getString("KEY_errorReason");

        ZteResultInfo zte_info = new ZteResultInfo();
        zte_info.setResult(result);
        zte_info.setErrorCode(errCode);
        zte_info.setErrorReason(errReason);

        return zte_info;
    }

    /**
     * 处理xcap消息回调
     * 
     * @param msg
     */
    public void handlerInterface(Message msg)
    {
        // msg.obj must be an XCAPInterfaceResp, or the cast throws ClassCastException before any
        // callback runs.
        XCAPInterfaceResp resp = (XCAPInterfaceResp) msg.obj;
        ZteResultInfo zte_info = getZteResult(msg);
        try
        {
            // The lock is held for the whole dispatch, so registering from another thread waits
            // until every callback returns.
            lock.lock();
            for (IXCAPCallback callback : callbackList)
            {
                // Each callback is isolated: a RuntimeException is logged and the remaining
                // callbacks still receive the response.
                try
                {
                    callback.zte_CBXcapInterface(resp, zte_info);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "IXCAPCallback.zte_CBXcapInterface error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void registerCallback(IXCAPCallback callback)
    {
        try
        {
            lock.lock();

            // The contains check keeps each callback in the list at most once, so registering it
            // twice still yields a single call per response.
            if (!callbackList.contains(callback))
            {
                callbackList.add(callback);
            }

        }
        finally
        {
            lock.unlock();
        }

    }

    public void setXcapNative(IXCAPNative xcapNative)
    {
        this.xcapNative = xcapNative;
    }

    public void unregisterCallback(IXCAPCallback callback)
    {
        try
        {
            lock.lock();

            // Unregistering a callback that was never registered does nothing.
            if (callbackList.contains(callback))
            {
                callbackList.remove(callback);
            }
        }
        finally
        {
            lock.unlock();
        }

    }

    public String zte_XCAPInterface(XCAPInterfaceReq c_REQ)
    {

        // Null fields of the request and of its nested XcapReqInfo are only logged as warnings,
        // and the request is sent regardless.
        Map<String, Object> fields = StringUtils.collectStringFieldStates(c_REQ);
        for (Map.Entry<String, Object> entry : fields.entrySet())
        {
            if (entry.getValue() == null)
            {
                SdkLogger.warn(TAG, "zte_XCAPInterface.XCAPInterfaceReq" + entry.getKey() + " is null");
            }
        }

        Map<String, Object> field_xcap_req_info =
                StringUtils.collectStringFieldStates(c_REQ.gettXcapReqInfo());
        for (Map.Entry<String, Object> entry : field_xcap_req_info.entrySet())
        {
            if (entry.getValue() == null)
            {
                SdkLogger.warn(TAG, "zte_XCAPInterface.XCAPInterfaceReq.XcapReqInfo" + entry.getKey()
                        + " is null");
            }
        }

        // Any session id the caller already set is overwritten, and the new id is returned
        // whatever jni_XCAPInterface reports.
        String sessionID = IdGenerator.createUniqueId();
        c_REQ.setSessionID(sessionID);
        this.xcapNative.jni_XCAPInterface(c_REQ);
        return sessionID;
    }
}
