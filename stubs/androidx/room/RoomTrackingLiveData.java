// Stands in for Room's RoomTrackingLiveData: a LiveData that runs its query while it is observed,
// and again whenever one of its tables changes.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Ignores the container Room uses to hold LiveData, and reruns the query on each activation and
 * invalidation, where Room skips runs while valid.
 */
public final class RoomTrackingLiveData<T> extends LiveData<T> {
    private final RoomDatabase database;
    private final boolean inTransaction;
    private final Callable<T> query;
    private final InvalidationTracker.Observer observer;

    public RoomTrackingLiveData(RoomDatabase database, core.ValueHolder container, boolean inTransaction, Callable<T> query, String[] tables) {
        this.database = database;
        this.inTransaction = inTransaction;
        this.query = query;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                run();
            }
        };
    }

    @Override
    protected void onActive() {
        database.invalidationTracker.addObserver(observer);
        run();
    }

    @Override
    protected void onInactive() {
        database.invalidationTracker.removeObserver(observer);
    }

    private void run() {
        (inTransaction ? database.transactionExecutor : database.queryExecutor).execute(() -> {
            try {
                postValue(query.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        });
    }
}
