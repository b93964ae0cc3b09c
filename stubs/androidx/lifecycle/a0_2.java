// Stands in for androidx.lifecycle.MutableLiveData (which it extends): l sets the value.
package androidx.lifecycle;

public class a0_2<T> extends MutableLiveData<T> {
    public a0_2() {
    }

    public a0_2(T value) {
        super(value);
    }

    public void l(T value) {
        setValue(value);
    }
}
