/*
 * Holds one lazily created, shared instance of an empty Shareable, which getInstance builds on its
 * first call.
 */
package com.talletia.androidsdk.share.handler;

import com.talletia.androidsdk.share.Shareable;

public class ShareHandler implements Shareable {

    private static final String TAG = ShareHandler.class.getSimpleName();

    /**
     * Package-visible, so code in this package can read or replace it.
     */
    static ShareHandler instance = null;

    public static ShareHandler getInstance(){
        if(instance == null){
            instance = new ShareHandler();
        }
        return instance;
    }

}
