package com.talletia.sdk.base;

import android.os.Handler;

/**
 * Common part of every native bridge: the handler that its java_* callbacks post to.
 */
public interface NativeBase
{
    void setHandler(Handler handler);

    Handler getHandler();
}
