/*
 * Has subclasses compute certificate bytes on demand and holds them through a weak reference. The
 * garbage collector may drop the array, and the next call then recomputes it.
 */
package app.signing;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends Certificate {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedCertificate(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getCertBytes() {
        // Locking on the instance stops two threads from computing at once; the local strong
        // reference keeps the array alive until it is returned.
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }
}
