/*
 * Sends hand-built parcels through ServiceProxy to a SignInCallbacksBinder stub. It checks that
 * transaction codes reach the stub and that responses arrive on the stub's Handler. It also checks
 * how an unknown code and a parcel not started by newRequestParcel are treated.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.signin.internal.SignInCallbacksBinder;
import com.google.android.gms.signin.internal.SignInResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceStubTest {
    @Test
    public void proxyCallsReachTheStub() throws Exception {
        List<SignInResponse> responses = new ArrayList<>();
        SignInCallbacksBinder stub = new SignInCallbacksBinder(new Handler(Looper.getMainLooper()), responses::add);
        ServiceProxy proxy = new ServiceProxy(stub, SignInCallbacksBinder.DESCRIPTOR, 0);

        // newRequestParcel starts the parcel in the form the stub checks. The 1 marks that an
        // object follows, here an empty safe-parcel object that is read as a SignInResponse.
        Parcel data = proxy.newRequestParcel();
        data.writeInt(1);
        SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
        proxy.transact(8, data).recycle();
        // The stub posts the response to its main-looper Handler, so nothing arrives until
        // Robolectric runs that looper.
        assertTrue(responses.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, responses.size());

        data = proxy.newRequestParcel();
        data.writeInt(1);
        Status.RESULT_SUCCESS.writeToParcel(data, 0);
        // The 0 marks the second argument as absent after the Status.
        data.writeInt(0);
        proxy.transact(7, data).recycle();

        // Code 99 is not handled, so the stub returns false.
        assertFalse(stub.transact(99, proxy.newRequestParcel(), Parcel.obtain(), 0));
        try {
            // A bare parcel lacks what newRequestParcel writes, so the stub rejects it with
            // SecurityException.
            proxy.transact(4, Parcel.obtain());
            fail();
        } catch (SecurityException expected) {
        }
    }
}
