/*
 * Holds one lazily created, shared instance of an empty Shareable, which getInstance builds on its
 * first call.
 */
package com.talletia.androidsdk.share.handler;

import com.talletia.androidsdk.share.Shareable;

public class TencentHandler implements Shareable {

    private static final String TAG = TencentHandler.class.getSimpleName();

    /**
     * Package-visible, so code in this package can read or replace it.
     */
    static TencentHandler instance = null;

    public static TencentHandler getInstance(){
        if(instance == null){
            instance = new TencentHandler();
        }
        return instance;
    }

}
