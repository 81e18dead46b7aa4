/*
 * Carries the target service and the picture width and height that RemoteClient.sendPictureRequest
 * packs into a type-6 frame.
 */
package com.talletia.iptvclient.android.remote.core;

public class  PictureRequest {

    private ServiceInfo endpoint;
    
    private int width;
    
    private int height;
    
    public int getHeight() {
        return height;
    }

    
    public ServiceInfo getEndpoint() {
        return endpoint;
    }

    
    public int getWidth() {
        return width;
    }
    
}
