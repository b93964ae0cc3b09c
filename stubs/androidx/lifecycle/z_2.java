// Stands in for androidx.lifecycle.MediatorLiveData (which it extends): m adds a source, d reads and l sets the value.
package androidx.lifecycle;

public class z_2<T> extends MediatorLiveData<T> {
    public <S> void m(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public T d() {
        return getValue();
    }

    public void l(T value) {
        setValue(value);
    }
}
