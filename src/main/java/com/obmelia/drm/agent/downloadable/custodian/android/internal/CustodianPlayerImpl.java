/*
 * Wraps the OSMP player so that open, start, stop, close and destroy each run while holding the
 * contextDelegate's lock, and drive the delegate alongside the superclass. open sets the DRM
 * library and opens the delegate. It then picks persistent sessions for non-http URLs and installs
 * a license manager that supplies the delegate's DRM types and native context pointer, before
 * calling super.open. Entitlement, notification and rights calls are forwarded directly to the
 * delegate. destroy tears down both and nulls the delegate, after which most methods throw
 * CustodianException with INVALID_STATE.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import android.view.SurfaceView;
import android.view.View;

import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianPlayer;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AcquireRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.DeleteRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.notifications.NotificationDelegate;
import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayerImpl.VOCommonPlayerImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Implementation of {@link CustodianPlayer}.
 * <p>
 * This class extends {@link VOCommonPlayerImpl} and sets a {@link VOOSMPDrmLicenseManager} that
 * hands the Custodian DRM context to the player.
 */
public class CustodianPlayerImpl extends VOCommonPlayerImpl implements
        CustodianPlayer {

	/** The contextDelegate for this player instance */
	CustodianContextDelegate contextDelegate;


	/**
	 * Constructs a new CustodianPlayerImpl.
	 *
	 * @param contextDelegate Delegate providing context to this class.
	 */
	public CustodianPlayerImpl(CustodianContextDelegate contextDelegate) {
		super();
		this.contextDelegate = contextDelegate;
		// Registers this player with the delegate, so the delegate is bound to this instance from
		// construction on.
		this.contextDelegate.setCustodianComponent(this);
	}


	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE stop() {
		ensureNotDestroyed();
		// Lock is taken after the destroyed check and released in finally, so an exception from
		// super.stop still unlocks.
		contextDelegate.lock();
		try {
			VOOSMPType.VO_OSMP_RETURN_CODE rc = super.stop();
			new StringBuilder("Player stopped: ").append(rc);
			return rc;
		} finally {
			contextDelegate.unlock();
		}
	}


	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE open(String sourceUrl,
			VOOSMPType.VO_OSMP_SRC_FLAG sourceFlags, VOOSMPType.VO_OSMP_SRC_FORMAT sourceFormat,
			VOOSMPOpenParam openParams) {
		ensureNotDestroyed();
		contextDelegate.lock();
		try {
			// Set the DRM library name
			setDRMLibrary("voDRM_ObmeLia", "voGetObmeLiaDRMAPI");

			try{
				// Open our contextDelegate
				contextDelegate.open();
			}catch(CustodianException ce){
				new StringBuilder("Error opening DRM: ").append(ce.getMessage());
				// The exception propagates to the caller; the outer finally still releases the
				// lock, and super.open is never reached.
				throw ce;
			}

			// Local (non-http) sources use persistent sessions
			contextDelegate.setForcePersistentSessions(!sourceUrl.startsWith("http"));
			// Inline license manager with the same behaviour as CustodianLicenseManager; it reads
			// contextDelegate on each call rather than capturing it at open time.
			openParams.setDrmLicenseManager(new VOOSMPDrmLicenseManager() {

				@Override
				public final void addPreference(HashMap map) {
					throw new IllegalStateException("Should not be called");
				}

				@Override
				public final LinkedList<HashMap> getPreference() {
					return new LinkedList<HashMap>(Arrays.asList(new HashMap[]{contextDelegate.setupDRMTypes()}));
				}

				@Override
				public final String getVenderID() {
					return "VO_PARTNER_OBMELIA";
				}

				@Override
				public final long getContext() {
					return contextDelegate.getCustodianContextPointer();
				}
			});
			VOOSMPType.VO_OSMP_RETURN_CODE rc = super.open(sourceUrl, sourceFlags,
					sourceFormat, openParams);
			new StringBuilder("Player opened: ").append(rc);
			return rc;
		} finally {
			contextDelegate.unlock();
		}
	}


	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE start() {
		ensureNotDestroyed();
		contextDelegate.lock();
		try {
			// The delegate is started before the underlying player, so DRM is ready when playback
			// begins.
			contextDelegate.start();
			VOOSMPType.VO_OSMP_RETURN_CODE rc = super.start();
			new StringBuilder("Player started: ").append(rc);
			return rc;
		} finally {
			contextDelegate.unlock();
		}
	}


	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE close() {
		ensureNotDestroyed();
		contextDelegate.lock();
		try {
			VOOSMPType.VO_OSMP_RETURN_CODE rc;
			// Nested finally blocks give a fixed order of delegate shutdown, super.close, then
			// delegate close. Each later step still runs if an earlier one throws.
			try {
				if (contextDelegate != null) {
					contextDelegate.shutdown();
				}
			} finally {
				try {
					rc = super.close();
				} finally {
					if (contextDelegate != null) {
						contextDelegate.close();
					}
				}
			}
			new StringBuilder("Player closed: ").append(rc);
			return rc;
		} finally {
			contextDelegate.unlock();
		}
	}


	@Override
	public List<DRMTechnology> setDRMTechnologyPreference( List<DRMTechnology> technologies )
	{
		ensureNotDestroyed();
		return contextDelegate.setDRMTechnologies(technologies);
	}


	@Override
	public void addEntitlementHandoffDelegate( EntitlementHandoffDelegate entitlementHandoffDelegate )
	{
		ensureNotDestroyed();
		contextDelegate.addEntitlementHandoffDelegate(entitlementHandoffDelegate);
	}


	@Override
	public void setNotificationDelegate( NotificationDelegate notificationDelegate )
	{
		ensureNotDestroyed();
		contextDelegate.setNotificationDelegate(notificationDelegate);
	}


	@Override
	public void setEntitlementOptions( EntitlementOptions options )
	{
		ensureNotDestroyed();
		contextDelegate.setEntitlementOptions(options);
	}

	@Override
	public ContentInfo getContentInfo() {
		ensureNotDestroyed();
		return contextDelegate.getContentInfo();
	}

	@Override
	public Future<AcquireRightsAsyncCallback.AcquireRightsAsyncResult> acquireRightsAsync( AcquireRightsAsyncCallback callback )
	{
		ensureNotDestroyed();
		return contextDelegate.acquireRightsAsync(callback);
	}


	@Override
	public Future<DeleteRightsAsyncCallback.DeleteRightsAsyncResult> deleteRightsAsync( DeleteRightsAsyncCallback callback )
	{
		ensureNotDestroyed();
		return contextDelegate.deleteRightsAsync(callback);
	}


	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE destroy()
	{
		// A second destroy, or one after a failed construction, finds the delegate null and only
		// destroys the superclass instead of throwing.
		if( contextDelegate == null ){
			return super.destroy();
		}
		contextDelegate.lock();
		try{
			try{
				return super.destroy();
			}finally{
				// Delegate teardown runs even if super.destroy throws.
				contextDelegate.destroy();
			}
		}finally{
			contextDelegate.unlock();
			// Clearing the field marks the instance destroyed; later calls guarded by
			// ensureNotDestroyed then throw INVALID_STATE.
			contextDelegate = null;
		}
	}

	private void ensureNotDestroyed(){
		if(contextDelegate == null){
			throw new CustodianException("Instance has been destroyed", CustodianError.INVALID_STATE);
		}
	}

	@Override
	public void configureView( SurfaceView view )
	{
		// Silently does nothing for a null view or after destroy, instead of throwing like the
		// other methods.
		if( view != null && contextDelegate != null )
		{
			contextDelegate.configureView(view);
		}
	}
	
	@Override
	public VOOSMPType.VO_OSMP_RETURN_CODE setView( View view )
	{	
		// Only SurfaceView instances reach the delegate. Every view, including null, is still
		// passed to super.setView.
		if( view != null && view instanceof SurfaceView && contextDelegate != null ){
			contextDelegate.setView((SurfaceView) view);
		}
		return super.setView(view);
	}
}
