// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central), written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI
{
    boolean registerApp(String appId);

    /** Reads WeChat's answer from the intent and hands it to the handler; false when there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
