/*
 * Wraps DaslNative: construction makes sure the native library is loaded, and the other methods
 * pass straight to native calls.
 */
package com.obmelia.dasland;

class SafetyNetAttestResult 
{
    SafetyNetAttestResult() throws RuntimeException
    {
    	NativeLibraryLoader.loadNativeLibrary();
    }

    static byte[] generateNonce()
    {
        return SafetyNetAttestResult.nativeGenerateNonce();
    }

    private boolean nativeIsDeviceCompatible(byte[] certs) { return DaslNative.isDeviceCompatible(certs); }

    private static byte[] nativeGenerateNonce() { return DaslNative.generateNonce(); }

    boolean isCompatible(String certChain)
    {
        // getBytes uses the platform default charset.
        return nativeIsDeviceCompatible(certChain.getBytes());
    }
}
