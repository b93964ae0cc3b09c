// Stands in for Room's RoomTrackingLiveData: a LiveData that runs its query while it is observed,
// and again whenever one of its tables changes.
package k4;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;

public final class x_2<T> extends LiveData<T> {
    private final u_2 database;
    private final boolean inTransaction;
    private final Callable<T> query;
    private final p_2.Observer observer;

    public x_2(u_2 database, core.ValueHolder container, boolean inTransaction, Callable<T> query, String[] tables) {
        this.database = database;
        this.inTransaction = inTransaction;
        this.query = query;
        this.observer = new p_2.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                run();
            }
        };
    }

    @Override
    protected void onActive() {
        database.e.addObserver(observer);
        run();
    }

    @Override
    protected void onInactive() {
        database.e.removeObserver(observer);
    }

    private void run() {
        (inTransaction ? database.c : database.b).execute(() -> {
            try {
                postValue(query.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        });
    }
}
