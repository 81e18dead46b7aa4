/*
 * Checks supplied PKI material against the enabled DRM technologies. validate rejects a PlayReady
 * model certificate or key when PlayReady is off, and a Widevine keybox when Widevine is off.
 * isComplete reports whether the map holds everything one technology needs.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.PKIType;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PkiValidator {

    /**
     * Both arguments must be non-null. PKI types the switch doesn't list pass unchecked, and an
     * empty map passes. The first mismatch throws CustodianException with INVALID_ARGUMENT.
     */
    public static void validate(List<DRMTechnology> enabledDrmTechnologies, Map<PKIType, byte[]> pki) {
        Preconditions.checkArgument(enabledDrmTechnologies != null);
        Preconditions.checkArgument(pki != null);

        for (Map.Entry<PKIType, byte[]> pkiEntry : pki.entrySet()) {
            switch (pkiEntry.getKey()) {
                case PLAYREADY_MODEL_CERTIFICATE:
                case PLAYREADY_MODEL_PRIVATE_KEY:
                    if (!enabledDrmTechnologies.contains(DRMTechnology.PLAYREADY)) {
                        throw new CustodianException(
                                "PKI information " + pkiEntry.getKey() + " specified for non-initialized DRM: " + DRMTechnology.PLAYREADY,
                                CustodianError.INVALID_ARGUMENT);
                    }
                    break;
                case WIDEVINE_KEY_BOX:
                    if (!enabledDrmTechnologies.contains(DRMTechnology.WIDEVINE)) {
                        throw new CustodianException(
                                "PKI information " + pkiEntry.getKey() + " specified for non-initialized DRM: " + DRMTechnology.WIDEVINE,
                                CustodianError.INVALID_ARGUMENT);
                    }
                    break;
            }
        }
    }

    /**
     * PlayReady is complete only when both the model certificate and the model private key are
     * present, and Widevine only when the keybox is present. Every other technology returns true.
     * Keys that belong to other technologies are ignored.
     */
    public static boolean isComplete(DRMTechnology drm, Map<PKIType, byte[]> pkiInformation) {
        Preconditions.checkArgument(drm != null);
        Preconditions.checkArgument(pkiInformation != null);
        boolean ret;
        switch (drm) {
            case PLAYREADY:
                if (pkiInformation == null || pkiInformation.isEmpty()) {
                    ret = false;
                }
                else {
                    // Collects only the two PlayReady types, so the size check counts just them. A
                    // map holding the certificate and a Widevine keybox gives size 1 and false.
                    Set<PKIType> keys = new HashSet<PKIType>();
                    for (PKIType key : pkiInformation.keySet()) {
                        switch (key) {
                            case PLAYREADY_MODEL_CERTIFICATE:
                            case PLAYREADY_MODEL_PRIVATE_KEY:
                                keys.add(key);
                                break;
                        }
                    }
                    ret = keys.size() == 2;
                }
                break;
            case WIDEVINE:
                if (pkiInformation == null || pkiInformation.isEmpty()) {
                    ret = false;
                }
                else {
                    ret = pkiInformation.containsKey(PKIType.WIDEVINE_KEY_BOX);
                }
                break;
            default:
                ret = true;
                break;
        }
        return ret;
    }
}
