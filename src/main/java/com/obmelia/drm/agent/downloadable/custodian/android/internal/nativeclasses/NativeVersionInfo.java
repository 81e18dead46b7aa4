package com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses;

/**
 * The native core's version, as it fills it in.
 */
public class NativeVersionInfo {
    public String mCoreAPIVersion;
    public String mCoreAPIBuildRevision;
    public String mCoreAPIBuildDate;
}
