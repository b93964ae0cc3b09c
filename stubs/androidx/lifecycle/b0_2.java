// Stands in for androidx.lifecycle.Observer (which it extends): j receives each value.
package androidx.lifecycle;

public interface b0_2 extends Observer<Object> {
    void j(Object value);

    @Override
    default void onChanged(Object value) {
        j(value);
    }
}
