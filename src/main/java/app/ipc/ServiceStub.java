/*
 * Receives incoming binder calls for a sign-in callback interface and turns them into work.
 * onTransact lets Binder handle system codes, checks the interface token for the rest, and reads
 * each call's arguments from the Parcel. For code 8 it posts a FailureOrSignInRunnable carrying
 * the SignInResponse to the callbacks object's handler. The instance must also be an
 * ISignInCallbacks, and for code 8 a SignInCallbacksBinder, because onTransact casts itself to
 * those types. The constructor registers the object under its descriptor, which
 * getInterfaceDescriptor later returns for the token check.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.ISignInCallbacks;
import com.google.android.gms.signin.internal.RecordConsentResponse;
import com.google.android.gms.signin.internal.SignInCallbacksBinder;
import com.google.android.gms.signin.internal.SignInResponse;

import app.signing.ConnectionResult;

import tasks.FailureOrSignInRunnable;

public class ServiceStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handledBySuper;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handledBySuper = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the caller's token differs from this binder's
            // descriptor, so mismatched calls never reach the switch.
            data.enforceInterface(getInterfaceDescriptor());
            handledBySuper = false;
        }
        if (handledBySuper) {
            return true;
        }
        // Throws ClassCastException unless the concrete subclass implements ISignInCallbacks.
        ISignInCallbacks callbacks = (ISignInCallbacks) this;
        switch (code) {
            case 3: {
                // Arguments must be read in the order the caller wrote them; reading out of order
                // would misparse the Parcel.
                ConnectionResult connectionResult = ParcelHelper.read(data, ConnectionResult.CREATOR);
                AuthAccountResult authAccountResult = ParcelHelper.read(data, AuthAccountResult.CREATOR);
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
                SignInResponse signInResponse = ParcelHelper.read(data, SignInResponse.CREATOR);
                // Code 8 posts its work through binder.handler instead of running it inline on
                // this binder thread.
                SignInCallbacksBinder binder = (SignInCallbacksBinder) callbacks;
                binder.handler.post(new FailureOrSignInRunnable(binder, signInResponse, 2));
                break;
            }
            case 9: {
                RecordConsentResponse consentResponse = ParcelHelper.read(data, RecordConsentResponse.CREATOR);
                break;
            }
            default:
                // Unknown codes return false and write nothing to reply, so the caller sees the
                // call as unhandled.
                return false;
        }
        // Reached only by handled codes; writes the no-exception header that the caller's
        // readException expects.
        reply.writeNoException();
        return true;
    }

    public ServiceStub(String descriptor) {
        // Lets queryLocalInterface return this object for callers in the same process, without a
        // Parcel round trip.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
