// Stands in for the object wrapper of Google's play services: wraps an object, l2 unwraps it.
package h6;

public final class b_2<T> implements a_2 {
  private final T value;

  public b_2(T value) {
    this.value = value;
  }

  public static Object l2(a_2 wrapper) {
    return ((b_2<?>) wrapper).value;
  }
}
