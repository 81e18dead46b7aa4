package com.obmelia.drm.agent.downloadable.custodian.android;

import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AcquireRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.DeleteRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.notifications.NotificationDelegate;
import com.telvinex.VOOSMPStreamingDownloader.VOOSMPStreamingDownloader;

import java.util.List;
import java.util.concurrent.Future;

/**
 * A {@link CustodianDownloadManager} instance can be used to download DRM protected content for later playout.
 */

public interface CustodianDownloadManager extends Custodian.CustodianComponent, VOOSMPStreamingDownloader {

    /**
     * Adds an {@link EntitlementHandoffDelegate}.
     *
     * @param delegate delegate
     */
    void addEntitlementHandoffDelegate(final EntitlementHandoffDelegate delegate);

    /**
     * Acquires rights asynchronously.
     *
     * @param callback callback
     *
     * @return a future holding the result
     */
    Future<AcquireRightsAsyncCallback.AcquireRightsAsyncResult> acquireRightsAsync(final AcquireRightsAsyncCallback callback);

    /**
     * Deletes rights asynchronously.
     *
     * @param callback callback
     *
     * @return a future holding the result
     */
    Future<DeleteRightsAsyncCallback.DeleteRightsAsyncResult> deleteRightsAsync(final DeleteRightsAsyncCallback callback);

    /**
     * @return information about the content
     */
    ContentInfo getContentInfo();
    
    /**
     * Sets the options used for requesting DRM entitlements.
     *
     * @param options the entitlement options
     */
    void setEntitlementOptions(final EntitlementOptions options);

    /**
     * Sets the NotificationDelegate that receives notifications from the Custodian.
     *
     * @param handler a NotificationDelegate
     */
    void setNotificationDelegate(final NotificationDelegate handler);

    /**
     * Sets the preferred DRM technologies.
     * <p>
     * DRMTechnology.PLAYREADY_NATIVE and DRMTechnology.WIDEVINE_NATIVE use the Android DRMFramework.
     *
     * @param technologies List of Technologies
     *
     * @return the list of technologies that will be used
     */
    List<DRMTechnology> setDRMTechnologyPreference(final List<DRMTechnology> technologies);

}
