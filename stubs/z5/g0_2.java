// Stands in for the sign-in callbacks binder of Google's play services: a sign-in response that
// arrives on a binder thread is posted to handler b, which hands it to c. Sign-in is not rebuilt.
package z5;

import android.os.Handler;

import java.util.function.Consumer;

import app.ipc.ServiceStub;
import r6.l_2;

public class g0_2 extends ServiceStub implements r6.e_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
    public final Handler b;
    public final Consumer<l_2> c;

    public g0_2(Handler b, Consumer<l_2> c) {
        super(DESCRIPTOR);
        this.b = b;
        this.c = c;
    }
}
