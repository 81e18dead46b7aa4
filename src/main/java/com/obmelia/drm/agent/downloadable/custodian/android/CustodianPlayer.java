package com.obmelia.drm.agent.downloadable.custodian.android;

import android.view.SurfaceView;

import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AcquireRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.DeleteRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.notifications.NotificationDelegate;
import com.telvinex.OSMPPlayer.VOCommonPlayer;

import java.util.List;
import java.util.concurrent.Future;

/**
 * A {@link CustodianPlayer} instance can be used to play DRM protected content.
 */
public interface CustodianPlayer extends Custodian.CustodianComponent, VOCommonPlayer {

    /**
     * Adds an {@link EntitlementHandoffDelegate}.
     *
     * @param delegate delegate
     */
    void addEntitlementHandoffDelegate(final EntitlementHandoffDelegate delegate);

    /**
     * Configures the CustodianPlayer to render to a given SurfaceView.
     *
     * @param surfaceView the view to use for video output
     */
    void configureView(final SurfaceView surfaceView);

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
    void setEntitlementOptions(EntitlementOptions options);

    /**
     * Sets the NotificationDelegate that receives notifications from the Custodian.
     *
     * @param handler a NotificationDelegate
     */
    void setNotificationDelegate(NotificationDelegate handler);

    /**
     * Sets the preferred DRM technologies.
     * <p>
     * DRMTechnology.PLAYREADY_NATIVE and DRMTechnology.WIDEVINE_NATIVE use the Android DRMFramework.
     *
     * @param technologies List of Technologies
     * @return the list of technologies that will be used
     */
    List<DRMTechnology> setDRMTechnologyPreference(List<DRMTechnology> technologies);

}
