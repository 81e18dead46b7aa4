/*
 * Interprets the key status map that MediaDrm reports for a session. isValidRights decides whether
 * the content can be played, recognising only Widevine's PlayAllowed and LicenseDurationRemaining
 * entries. updateRights resets a ContentInfo and fills its status and end time from the same map
 * when that map is valid.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.license;

import com.obmelia.drm.agent.downloadable.custodian.android.ContentInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.RightsStatus;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.DrmCapability;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.LogConfig;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class RightsHelper {

	/**
	 * Only Widevine maps can be valid, so any other UUID or a null map gives false. PlayAllowed
	 * must parse as true, ignoring case, and a duration, if present, must be non-negative.
	 */
	public static boolean isValidRights(UUID drmUuid, Map<String, String> rights) {

		final boolean isWidevine = drmUuid.equals(DrmCapability.WIDEVINE_UUID);

		boolean isValid = false;
		if(rights != null) {

			if(LogConfig.isTraceEnabled()) {
				for(Map.Entry<String, String> i : rights.entrySet()) {

				}
			}

			if(isWidevine) {

				// Looking for value of "PlayAllowed" and the remaining license duration

				final String allowed = rights.get("PlayAllowed");
				final String duration = rights.get("LicenseDurationRemaining");

				isValid = Boolean.parseBoolean(allowed);
				if(isValid) {
					if(duration != null) {
						long remaining = Long.parseLong(duration);
						if(remaining < 0) {
							isValid = false;
						}
					}
				}
			}
		}

		return isValid;
	}

	/**
	 * Every field is reset first, so an invalid map leaves contentInfo at NO_RIGHTS with no times
	 * set.
	 */
	public static void updateRights(UUID drmUuid, Map<String, String> rights, ContentInfo contentInfo) {

		// Reset values
		contentInfo.mRightsEndTime = null;
		contentInfo.mRightsStartTime = null;
		contentInfo.mRightsStatus = RightsStatus.NO_RIGHTS;
		contentInfo.mExpirationInterval = 0;
		contentInfo.mLicenseAcquisitionURL = null;
		contentInfo.mRightsExpireAfterFirstUse = false;

		if(isValidRights(drmUuid, rights)) {

			final boolean widevine = drmUuid.equals(DrmCapability.WIDEVINE_UUID);


			if(rights != null) {


				// Looking for value of "PlayAllowed"
				boolean playAllowed = false;
				if(widevine) {

					playAllowed = Boolean.parseBoolean(rights.get("PlayAllowed"));

					if(playAllowed) {
						contentInfo.mRightsStatus = RightsStatus.VALID;


						// Read license duration, if available
						final String duration = rights.get("LicenseDurationRemaining");
						long durationValue = Long.parseLong(duration);

						// Long.MAX_VALUE means there is no end time. Otherwise the remaining
						// seconds are added to the current UTC time, so 3600 gives an end time one
						// hour from now.
						if(durationValue != Long.MAX_VALUE) {
							// Durations whose low 32 bits form a negative int, such as 3000000000,
							// are capped at Integer.MAX_VALUE seconds before the int cast in the
							// add below.
							durationValue = (int) durationValue < 0 ? Integer.MAX_VALUE : durationValue;

							Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
							calendar.add(Calendar.SECOND, (int) durationValue);

							contentInfo.mRightsEndTime = calendar.getTime();
						}
					}
				}
			}
		}
	}
}
