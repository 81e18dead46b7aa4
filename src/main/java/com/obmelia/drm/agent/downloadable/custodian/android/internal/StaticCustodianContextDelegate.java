/*
 * Runs license-store, trusted-time and entitlement operations against a native Custodian context,
 * using the contextPointer, openContext, close and submit members inherited from
 * CustodianContextDelegate. Most synchronous methods open a context and call a CustodianNative
 * function through a thin n-wrapper. They map its int result with ByteUtils.getErrorByCode, throw
 * CustodianException on anything but SUCCESS, and close the context in a finally block. Async
 * variants wrap that work in a Callable handed to submit and report through a callback and the
 * returned Future.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import android.content.Context;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.DeviceIntegrityCheckAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.DeviceIntegrityCheckResult;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.InstallEntitlementAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.PayloadType;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.ProvisioningAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultAES128EntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultPlayReadyEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults.DefaultWidevineEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffDelegate;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeEntitlementHandoffRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.ByteUtils;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.Preconditions;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class StaticCustodianContextDelegate extends CustodianContextDelegate
{
	// Class name used for logging
	String tag = StaticCustodianContextDelegate.class.getSimpleName();


	public StaticCustodianContextDelegate( Custodian.Initialization initialization )
	{
		super(initialization);
	}


	public void resetLicenseStore()
	{
		try
		{
			// Works without an open context; no contextPointer is passed to the native call.
			int rc = nResetLicenseStore();

			CustodianError error = ByteUtils.getErrorByCode(rc);
			if( error != CustodianError.SUCCESS )
			{
				throw new CustodianException("Error while resetting license store: "+error, error);
			}
		}
		catch (CustodianException ce)
		{
			// Rethrown unchanged so its specific error code is not replaced by GENERAL_DRM_ERROR
			// in the generic catch below.
			throw ce;
		}
		catch (Exception e)
		{
			throw new CustodianException("Unhandled exception: "+e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
		}
	}


	public boolean isTimeTrusted()
	{
		CustodianError error = CustodianError.SUCCESS;
		boolean trusted = false;

		// Opens a temporary context only when none is open (pointer 0) and closes it afterwards. A
		// context the caller already opened stays open.
		boolean closeNecessary = contextPointer == 0;
		if( closeNecessary ){
			openContext();
		}
		// Default Widevine, PlayReady and AES-128 handoff delegates are attached to the context
		// before the native time check.
		NativeEntitlementHandoffDelegate nativeEntitlementHandoffDelegate = new NativeEntitlementHandoffDelegate(null);
		nativeEntitlementHandoffDelegate.setWidevineEntitlementHandoffDelegate(new DefaultWidevineEntitlementHandoffDelegate());
		nativeEntitlementHandoffDelegate.setPlayReadyEntitlementHandoffDelegate(new DefaultPlayReadyEntitlementHandoffDelegate());
		nativeEntitlementHandoffDelegate.setAes128EntitlementHandoffDelegate(new DefaultAES128EntitlementHandoffDelegate());
		try
		{
			nSetEntitlementHandoffDelegate(contextPointer, nativeEntitlementHandoffDelegate);
			int rc = nIsTimeTrusted(contextPointer);

			error = ByteUtils.getErrorByCode(rc);
			new StringBuilder("Checking if time is trusted: ").append(error);
		}
		catch (Exception e)
		{
			throw new CustodianException("Unhandled exception: "+e.getMessage(), CustodianError.GENERAL_DRM_ERROR, e);
		}
		finally{
			if( closeNecessary ){
				close();
			}
		}

		// Evaluated after the finally block, so any temporary context is already closed. SUCCESS
		// gives true, UNTRUSTED_TIME gives false, and any other code throws with that error.
		switch(error)
		{
			case SUCCESS:
				trusted = true;
				break;
			case UNTRUSTED_TIME:
				break;
			default:
				throw new CustodianException("Error occurred while checking if time is trusted",
						error );
		}

		new StringBuilder("Time ").append(trusted ? "is" : "isn't").append(" trusted!");

		return trusted;
	}


	public EntitlementRequest generateEntitlementRequest( PayloadType payloadType, byte[] payload,
			EntitlementOptions options )
	{
		Preconditions.checkArgument( payload != null );
		Preconditions.checkArgument( payloadType != null );

		// Passes null to setCustodianComponent before opening a context; CustodianPlayerImpl
		// instead registers itself there.
		setCustodianComponent(null);

		// Opened unconditionally and closed in finally whether generation succeeds or throws.
		openContext();
		try
		{
			if( options != null ){
				setEntitlementOptions( options );
			}

			NativeEntitlementHandoffRequest nativeEntitlementHandoffRequest = new NativeEntitlementHandoffRequest();
			// payloadType is sent as its enum ordinal, so reordering PayloadType constants changes
			// the value the native side receives.
			int rc = nGenerateEntitlementRequest(contextPointer, payloadType.ordinal(), payload,
					nativeEntitlementHandoffRequest);
			CustodianError error = ByteUtils.getErrorByCode(rc);

			if( error != CustodianError.SUCCESS )
			{
				throw new CustodianException("Error while generating entitlement", error );
			}

			// URL and request body are read back from the handoff request object that the native
			// call filled in.
			return new EntitlementRequest(nativeEntitlementHandoffRequest.getURL(),
					nativeEntitlementHandoffRequest.getEntitlementRequestData() );
		}finally{
			close();
		}
	}


	public Future<InstallEntitlementAsyncCallback.InstallEntitlementAsyncResult> installEntitlementResponseAsync(
			final byte[] payload, final PayloadType payloadType,
			final EntitlementOptions options,
			final EntitlementHandoffDelegate handoffDelegate,
			final InstallEntitlementAsyncCallback callback )
	{
		// Unlike the synchronous installEntitlementResponse, a null handoffDelegate is rejected
		// here.
		Preconditions.checkArgument( handoffDelegate != null );
		Preconditions.checkArgument( payload != null );
		Preconditions.checkArgument( payloadType != null );

		setCustodianComponent(null);

		// Only PLAYREADY_WEB_INITIATOR is handled. Any other type throws NOT_IMPLEMENTED
		// synchronously, before any task is submitted.
		switch( payloadType )
		{
			case PLAYREADY_WEB_INITIATOR:
				// Restricts drmTechnologies to PlayReady, filtered by drmCapabilityChecker, before
				// the context is opened on the calling thread.
				drmTechnologies = DrmCapability.loadCapabilities(
						Arrays.asList( DRMTechnology.PLAYREADY ), drmCapabilityChecker );
				openContext();
				return submit(new Callable<InstallEntitlementAsyncCallback.InstallEntitlementAsyncResult>()
				{
					@Override
					public InstallEntitlementAsyncCallback.InstallEntitlementAsyncResult call() throws Exception
					{
						final InstallEntitlementAsyncCallback.InstallEntitlementAsyncResult installEntitlementAsyncResult = new InstallEntitlementAsyncCallback.InstallEntitlementAsyncResult();
						installEntitlementAsyncResult.mCustodianError = CustodianError.GENERAL_DRM_ERROR;

						CustodianError error = CustodianError.SUCCESS;

						try
						{
							installEntitlementResponse( payload, payloadType, options,
									handoffDelegate );
						}
						catch( CustodianException ce )
						{
							new StringBuilder("Error occurred during entitlement install: ").append(ce.getMessage());
							// A CustodianException becomes the result's error code rather than
							// failing the Future. Any other exception escapes call() and fails the
							// Future without invoking the callback.
							error = ce.getCustodianError();
						}
						installEntitlementAsyncResult.mCustodianError = error;

						if( callback != null )
						{
							// The callback is posted through mainHandler instead of running on the
							// worker thread. The Future's result is returned regardless of when
							// the callback runs.
							mainHandler.post( new Runnable()
							{
								@Override
								public void run()
								{
									// Anything the callback throws is swallowed, so it cannot
									// disturb the handler's thread.
									try
									{
										callback.installEntitlementCompleted( installEntitlementAsyncResult );
									}
									catch( Throwable t )
									{
										new StringBuilder("Error occurred during entitlement install: ")
												.append(t.getMessage());
									}
								}
							} );
						}

						return installEntitlementAsyncResult;
					}
				});
			default:
				throw new CustodianException( "Unhandled payload type: " + payloadType,
						CustodianError.NOT_IMPLEMENTED );
		}
	}


	public void installEntitlementResponse( byte[] payload, PayloadType payloadType,
			EntitlementOptions options, EntitlementHandoffDelegate handoffDelegate )
	{
		Preconditions.checkArgument( payload != null );
		Preconditions.checkArgument( payloadType != null );

		setCustodianComponent(null);

		switch( payloadType )
		{
			case PLAYREADY_WEB_INITIATOR:
			{
				// Same PlayReady-only capability loading as the async path; the context opens only
				// after it.
				drmTechnologies = DrmCapability.loadCapabilities(
						Arrays.asList( DRMTechnology.PLAYREADY ), drmCapabilityChecker );

				openContext();
				try{
					// handoffDelegate and options are optional here and applied to the open
					// context before the native install.
					if( handoffDelegate != null ){
						this.addEntitlementHandoffDelegate( handoffDelegate );
					}
					if( options != null ){
						setEntitlementOptions(options);
					}
					int rc = nInstallEntitlementResponse(contextPointer, payloadType.ordinal(), payload);
					CustodianError error = ByteUtils.getErrorByCode(rc);
					if( error != CustodianError.SUCCESS )
					{
						throw new CustodianException("Error while installing entitlement: "+error, error);
					}
				}finally{
					// Closes the context whether the install succeeds or throws.
					close();
				}
			}
			break;
			default:
				throw new CustodianException( "Unhandled payload type: " + payloadType,
						CustodianError.NOT_IMPLEMENTED );
		}
	}

	public Future<ProvisioningAsyncCallback> ensureDeviceProvisioned( ProvisioningAsyncCallback callback )
	{
		// Always throws; no Future is ever returned.
		throw new UnsupportedOperationException("Not implemented");
	}


	public Future<DeviceIntegrityCheckResult> performDeviceIntegrityCheckAsync( final Context context,
			final DeviceIntegrityCheckAsyncCallback callback )
	{
		return submit( new Callable<DeviceIntegrityCheckResult>() {

			@Override
			public DeviceIntegrityCheckResult call() throws Exception {

				// If this check throws, the Future fails and the callback is not called.
				DeviceIntegrityCheckResult deviceIntegrityCheckResult = performDeviceIntegrityCheckInternal(context);
				if( callback != null )
				{
					try
					{
						// Invoked directly on the worker thread, unlike the install callback,
						// which is posted through mainHandler; exceptions from it are swallowed.
						callback.deviceIntegrityCheckComplete( deviceIntegrityCheckResult );
					}
					catch( Throwable t )
					{
						new StringBuilder("Error occurred during device integrity check callback: ").append(t.getMessage());
					}
				}

				return deviceIntegrityCheckResult;
			}

		} );
	}


	/////////////////////////
	// Native methods start
	/////////////////////////
	protected int nGenerateEntitlementRequest(long contextPointer, int payloadType,
			byte[] payload, NativeEntitlementHandoffRequest entitlementHandoffRequest) { return CustodianNative.generateEntitlementRequest(contextPointer, payloadType, payload, entitlementHandoffRequest); }

	/**
	 * Each n-method forwards its arguments to the matching CustodianNative function and returns
	 * the raw int status, which callers turn into a CustodianError via ByteUtils.getErrorByCode.
	 */
	protected int nInstallEntitlementResponse(long contextPointer, int payloadType,
			byte[] payload) { return CustodianNative.installEntitlementResponse(contextPointer, payloadType, payload); }

	protected int nResetLicenseStore() { return CustodianNative.resetLicenseStore(); }

	protected int nIsTimeTrusted(long contextPointer) { return CustodianNative.isTimeTrusted(contextPointer); }
	///////////////////////
	// Native methods end
	///////////////////////
}
