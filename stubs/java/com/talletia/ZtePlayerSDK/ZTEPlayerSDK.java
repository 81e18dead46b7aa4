/*
 * Stand-in for the ZTE player SDK's engine instance (its native library is not available here).
 * Holds the engine options and the hardware-acceleration error listener; release ends it.
 */
package com.talletia.ZtePlayerSDK;

import java.util.ArrayList;

public class ZTEPlayerSDK {

    public interface HardwareAccelerationError {
        void eventHardwareAccelerationError();
    }

    private final ArrayList<String> options;
    private HardwareAccelerationError hardwareAccelerationError;
    private boolean released;

    public ZTEPlayerSDK(ArrayList<String> options) {
        this.options = options == null ? new ArrayList<String>() : new ArrayList<String>(options);
    }

    public void setOnHardwareAccelerationError(HardwareAccelerationError listener) {
        hardwareAccelerationError = listener;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        hardwareAccelerationError = null;
    }
}
