// Stands in for the argument and null checks of Google's play services; hands on to the served
// Preconditions.
package b6;

import com.google.android.gms.common.internal.Preconditions;

public final class b_2 {
  public static void a(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  public static <T> T g(T reference, Object message) {
    return Preconditions.checkNotNull(reference, message);
  }
}
