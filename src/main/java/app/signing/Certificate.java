package app.signing;

import android.os.RemoteException;
import android.util.Log;

import b6.n0_2;
import b6.o0_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class Certificate extends o0_2 {
    public int hash;

    public Certificate(byte[] bytes) {
        b6.b_2.a(bytes.length == 25);
        hash = Arrays.hashCode(bytes);
    }

    public static byte[] toBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getCertBytes();

    @Override
    public final h6.a_2 a() {
        byte[] bytes = getCertBytes();
        return new h6.b_2<>(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        byte[] bytes;
        if (obj != null) {
            if (obj instanceof n0_2) {
                try {
                    n0_2 other = (n0_2) obj;
                    if (other.n() != hash) {
                        return false;
                    }
                    h6.a_2 wrapper = other.a();
                    if (wrapper == null) {
                        return false;
                    }
                    bytes = (byte[]) h6.b_2.l2(wrapper);
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
                return Arrays.equals(getCertBytes(), bytes);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public final int n() {
        return hash;
    }
}
