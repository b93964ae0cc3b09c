/*
 * Client-side wrapper around a remote IBinder for one interface descriptor. Callers take a Parcel
 * from newRequestParcel, which already carries the interface token, write their arguments, then
 * pass it to transact with a call code and read the returned reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor, int type) {
        this.type = type;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        switch (this.type) {
            case 0 -> {
                return this.remote;
            }
            default -> {
                return this.remote;
            }
        }
    }

    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * data is recycled in every case, so callers must not touch it afterwards; the reply is theirs
     * to recycle, and a RuntimeException from readException recycles it first.
     */
    public Parcel transact(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
