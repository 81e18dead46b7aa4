package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * Rights information as the native layer fills it (times in epoch seconds).
 */
public class NativeContentInfo {
    public String _licenseAcquisitionURL;
    public int _rightsStatus;
    public long _rightsStartTime;
    public long _rightsEndTime;
    public int _expirationInterval;
    public boolean _rightsExpireAfterFirstUse;
}
