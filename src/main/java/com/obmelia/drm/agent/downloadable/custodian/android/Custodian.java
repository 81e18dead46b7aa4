package com.obmelia.drm.agent.downloadable.custodian.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The DRM agent's entry types: a component (a player or downloader) and the settings the agent
 * is initialised with.
 */
public final class Custodian {
    private Custodian() {
    }

    /** A player or downloader working under the DRM agent. */
    public interface CustodianComponent {
    }

    /** What the agent is initialised with: activation data, PKI, DRM technologies and logging. */
    public static final class Initialization {
        private final Context context;
        private final byte[] runtimeActivationData;
        private final List<DRMTechnology> enabledDRMTechnologies = new ArrayList<DRMTechnology>();
        private final Map<PKIType, byte[]> pkiData = new EnumMap<PKIType, byte[]>(PKIType.class);
        private LogLevel defaultLogLevel = LogLevel.NONE;
        private LogCallback logCallback;

        public Initialization(Context context, byte[] runtimeActivationData, List<DRMTechnology> technologies) {
            this.context = context;
            this.runtimeActivationData = runtimeActivationData;
            enabledDRMTechnologies.addAll(technologies);
        }

        public Initialization putPkiData(PKIType type, byte[] data) {
            pkiData.put(type, data);
            return this;
        }

        public Context getContext() {
            return context;
        }

        public byte[] getRuntimeActivationData() {
            return runtimeActivationData;
        }

        public List<DRMTechnology> getEnabledDRMTechnologies() {
            return enabledDRMTechnologies;
        }

        public Map<PKIType, byte[]> getPkiData() {
            return pkiData;
        }

        public LogLevel getDefaultLogLevel() {
            return defaultLogLevel;
        }

        public LogCallback getLogCallback() {
            return logCallback;
        }
    }
}
