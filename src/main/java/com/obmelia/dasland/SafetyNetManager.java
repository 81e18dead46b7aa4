/*
 * Runs a device integrity check through Google Play Services SafetyNet and reduces the answer to
 * SECURE, INSECURE or UNKNOWN. The constructor refuses to build the object unless Play Services
 * reports it is available. checkSafetyNet connects a client, sends a fresh nonce to the
 * attestation service, and waits on a latch while the result callback checks the returned JWS
 * through verifyAttestation. The callback writes its verdict into a shared atomic reference, which
 * the waiting thread reads after the latch opens or its wait runs out. Because both the connect
 * and the wait block, a call can hold its thread for up to about 60 seconds.
 */
package com.obmelia.dasland;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import java.text.ParseException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class SafetyNetManager {

    /**
     * Assigned only after the availability check passes, and later used to build the API client.
     */
    private Context context;

    SafetyNetManager(Context context) throws PlayServicesUnavailableException {

        int errorCode;
        try {
            // Any exception from the availability query is logged and reported as code -1, so
            // callers always get a PlayServicesUnavailableException rather than a raw exception.
            errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        } catch (Exception ex) {
            Log.d("SafetyNetManager", "Google Play Services not available: " + ex);
            throw new PlayServicesUnavailableException(-1);
        }
        if (errorCode != ConnectionResult.SUCCESS) {
            Log.d("SafetyNetManager", "Google Play Services not available: " + errorCode);
            throw new PlayServicesUnavailableException(errorCode);
        }

        this.context = context;
    }

    /**
     * The JWS must pass both SafetyNetAttestResult.isCompatible and a JwsVerifier that expects
     * this exact nonce. Because && short-circuits, the signature check runs only when the
     * compatibility check passes.
     */
    final boolean verifyAttestation(final byte[] nonce, final String jws) throws Exception {
        final SafetyNetAttestResult result = new SafetyNetAttestResult();
        final JwsVerifier verifier = new JwsVerifier();
        verifier.setExpectedNonce(nonce);
        return result.isCompatible(jws) && verifier.verify(jws);
    }

    SecureDeviceResult.SafetyNetCheckResult checkSafetyNet() throws Exception {
        final GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(SafetyNet.API).build();

        Log.d("SafetyNetManager", "Will connect to Google Play Services API client");

        // Waits at most 30 seconds for the connection; if it fails, the attestation is never
        // requested.
        final ConnectionResult connectionResult = client.blockingConnect(30, TimeUnit.SECONDS);
        if (!connectionResult.isSuccess()) {
            Log.e("SafetyNetManager", "Connection with Google Play Services API client failed: " + connectionResult);
            return SecureDeviceResult.SafetyNetCheckResult.UNKNOWN;
        } else {
            Log.d("SafetyNetManager", "Connected to Google Play Services API client");
        }

        final byte[] nonce = SafetyNetAttestResult.generateNonce();
        // The callback writes this value on another thread, so an atomic reference makes its write
        // visible here. It starts as UNKNOWN, so a failed status, a parse error or a timeout all
        // leave UNKNOWN in place.
        final AtomicReference<SecureDeviceResult.SafetyNetCheckResult> safetyNetStatus =
                new AtomicReference<SecureDeviceResult.SafetyNetCheckResult>(SecureDeviceResult.SafetyNetCheckResult.UNKNOWN);

        final CountDownLatch done = new CountDownLatch(1);

        Log.d("SafetyNetManager", "Will request status from Google Play Services");

        SafetyNet.SafetyNetApi.attest(client, nonce)
                .setResultCallback(new ResultCallback<SafetyNetApi.zza>() {

                    void handleResult(SafetyNetApi.zza attestationResult) {

                        if (attestationResult.getStatus().isSuccess()) {
                            Log.d("SafetyNetManager", "Received successful status from Google Play Services");

                            try {

                                // A ParseException or any other exception skips the set below, so
                                // the status stays UNKNOWN instead of becoming INSECURE.
                                final boolean isGoogleAccreditedDevice = verifyAttestation(nonce, attestationResult.getJwsResult());
                                safetyNetStatus.set(isGoogleAccreditedDevice ? SecureDeviceResult.SafetyNetCheckResult.SECURE : SecureDeviceResult.SafetyNetCheckResult.INSECURE);

                            } catch (ParseException e) {
                                Log.e("SafetyNetManager", "Malformed response from Google Play Services: " + e);
                            } catch (Exception e) {
                                Log.e("SafetyNetManager", "Error handling response from Google Play Services: " + e);
                            }

                        } else {
                            Log.e("SafetyNetManager", "Received unsuccessful status from Google Play Services");
                        }

                        // Reached on success, failure and caught exceptions alike, so the waiting
                        // thread is always released once a result arrives.
                        done.countDown();
                    }

                    @Override
                    public void onResult(SafetyNetApi.zza result) {
                        handleResult(result);
                    }
                });

        // The boolean from await is ignored. After 30 seconds without a callback, the method goes
        // on and returns whatever the reference holds, normally UNKNOWN.
        done.await(30, TimeUnit.SECONDS);

        Log.d("SafetyNetManager", "Will disconnect from Google Play Services API client");
        client.disconnect();
        Log.d("SafetyNetManager", "Disconnected from Google Play Services API client");

        return safetyNetStatus.get();
    }
}
