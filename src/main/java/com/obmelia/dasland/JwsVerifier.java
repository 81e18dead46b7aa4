package com.obmelia.dasland;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks a SafetyNet attestation JWS in order: certificate chain, signature, payload, nonce and
 * CTS flag. setExpectedNonce must be called before verify.
 */
class JwsVerifier
{
    private static final String LOG_TAG = JwsVerifier.class.getSimpleName();

    // Contains the nonce value contained in the json data.
    private byte[] nonce;

    // Contains the timestamp value contained in the json data.
    private String timestampMs;

    // Contains the apkPackageName value contained in the json data.
    private String apkPackageName;

    // Contains the apkCertificateDigestSha256 value contained in the json data.
    private byte[] apkCertificateDigestSha256;

    // Contains the apkDigestSha256 value contained in the json data.
    private byte[] apkDigestSha256;

    // Contains the ctsProfileMatch value is the value contained in the json data.
    private boolean ctsProfileMatch;

    // Contains jws string
    private String jwsToken;

    // Contains expected nonce value
    private byte[] expectedNonce;

    /**
     * Construct a Jws verifier which will try to parse the jws token once it is provided
     */
    JwsVerifier()
    {
    }

    /**
     * Checks that the received nonce matches the expected one and the CTS profile matched.
     *
     * @return true if the verification is successful.
     */
    private boolean isValid()
    {
        return nonceMatches() && ctsProfileMatches();
    }

    /**
     * Compare the nonce received in the payload with the expected value.
     *
     * @return true for a valid payload.
     */
    private boolean nonceMatches()
    {
        boolean valid = false;
        // Different lengths fail at once. Otherwise the loop stops at the first differing byte,
        // and i reaches the length only if every byte matched. Two empty arrays match.
        if(nonce.length == expectedNonce.length)
        {
            int i = 0;
            for(; i<nonce.length; i++)
            {
                if(nonce[i] != expectedNonce[i])
                    break;
            }
            if(i == nonce.length)
                valid = true;
        }
        return valid;
    }

    /**
     * Return whether the device has passed the Android compatibility test.
     *
     * @return true if the verification is successful.
     */
    private boolean ctsProfileMatches()
    {
        return ctsProfileMatch;
    }

    /**
     * Validates the certificate chain of the jws token and checks that the leaf
     * certificate was issued for attest.android.com.
     *
     * @param x5c Json array of X.509 certificates.
     * @return the leaf certificate of the chain.
     */
    private static X509Certificate parseCertificateChain(JSONArray x5c) throws ParseException
    {
        // Get the certificate chain from the jws.
        JSONArray chain = x5c;
        // A missing or empty x5c array is rejected before any parsing.
        if (chain == null || chain.length() <= 0)
        {
            // The provided jws token did not have a certificate chain.
            Log.w(LOG_TAG, "Certificate chain missing from jwsResult");
            throw new ParseException("No certificate chain found.", 0);
        }

        LinkedList<X509Certificate> certList = new LinkedList<X509Certificate>();
        X509Certificate lastCert = null;
        Collection names;

        try
        {
            // Convert each base64 DER certificate string into an X509Certificate.
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < chain.length(); i++)
            {
                // x5c entries use standard base64, unlike the URL-safe JWS segments.
                byte[] derCert = Base64.decode(chain.getString(i), Base64.DEFAULT);
                InputStream in = new ByteArrayInputStream(derCert);
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);
                // Every certificate must be within its validity period now. One expired entry
                // fails the whole chain.
                cert.checkValidity();
                certList.add(cert);
            }

            // Construct a CertPath from the list of certificates.
            CertPath certPath = certFactory.generateCertPath(certList);
            // Trust anchors are the system CAs of the device CA store. load(null) is required before
            // the store can be read.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null);
            Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
            for (String alias : Collections.list(keyStore.aliases()))
            {
                // User-installed CAs are not trusted.
                if (alias.startsWith("system:"))
                    anchors.add(new TrustAnchor((X509Certificate) keyStore.getCertificate(alias), null));
            }
            PKIXBuilderParameters params = new PKIXBuilderParameters(anchors, new X509CertSelector());
            // No revocation lookup is done, so validation needs no network access.
            params.setRevocationEnabled(false);

            CertPathValidator validator = CertPathValidator.getInstance("PKIX");
            validator.validate(certPath, params);
            // In x5c the leaf certificate comes first.
            lastCert = certList.getFirst();

