// Stands in for androidx.lifecycle.ViewModelProvider; its b_2 is the Factory (a creates the model).
package androidx.lifecycle;

public final class q0_2 {
    private q0_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
        <T extends o0_2> T a(Class<T> modelClass);

        @Override
        @SuppressWarnings("unchecked")
        default <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) a((Class) modelClass);
        }
    }
}
