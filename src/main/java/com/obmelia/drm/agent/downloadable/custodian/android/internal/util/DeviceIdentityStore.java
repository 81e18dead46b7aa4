/*
 * Chooses which device identifier to use and keeps that choice in the
 * "DeviceIndividualizationInfo" shared preferences. loadIdentity checks the asset directory for
 * provisioning files and reads the saved individualization level. Only when no level is saved and
 * a provisioning file exists does it follow the stored telephony and Android ID flags; otherwise
 * it uses the Android ID. saveIdentity writes the flags and level back for the next loadIdentity
 * call, and getIdentifier picks the value that matches the chosen flag.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;

import java.io.File;
import java.util.Arrays;

public final class DeviceIdentityStore {

    /**
     * Also the default read when no level has been saved.
     */
    public static int UNSET_LEVEL = 0;
    /**
     * Used as the effective level when no level is saved and no provisioning file is found.
     */
    public static int FALLBACK_LEVEL = 3;

    public static String getIdentifier(final Identity identity) {
        // Falls back to telephonyId whenever useAndroidId is false, so that field must have been
        // loaded.
        return identity.useAndroidId ? identity.androidId : identity.telephonyId;
    }

    /**
     * Loads the device identity
     *
     * @param context
     *            the context
     * @param assetPath
     *            the directory checked for DRM provisioning files
     * @return the identity
     */
    public static Identity loadIdentity(final Context context, final String assetPath) {
        // Starts with an unset level, false flags and null identifiers; loadIdentity never changes
        // the level.
        final Identity identity = new Identity();

        // Fetch any of the DRM provision files
        final File file = new File(assetPath);
        // Becomes true if any one of the three files exists and is readable.
        boolean provisioningFound = false;
        for (final String s : Arrays.asList("playready.hds", "keyfile.dat",
                "widevine.db")) {
            final File cert = new File(file, s);
            if (cert.exists() && cert.canRead()) {
                provisioningFound = true;
            }
        }

        // The stored identifier preferences are only used when no individualization
        // level was saved and DRM provisioning data is present; otherwise the
        // Android ID is used
        final SharedPreferences prefs = context.getSharedPreferences("DeviceIndividualizationInfo",
                Context.MODE_PRIVATE);
        final int individualizationLevel = prefs.getInt("LAST_DEVICE_INDIVIDUALIZATION_LEVEL_KEY", UNSET_LEVEL);
        // Worked cases: saved 0 with no files gives 3, so the Android ID branch runs; saved 0 with
        // a file gives 0, so the stored flags are used; saved 2 gives 2, so the Android ID branch
        // runs.
        final int effectiveLevel = individualizationLevel == UNSET_LEVEL
                && !provisioningFound ? FALLBACK_LEVEL : individualizationLevel;
        if(effectiveLevel == UNSET_LEVEL) {
            // With no saved flags, the defaults false and true select the Android ID.
            final boolean useTelephoneId = prefs.getBoolean("USE_TELEPHONY_MANAGER_KEY", false);
            final boolean useAndroidId = prefs.getBoolean("USE_ANDROID_ID_KEY", true);
            if (useTelephoneId && useAndroidId) {
                // A logic error has occurred - cannot continue
                throw new CustodianException(
                        "Use telephony manager and use android id are both true - cant work with that",
                        CustodianError.INVALID_STATE);
            } else if (!useTelephoneId && !useAndroidId) {
                // Default is to use android ID
                identity.useAndroidId = true;
                // Both flags false is treated the same as the Android ID default.
                identity.useTelephony = false;
            } else {
                identity.useTelephony = useTelephoneId;
                identity.useAndroidId = useAndroidId;
            }

            if (identity.useTelephony) {
                // A saved telephony value is reused before the TelephonyManager is asked, so the
                // identifier stays the same across calls.
                String telephoneValue = prefs.getString("TELEPHONY_MANAGER_VALUE", null);
                if (telephoneValue == null) {
                    telephoneValue = getTelephonyDeviceId(context);
                }

                identity.telephonyId = telephoneValue;
            }

            if (identity.useAndroidId) {
                identity.androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            // Fetch legacy generator swap
            identity.useLegacyGenerator = prefs.getBoolean("USE_LEGACY_ID_GENERATOR", true);
        } else {
            // Any saved or fallback level always means the Android ID, with no telephony lookup.
            identity.useTelephony = false;
            identity.useAndroidId = true;
            identity.androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return identity;
    }

    /**
     * Returns a non-null device ID or throws INVALID_STATE when the service is missing, the ID is
     * null, or the lookup fails.
     */
    private static String getTelephonyDeviceId(final Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String telephonyId;
        if (tm == null) {
            throw new CustodianException("Cannot retrieve Telephony Manager", CustodianError.INVALID_STATE);
        } else {
            try {
                final int phoneType = tm.getPhoneType();
                if (phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    tm.getSimState();
                }

                telephonyId = tm.getDeviceId();
                if (telephonyId == null) {
                    throw new CustodianException(
                            "Failed to retrieve device identifier from telephony manager",
                            CustodianError.INVALID_STATE);
                }
            } catch (final CustodianException t) {
                // Rethrown as is, so the null-ID error is not wrapped a second time by the catch
                // below.
                throw t;
            } catch (final Exception e) {
                // SecurityExceptions may be thrown by the TelephonyManager,
                // catch any exceptions as invalid state so that the error can
                // propagate to the calling code
                final String message = "Failed to get the device ID or subscriber ID: "
                        + e.getMessage();
                // Wraps any other failure, such as a SecurityException, keeping the cause.
                throw new CustodianException(message, CustodianError.INVALID_STATE, e);
            }
        }

        return telephonyId;
    }

    public static void saveIdentity(final Context context, final Identity identity) {
        final SharedPreferences prefs = context.getSharedPreferences("DeviceIndividualizationInfo",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("USE_TELEPHONY_MANAGER_KEY", identity.useTelephony);
        // The telephony value is written only when it is in use and known; otherwise any earlier
        // saved value stays in place.
        if (identity.useTelephony && identity.telephonyId != null) {
            editor.putString("TELEPHONY_MANAGER_VALUE", identity.telephonyId);
        }

        editor.putBoolean("USE_ANDROID_ID_KEY", identity.useAndroidId);
        editor.putBoolean("USE_LEGACY_ID_GENERATOR", identity.useLegacyGenerator);
        // loadIdentity leaves this unset, so saving a loaded identity stores UNSET_LEVEL.
        editor.putInt("LAST_DEVICE_INDIVIDUALIZATION_LEVEL_KEY", identity.individualizationLevel);
        // commit writes synchronously, so a loadIdentity call right after sees these values.
        editor.commit();
    }

    /**
     * Plain mutable holder passed between loadIdentity, getIdentifier and saveIdentity.
     */
    public static final class Identity {
        // Defaults the individualizationLevel to unset
        public int individualizationLevel = UNSET_LEVEL;
        public String telephonyId;
        public String androidId;
        public boolean useTelephony;
        public boolean useAndroidId;
        public boolean useLegacyGenerator;
    }
}
