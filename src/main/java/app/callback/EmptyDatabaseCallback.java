/*
 * A Room database callback that overrides none of its hooks.
 */
package app.callback;

import androidx.room.RoomDatabase;

public final class EmptyDatabaseCallback extends RoomDatabase.Callback {
}
