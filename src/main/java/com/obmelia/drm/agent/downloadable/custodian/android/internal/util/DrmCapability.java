package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import android.media.MediaDrm;

import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Platform support for one DRM technology. loadCapabilities builds the ordered map of these.
 */
public final class DrmCapability {
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL,
    0xA3C827DCD51D21EDL);
    public static final UUID PLAYREADY_UUID = new UUID(0x9A04F07998404286L,
            0xAB92E65BE0885F95L);

    public DRMTechnology technology;
    public boolean supported;
    public boolean usingNative;
    public boolean extractSchemeSpecificData;

    public interface CapabilityFilter {
        boolean accept(DrmCapability capability);
    }

    private static boolean isSchemeSupported(final UUID uuid) {
        // MediaDrm exists only from API 18. Below that, no native scheme is reported as supported.
        if (ByteUtils.sdkVersion >= 18) {
            return MediaDrm.isCryptoSchemeSupported(uuid);
        }
        return false;
    }

    /**
     * Finds the position of a technology in the given capabilities
     *
     * @param technologies
     *            map of technologies
     * @param technology the technology to look for
     * @return the index or the max value of an integer if not present
     */
    private static int indexOf(final Map<DRMTechnology, DrmCapability> technologies,
            final DRMTechnology technology) {
        boolean found = false;
        int idx = 0;
        for (final DRMTechnology tech : technologies.keySet()) {
            if (technology == tech) {
                found = true;
                break;
            }
            idx++;
        }

        // An absent technology gets Integer.MAX_VALUE, so any present entry compares as earlier.
        // Positions follow the map's iteration order.
        return found ? idx : Integer.MAX_VALUE;
    }

    public static boolean hasNativeCapability(Map<DRMTechnology, DrmCapability> capabilities) {
        boolean hasNative = false;

        for(Map.Entry<DRMTechnology, DrmCapability> entry: capabilities.entrySet()) {
            // True when at least one entry is both supported and native.
            hasNative = hasNative || (entry.getValue().supported
                    && entry.getValue().usingNative);
        }

        return hasNative;
    }

    /**
     * @param drmSelectedSchemes
     *            Selected schemes
     * @return TRUE if scheme specific data should be extracted for the scheme
     */
    public static boolean requiresSchemeSpecificData(UUID drmSelectedSchemes) {
        // Widevine needs scheme-specific data below API 21. PlayReady needs it only while the
        // trace debug flag is on.
        boolean requireSchemeSpecificData = ByteUtils.sdkVersion < 21 &&
                drmSelectedSchemes.equals(WIDEVINE_UUID);

        requireSchemeSpecificData =  LogConfig.isTraceEnabled() &&
                drmSelectedSchemes.equals(PLAYREADY_UUID)
                ||requireSchemeSpecificData;
        return requireSchemeSpecificData;
    }

    /**
     * @param caps
     *            list of capabilities
     * @return an int[] containing the required DRM Technologies to request for a
     *         token
     */
    public static int[] toOrdinals(final Collection<DRMTechnology> caps) {
        // Output order follows the collection's iteration order. An empty collection gives an
        // empty array.
        final int[] ints = new int[caps.size()];
        int i = 0;
        for (final DRMTechnology r : caps) {
            ints[i] = r.ordinal();
            i++;
        }

        return ints;
    }

    /**
     * @param requested
     *            the list of requested capabilities, this function will not
     *            check it's validity other than ensuring it's not null or empty
     * @param filter
     *            the filter associated with this call to check if the
     *            capabilities match the user specified criteria
     * @return list of loaded capabilities in order based of given ordering
     */
    public static Map<DRMTechnology, DrmCapability> loadCapabilities(
            final List<DRMTechnology> requested, final CapabilityFilter filter) {
        Preconditions.checkArgument(requested != null && !requested.isEmpty());
        Preconditions.checkArgument(filter != null);

        // LinkedHashMap keeps the requested order, which indexOf relies on to pick between the
        // native and non-native variants.
        Map<DRMTechnology,DrmCapability> capabilities = new LinkedHashMap<DRMTechnology, DrmCapability>();

        // Build the supported list of capabilities based on what's supported by the platform
        for (final DRMTechnology tech : requested) {
            final DrmCapability cap = new DrmCapability();

            cap.technology = tech;

            // Assume not supported
            cap.supported = false;
            cap.usingNative = false;

            switch (tech) {
            case WIDEVINE_NATIVE:
                // Native variants depend on platform support. The non-native variants and HLS are
                // always counted as supported.
                cap.supported = isSchemeSupported(WIDEVINE_UUID);
                cap.usingNative = true;
                cap.extractSchemeSpecificData = requiresSchemeSpecificData(WIDEVINE_UUID);
                break;
            case PLAYREADY_NATIVE:
                cap.supported = isSchemeSupported(PLAYREADY_UUID);
                cap.usingNative = true;
                cap.extractSchemeSpecificData = requiresSchemeSpecificData(PLAYREADY_UUID);
                break;
            case PLAYREADY:
                cap.supported = true;
                break;
            case WIDEVINE:
                cap.supported = true;
                break;
            case HLS_AES_128_CBC:
                cap.supported = true;
                break;
            default:
                break;
            }

            // apply the filter
            if (tech != DRMTechnology.HLS_AES_128_CBC
                    && cap.supported && filter != null) {
                cap.supported = cap.supported && (filter == null || filter.accept(cap));
            }

            if (cap.supported) {
                capabilities.put(tech, cap);
            }
        }

        // Keep only whichever of the native and non-native variants was requested first
        if(hasNativeCapability(capabilities)) {
            if (capabilities.get(DRMTechnology.PLAYREADY_NATIVE) != null) {
                // Example: request [PLAYREADY, PLAYREADY_NATIVE], both supported. Indexes are 0
                // and 1, so PLAYREADY_NATIVE is removed. If PLAYREADY is absent, its index is
                // MAX_VALUE and removing it is a no-op.
                capabilities.remove(indexOf(capabilities, DRMTechnology.PLAYREADY_NATIVE)
                        < indexOf(capabilities, DRMTechnology.PLAYREADY) ?
                        DRMTechnology.PLAYREADY : DRMTechnology.PLAYREADY_NATIVE);
            }

            if(capabilities.get(DRMTechnology.WIDEVINE_NATIVE) != null) {
                // Perform the same logic as before
                capabilities.remove(indexOf(capabilities, DRMTechnology.WIDEVINE_NATIVE)
                        < indexOf(capabilities, DRMTechnology.WIDEVINE) ?
                        DRMTechnology.WIDEVINE : DRMTechnology.WIDEVINE_NATIVE);
            }
        }

        // Throws when nothing is left after the support checks and the filter.
        Preconditions.checkState(!capabilities.isEmpty());

        return capabilities;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DRMCapability{");
        sb.append("_drmTechnology=").append(technology);
        sb.append(", _supported=").append(supported);
        sb.append(", _usingNative=").append(usingNative);
        sb.append(", _extractSchemeSpecificData=").append(extractSchemeSpecificData);
        sb.append('}');
        return sb.toString();
    }
}
