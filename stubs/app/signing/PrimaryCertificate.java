// Stands in for a known certificate of Google's play services, made from its first 25 bytes. Its
// full bytes come from text the code hides, which is not decoded here: it gives back the bytes given.
package app.signing;

public final class PrimaryCertificate extends CachedCertificate {
    public final byte[] bytes;

    public PrimaryCertificate(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte[] computeBytes() {
        return bytes;
    }
}
