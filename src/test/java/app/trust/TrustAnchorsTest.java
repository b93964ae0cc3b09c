/*
 * Tests that TrustAnchors.findByIssuerAndSignature returns the held certificate whose public key
 * verifies the given certificate's signature. Matching the issuer's name alone is not enough. cert
 * parses each constant into an X509Certificate. The result must be the same anchor object that was
 * passed in, and null comes back when no held certificate's key verifies the leaf.
 */
package app.trust;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class TrustAnchorsTest {
    // Two anchors named CN=Anchor with different keys; the leaf is signed by the second one's key.
    static final String ANCHOR1 = "MIIBeTCCAR+gAwIBAgIUNt9ZYSc5lH61C1h3but7OQIRm6QwCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGQW5jaG9yMCAXDTI2MTIxNjIzNTY0OFoYDzIxMjYxMTIyMjM1NjQ4WjARMQ8wDQYDVQQDDAZBbmNob3IwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATSKb3iuU5spGYxKxpBAdjsbtKG09OxOiB9tyUd5BTp1AnpqWzx234orQzYO9mNQ/URFbfxsn0GcIdAF2z+Wuwlo1MwUTAdBgNVHQ4EFgQUj+jtO3vE3IBg8jjRoTTpvgjnupowHwYDVR0jBBgwFoAUj+jtO3vE3IBg8jjRoTTpvgjnupowDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiBYZo5Iv146rhe+2mrmel4RAuzm4zFNgJDzW67Ct9wFwwIhAPUpivVmg12LV2E2Bc03c7ULbESInOjW9cU1a7CTGgsM";
    static final String ANCHOR2 = "MIIBeDCCAR+gAwIBAgIUd/MWS0r4TRadFvdfFlvi+vImgSEwCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGQW5jaG9yMCAXDTI2MTIxNjIzNTY0OFoYDzIxMjYxMTIyMjM1NjQ4WjARMQ8wDQYDVQQDDAZBbmNob3IwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASV2duOaovFezFrJ2hVlEBP4RoNWd1d5k9zSwFXmK0bGQ3RXn6TaexPNxWHOpiQttJMKv24tLQejENt11EC10Qio1MwUTAdBgNVHQ4EFgQUSBu/7KGgCfoLs8u4QbHAQg88hnkwHwYDVR0jBBgwFoAUSBu/7KGgCfoLs8u4QbHAQg88hnkwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNHADBEAiBlnUJYIhrXhcFkTl2EKKN+za5jdqbne6/U4EP0JCiLoAIgcbkl4DOp4lmU5O4+Bs6IMfVtwW46zYFL833fm51q8m8=";
    static final String LEAF = "MIIBHTCBwwIUbSe18kpn9eCgsHOQXakIAVhVyTowCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGQW5jaG9yMCAXDTI2MTIxNjIzNTY0OFoYDzIxMjYxMTIyMjM1NjQ4WjAPMQ0wCwYDVQQDDARMZWFmMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEZRkixi91iCWKen34fAkELU5s0HprZFa/cgLccgdNNfLkf0qlA2++o7MXOFsuQi6x4RxOWjaAbcSg//TFJw3s5jAKBggqhkjOPQQDAgNJADBGAiEA0WaadFhV9j+SjCtGFQwbkwchE/igwR5HV8wOBxgNQxQCIQDvFcts/cKIeEejxx+VLhZn0HZhhnnlvskLUUrZHTrWsg==";

    /**
     * Decodes the Base64 text and parses the bytes as a single X.509 certificate;
     * CertificateFactory throws a CertificateException if they are not one.
     */
    static X509Certificate cert(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    @Test
    public void findsTheAnchorWhoseKeyVerifies() throws Exception {
        X509Certificate anchor1 = cert(ANCHOR1), anchor2 = cert(ANCHOR2), leaf = cert(LEAF);
        // Both anchors carry the leaf's issuer name, so only the signature check can pick anchor2
        // over anchor1.
        assertSame(anchor2, new TrustAnchors(anchor1, anchor2).findByIssuerAndSignature(leaf));
        // anchor1 alone has the right name but the wrong key, so no anchor is found.
        assertNull(new TrustAnchors(anchor1).findByIssuerAndSignature(leaf));
        // Holding only the leaf gives null, so a certificate is not accepted as its own issuer.
        assertNull(new TrustAnchors(leaf).findByIssuerAndSignature(leaf));
    }
}
