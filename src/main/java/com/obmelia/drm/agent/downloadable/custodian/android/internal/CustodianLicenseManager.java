/*
 * Adapts a CustodianContextDelegate to the player's VOOSMPDrmLicenseManager interface.
 * getPreference reports the delegate's DRM types, getContext returns its native context pointer,
 * and getVenderID returns a fixed vendor string. addPreference always throws
 * IllegalStateException.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * A {@link VOOSMPDrmLicenseManager} that hands the Custodian DRM context to the player.
 */
public final class CustodianLicenseManager implements VOOSMPDrmLicenseManager
{
	private CustodianContextDelegate contextDelegate;


	public CustodianLicenseManager( CustodianContextDelegate contextDelegate )
	{
		super();
		this.contextDelegate = contextDelegate;
	}


	@Override
	public final void addPreference( HashMap arg0 )
	{
		throw new IllegalStateException("Should not be called");
	}


	@Override
	public final LinkedList<HashMap> getPreference()
	{
		// A new one-element list is built on every call, so setupDRMTypes runs each time the
		// player asks.
		return new LinkedList<HashMap>(Arrays.asList(new HashMap[]{contextDelegate.setupDRMTypes()}));
	}


	@Override
	public final String getVenderID()
	{
		return "VO_PARTNER_OBMELIA";
	}


	@Override
	public final long getContext()
	{
		return contextDelegate.getCustodianContextPointer();
	}
}
