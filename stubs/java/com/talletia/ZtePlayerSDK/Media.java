/*
 * Stand-in for the ZTE player SDK's media item: a network URI or a local path, with its
 * hardware-decoding choice.
 */
package com.talletia.ZtePlayerSDK;

import android.net.Uri;

public class Media {
    private final ZTEPlayerSDK sdk;
    private final Uri uri;
    private final String path;
    private boolean hwDecoderEnabled = true;
    private boolean hwDecoderForced;
    private boolean released;

    public Media(ZTEPlayerSDK sdk, Uri uri) {
        this.sdk = sdk;
        this.uri = uri;
        this.path = null;
    }

    public Media(ZTEPlayerSDK sdk, String path) {
        this.sdk = sdk;
        this.uri = null;
        this.path = path;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
        hwDecoderForced = enabled && force;
    }

    public void release() {
        released = true;
    }
}
