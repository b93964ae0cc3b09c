/*
 * Hashes the first 25 bytes of the given array, zero-padded if it is shorter, while getCertBytes
 * returns the full array exactly as passed.
 */
package app.signing;

import java.util.Arrays;

public final class CopiedCertificate extends Certificate {
    public final byte[] bytes;

    public CopiedCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getCertBytes() {
        return bytes;
    }
}
