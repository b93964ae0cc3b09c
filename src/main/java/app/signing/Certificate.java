/*
 * Implements the Play services ICertData binder interface. The constructor requires exactly 25
 * bytes and keeps only their array hash. Subclasses supply the bytes through getCertBytes, which
 * getBytesWrapped wraps. Equality compares hashes first and then the other side's unwrapped bytes;
 * a null wrapper or a RemoteException counts as not equal.
 */
package app.signing;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.ICertData;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class Certificate extends ICertData.Stub {
    public int hash;

    public Certificate(byte[] bytes) {
        // Any other length throws IllegalArgumentException before the hash is stored.
        Preconditions.checkArgument(bytes.length == 25);
        hash = Arrays.hashCode(bytes);
    }

    public static byte[] toBytes(String str) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so a string of n such chars
            // gives n bytes; every JVM must support this charset, hence the AssertionError.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getCertBytes();

    @Override
    public final IObjectWrapper getBytesWrapped() {
        byte[] bytes = getCertBytes();
        return ObjectWrapper.wrap(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        byte[] bytes;
        if (obj != null) {
            if (obj instanceof ICertData) {
                try {
                    ICertData other = (ICertData) obj;
                    // The cheap hash check avoids fetching bytes across the binder when the hashes
                    // already differ.
                    if (other.getHashCode() != hash) {
                        return false;
                    }
                    IObjectWrapper wrapper = other.getBytesWrapped();
                    if (wrapper == null) {
                        return false;
                    }
                    bytes = ObjectWrapper.unwrap(wrapper);
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
                // The byte comparison decides the result, so two certificates with equal hashes
                // but different bytes are still unequal.
                return Arrays.equals(getCertBytes(), bytes);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the hash fixed at construction, so it never changes after the object is built.
        return hash;
    }

    @Override
    public final int getHashCode() {
        return hash;
    }
}
