package com.talletia.iptvclient.common.uiframe;

/**
 * Resolution of a play address to the one the player opens; the player hears the final address
 * through UrlCallback.
 */
public class UrlResolver {

    public interface UrlCallback {
        void onUrlResolved(String url);
    }
}
