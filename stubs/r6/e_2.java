// Stands in for the sign-in callbacks interface of Google's play services.
package r6;

import android.os.IInterface;

public interface e_2 extends IInterface {
}
