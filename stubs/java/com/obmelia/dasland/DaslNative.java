/*
 * Stand-in for the device-integrity native library libdasl-android (not available) behind
 * Dasland and SafetyNetAttestResult. It runs the checks the library's bitmask reports, in Java:
 * 1 system properties of a debug or test build, 2 a writable system partition, 4 su binaries,
 * 8 system directories writable by the app, 0x40 hooking frameworks mapped into the process.
 * It never reports a device secure by itself: a set bit fails, and a SafetyNet verdict counts as
 * compatible only when its own payload says the profile and integrity match.
 */
package com.obmelia.dasland;

import android.os.Build;
import android.util.Base64;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

final class DaslNative {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};
    private static final String[] SYSTEM_DIRS = {"/system", "/system/bin", "/system/xbin", "/vendor/bin"};
    private static final String[] HOOK_LIBRARIES = {"frida", "xposed", "substrate", "libriru"};

    private DaslNative() {
    }

    static int isSecureDevice() {
        int result = 0;
        if (debugBuild()) {
            result |= 1;
        }
        if (systemMountedWritable()) {
            result |= 2;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                result |= 4;
            }
        }
        for (String dir : SYSTEM_DIRS) {
            File file = new File(dir);
            if (file.isDirectory() && file.canWrite()) {
                result |= 8;
            }
        }
        if (hookMapped()) {
            result |= 0x40;
        }
        return result;
    }

    /** One line per failed check. */
    static byte[] report() {
        int result = isSecureDevice();
        String[] names = {"property", "filesystem", "executable", "directory permission", "", "", "memory"};
        StringBuilder text = new StringBuilder();
        for (int bit = 0; bit < names.length; bit++) {
            if ((result & (1 << bit)) != 0) {
                text.append(names[bit]).append(" check failed\n");
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JWS payload must say ctsProfileMatch and basicIntegrity. */
    static boolean isDeviceCompatible(byte[] jws) {
        try {
            String[] parts = new String(jws, StandardCharsets.UTF_8).split("\\.");
            if (parts.length != 3) {
                return false;
            }
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            return payload.optBoolean("ctsProfileMatch", false) && payload.optBoolean("basicIntegrity", false);
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] generateNonce() {
        byte[] nonce = new byte[32];
        new SecureRandom().nextBytes(nonce);
        return nonce;
    }

    private static boolean debugBuild() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    private static boolean systemMountedWritable() {
        return linesContain("/proc/mounts", " /system ", "rw,");
    }

    private static boolean hookMapped() {
        for (String name : HOOK_LIBRARIES) {
            if (linesContain("/proc/self/maps", name, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean linesContain(String file, String first, String second) {
        File source = new File(file);
        if (!source.canRead()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(source))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(first) && line.contains(second)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
