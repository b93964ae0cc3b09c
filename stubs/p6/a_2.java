// Stands in for the main-thread handler of Google's play services (a Handler on a given looper).
package p6;

import android.os.Handler;
import android.os.Looper;

public class a_2 extends Handler {
  public a_2(Looper looper) {
    super(looper);
  }
}
