/*
 * Sets up app-wide storage. The constructor creates a preference data store delegate named
 * "settings" that runs on the IO dispatcher. onCreate builds the Room database by hand: it makes a
 * configuration, loads the generated implementation class by name and creates its open helper. It
 * then matches auto-migration specs and type converters against the configuration, registers auto
 * migrations and stores the result in database. getDatabase throws if called before onCreate has
 * finished.
 */
package com.elrovex.dhammatalksmobile;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.TransactionExecutor;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.elrovex.dhammatalksmobile.datasource.local.AppDatabase;

import datastore.PreferenceDataStoreSingletonDelegate;
import datastore.PreferencesSerializer;

import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import app.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DhammaTalksApplication extends Application {
    /**
     * Reflection handles for the delegated properties; slot 0 describes the dataStore getter,
     * which returns a DataStore.
     */
    public static final KProperty<Object>[] propertyDelegates;
    public AppDatabase database;
    /**
     * Created once for each application object; the SupervisorJob stops one failed child job from
     * cancelling the rest of the scope.
     */
    public final ReadOnlyProperty dataStore;

    static {
        KProperty[] delegates = new KProperty[1];
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(DhammaTalksApplication.class, "dataStore",
                "getDataStore()Landroidx/datastore/core/DataStore;", 0);
        delegates[0] = dataStoreProperty;
        propertyDelegates = delegates;
    }

    public DhammaTalksApplication() {
        PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        this.dataStore = new PreferenceDataStoreSingletonDelegate("settings", serializer, scope);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        // Starts empty; the auto-migration loop below fills it.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // Configure the database, then load and initialise the generated implementation class.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager activityManager;
        // "a-db" becomes config.name, which createOpenHelper uses as the database name. The
        // ternary gives 3 on a device not reporting low RAM and 2 otherwise, or when no activity
        // manager exists; below, write-ahead logging is enabled only when
        // configuration.journalMode is 3.
        DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "a-db", openHelperFactory, migrationContainer, null, false,
                (activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE)) != null
                && !activityManager.isLowRamDevice() ? 3 : 2, ioExecutor, ioExecutor, null, true, false, null, null,
                null, null, null, null);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Removes the package prefix, turns nested-class dots into underscores and appends _Impl.
        // AppDatabase in its package gives AppDatabase_Impl, and a nested Outer.Inner would give
        // Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // Loaded and initialised with AppDatabase's own class loader; each reflective failure
            // is rethrown as a RuntimeException naming the class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    AppDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(AppDatabase.class.getCanonicalName()).toString());
        }
        RoomDatabase roomDatabase = (RoomDatabase) instance;
        // The open helper must exist before the lookups below, which pass roomDatabase.openHelper.
        roomDatabase.openHelper = roomDatabase.createOpenHelper(configuration);
        // For each spec class the implementation requires, the loop finds the last configured spec
        // assignable to it, marks that slot used and records the pair. A requirement with no match
        // throws. AppDatabase_Impl returns an empty set, so for it this loop does nothing.
        Set requiredSpecs = roomDatabase.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        Iterator specIterator = requiredSpecs.iterator();
        while (true) {
            int foundIndex = -1;
            if (!specIterator.hasNext()) {
                break;
            }
            Class specClass = (Class) specIterator.next();
            for (int i1 = configuration.autoMigrationSpecs.size() - 1; i1 >= 0; i1--) {
                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(i1).getClass())) {
                    usedSpecs.set(i1);
                    foundIndex = i1;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (")
                        .append(specClass.getCanonicalName())
                        .append(") is missing in the database configuration.").toString());
            }
            roomDatabase.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(foundIndex));
        }
        // Every configured spec must have been claimed by some requirement, and any unclaimed slot
        // throws.
        for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        // Each auto migration is registered only if the container has no migration starting at the
        // same version, so a migration added by hand from that version takes precedence. The
        // container maps each start version to a TreeMap keyed by end version, and a repeated
        // start/end pair is logged and replaced. For AppDatabase_Impl this adds Migration1To2
        // under 1 to 2.
        Iterator<Migration> migrationIterator = roomDatabase.getAutoMigrations(roomDatabase.autoMigrationSpecs).iterator();
        while (true) {
            // Reset on every pass; it drives the inner loop over the one-element array.
            int i = 0;
            if (!migrationIterator.hasNext()) {
                break;
            }
            Migration migration = migrationIterator.next();
            if (!Collections.unmodifiableMap(configuration.migrationContainer.migrations).containsKey(migration.startVersion)) {
                RoomDatabase.MigrationContainer container = configuration.migrationContainer;
                Migration[] migrations = {migration};
                Objects.requireNonNull(container);
                for (; i < 1; i++) {
                    Migration added = migrations[i];
                    int start = added.startVersion;
                    int end = added.endVersion;
                    TreeMap<Integer, Migration> map = container.migrations.get(start);
                    if (map == null) {
                        map = new TreeMap<>();
                        container.migrations.put(start, map);
                    }
                    Migration existing = map.get(end);
                    if (existing != null) {
                        Log.w("ROOM", "Overriding migration " + existing + " with " + added);
                    }
                    map.put(end, added);
                }
            }
        }
        // If the open helper wraps a copy helper, that helper is given the configuration.
        SQLiteCopyOpenHelper configurableHelper = roomDatabase.unwrapOpenHelper(SQLiteCopyOpenHelper.class, roomDatabase.openHelper);
        if (configurableHelper != null) {
            configurableHelper.databaseConfiguration = configuration;
        }
        if (roomDatabase.unwrapOpenHelper(AutoClosingRoomOpenHelper.class, roomDatabase.openHelper) != null) {
            Objects.requireNonNull(roomDatabase.invalidationTracker);
            throw null;
        }
        boolean writeAheadLogging = configuration.journalMode == 3;
        // Must follow the openHelper assignment above, since it calls into the helper.
        roomDatabase.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        roomDatabase.callbacks = null;
        roomDatabase.queryExecutor = configuration.queryExecutor;
        // Transaction work goes through a TransactionExecutor that wraps the configured executor,
        // not straight to the IO executor.
        roomDatabase.transactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
        roomDatabase.allowMainThreadQueries = false;
        // Type converters follow the same rule as specs. For each converter class a DAO requires,
        // the code takes the last assignable configured converter, marks it used and stores it,
        // and a missing one throws naming the DAO. AppDatabase_Impl lists none for its four DAOs.
        Map requiredConverters = roomDatabase.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int i = configuration.typeConverters.size() - 1;
                while (true) {
                    if (i < 0) {
                        // Normalises the not-found case so the check below sees -1.
                        i = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(configuration.typeConverters.get(i).getClass())) {
                        usedConverters.set(i);
                        break;
                    }
                    i--;
                }
                if (i < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                roomDatabase.typeConverters.put(converterClass, configuration.typeConverters.get(i));
            }
        }
        // Every configured converter must be required by some DAO, and an unclaimed one throws.
        for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.typeConverters.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // Assigned only after every check above has passed, so a failed build leaves database
        // unset.
        this.database = (AppDatabase) roomDatabase;
    }

    /**
     * Throws UninitializedPropertyAccessException for "db" when database has not been assigned
     * yet.
     */
    public final AppDatabase getDatabase() {
        AppDatabase appDatabase = this.database;
        if (appDatabase != null) {
            return appDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("db");
        throw null;
    }
}
