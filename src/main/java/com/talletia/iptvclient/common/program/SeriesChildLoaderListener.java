/*
 * Callback target for SeriesChildLoader's getserieschild request, holding the loader that created
 * it; both methods return without acting on the reply.
 */
package com.talletia.iptvclient.common.program;

import com.talletia.androidsdk.common.http.HttpRequest;

class SeriesChildLoaderListener implements HttpRequest.DataCallback
{
    final SeriesChildLoader owner;

    SeriesChildLoaderListener(SeriesChildLoader o)
    {
        owner = o;
    }

    @Override
    public void onFailReturn(int reason, String response)
    {
    }

    @Override
    public void onDataReturn(String response)
    {
    }

}
