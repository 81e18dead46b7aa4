// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central), written from the app's calls.
package com.tencent.mm.sdk.openapi;

/** A request WeChat sends to the app. */
public class BaseReq
{
}