            names = ((X509Certificate) certList.getFirst()).getSubjectAlternativeNames();
        }
        catch (Exception e)
        {
            Log.w(LOG_TAG, "Certificate chain validation failed: " + e.toString());
            throw new ParseException("Certificate chain validation failed.", 0);
        }

        // Ensure that the certificate chain presented in the jws originates from Google.
        boolean valid = false;
        if (names != null)
        {
            for (Object o : names)
            {
                final List value = (List) o;
                // Each subject alternative name is a [type, value] pair. Type 2 is dNSName.
                if (value.size() == 2 && (Integer) value.get(0) == 2)
                {
                    final Object dnsName = value.get(1);
                    // Exact string match only. Wildcard or other names are not accepted.
                    if ("attest.android.com".equals(dnsName))
                    {
                        valid = true;
                        break;
                    }
                }
            }
        }
        if (!valid)
        {
            Log.w(LOG_TAG, "Sender certificate DNS name not cannot be verified.");
            throw new ParseException("Invalid sender certificate.", 0);
        }

        return lastCert;
    }

    /**
     * Verifies the signature of the payload using the leaf's public key.
     *
     * @param algo The signature algorithm in the jws header.
     * @param cert Leaf certificate of the certificate chain, which was used to sign the jws.
     * @param rawHeader The raw string of base64 encoded header from the jws token.
     * @param rawPayload The raw string of base64 encoded payload from the jws token.
     * @param sig base64 decoded signature from the jws.
     */
    private static void verifySignature(String algo, X509Certificate cert, String rawHeader,
                                        String rawPayload, byte[] sig) throws ParseException
    {
        String sigAlgorithm;

        try
        {
            // Only RS256 is accepted. The throw below is caught and rewrapped with the generic
            // signature message.
            switch (algo)
            {
                case "RS256":
                    sigAlgorithm = "SHA256withRSA";
                    break;
                default:
                    throw new ParseException("jws header parsing failed: Invalid signature algorithm.", 0);
            }

            // The signing input is the still-encoded header and payload segments joined by '.',
            // not their decoded JSON.
            String signedData = rawHeader + "." + rawPayload;
            Signature sigVerifier = Signature.getInstance(sigAlgorithm);
            sigVerifier.initVerify(cert);
            sigVerifier.update(signedData.getBytes("UTF-8"));
            if (!sigVerifier.verify(sig))
            {
                Log.e(LOG_TAG, "Signature verification failed.");
                throw new ParseException("Signature verification failed.", 0);
            }
        }
        catch (Exception e)
        {
            Log.v(LOG_TAG, "Signature verification failed " + e.toString());
            throw new ParseException("Signature verification failed.", 0);
        }
    }

    void setExpectedNonce(byte[] expectedNonce)
    {
        this.expectedNonce = expectedNonce;
    }

    /**
     * Parses the jws token, validates its certificate chain and the signature of the
     * payload, then reads the payload data.
     *
     * @param jwsToken Contains the raw jws token string.
     * @return true if the nonce matches the expected one and the CTS profile matched.
     * @exception ParseException if parsing or verification fails.
     */
    boolean verify(String jwsToken) throws ParseException
    {
        this.jwsToken = jwsToken;
        // Split the jws token into the three base64 encoded segments.
        String[] segments = jwsToken.split("\\.");
        if (segments.length != 3)
        {
            throw new ParseException("Wrong number of jws segments", 0);
        }

        String algo;
        X509Certificate cert;
        try
        {
            String headerStr = new String(Base64.decode(segments[0], Base64.URL_SAFE),
                    "UTF-8");
            JSONObject jsonHeader = new JSONObject(headerStr);
            algo = jsonHeader.getString("alg");

            // Verify the Certificate for the JWS
            cert = parseCertificateChain(jsonHeader.getJSONArray("x5c"));
        }
        catch(ParseException e)
        {
            // ParseExceptions from the chain check pass through with their own message. JSON
            // errors and a missing alg or x5c become the generic header error.
            throw e;
        }
        catch(Exception e)
        {
            throw new ParseException("jws Header parsing failed", 0);
        }

        try
        {
            // Verify signature of the jws payload
            byte[] sig = Base64.decode(segments[2], Base64.URL_SAFE);
            verifySignature(algo, cert, segments[0], segments[1], sig);
        }
        catch(ParseException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new ParseException("jws signature parsing failed", 0);
        }

        // The payload is read only after the signature over it has verified.
        try
        {
            String jsonStr = new String(Base64.decode(segments[1], Base64.URL_SAFE), "UTF-8");
            JSONObject payload = new JSONObject(jsonStr);
            // Unlike the JWS segments, the nonce inside the payload is standard base64.
            this.nonce = Base64.decode(payload.getString("nonce"), Base64.DEFAULT);
            this.timestampMs = payload.getString("timestampMs");
            this.apkPackageName = payload.getString("apkPackageName");
            this.apkCertificateDigestSha256 = Base64.decode(payload.getString("apkCertificateDigestSha256"), Base64.DEFAULT);
            this.apkDigestSha256 = Base64.decode(payload.getString("apkDigestSha256"), Base64.DEFAULT);
            // All six fields are required. A missing one fails the whole parse, even for fields
            // never read afterwards.
            this.ctsProfileMatch = payload.getBoolean("ctsProfileMatch");
        }
        catch(Exception e)
        {
            throw new ParseException("jws payload parsing failed", 0);
        }

        // Cryptographic and format failures throw. A nonce mismatch or a false ctsProfileMatch
        // returns false instead.
        return isValid();
    }
}
