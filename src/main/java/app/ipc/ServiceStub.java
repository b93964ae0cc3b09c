package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.signing.PendingIntentResult;

import r6.j_2;
import r6.l_2;

import v5.z_2;

import z5.g0_2;

public class ServiceStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        boolean handledBySuper;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code > 16777215) {
            handledBySuper = super.onTransact(code, data, reply, flags);
        } else {
            // Calls whose parcel lacks this binder's interface token are rejected:
            // enforceInterface throws SecurityException instead of returning.
            data.enforceInterface(getInterfaceDescriptor());
            handledBySuper = false;
        }
        if (handledBySuper) {
            return true;
        }
        // Throws ClassCastException unless the concrete subclass implements r6.e_2.
        r6.e_2 callbacks = (r6.e_2) this;
        switch (code) {
            case 3: {
                PendingIntentResult signatureInfo = ParcelHelper.read(data, PendingIntentResult.CREATOR);
                r6.b_2 connectionInfo = ParcelHelper.read(data, r6.b_2.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = ParcelHelper.read(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelHelper.read(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.read(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                l_2 responseData = ParcelHelper.read(data, l_2.CREATOR);
                // Code 8 posts its work through serviceImpl.b instead of running it inline on this
                // binder thread.
                g0_2 serviceImpl = (g0_2) callbacks;
                serviceImpl.b.post(new z_2((Object) serviceImpl, (Object) responseData, 2));
                break;
            }
            case 9: {
                j_2 progressInfo = ParcelHelper.read(data, j_2.CREATOR);
                break;
            }
            // Unknown codes return false so Binder reports the transaction as unhandled.
            default:
                return handled;
        }
        // Every handled code replies with an empty no-exception header, which the caller's
        // readException checks.
        reply.writeNoException();
        return true;
    }

    public ServiceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
