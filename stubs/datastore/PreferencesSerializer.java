// Stands in for DataStore's PreferencesSerializer, whose served object Kotlin code can't reach (it
// is internal); hands on to the served one.
package datastore;

import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.Preferences;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PreferencesSerializer implements Serializer<Preferences> {
    public static final PreferencesSerializer INSTANCE = new PreferencesSerializer();
    private static final Serializer<Preferences> served = androidx.datastore.preferences.core.PreferencesSerializer.INSTANCE;

    private PreferencesSerializer() {
    }

    @Override
    public Preferences getDefaultValue() {
        return served.getDefaultValue();
    }

    @Override
    public Object readFrom(InputStream input, Continuation<? super Preferences> continuation) {
        return served.readFrom(input, continuation);
    }

    @Override
    public Object writeTo(Preferences preferences, OutputStream output, Continuation<? super Unit> continuation) {
        return served.writeTo(preferences, output, continuation);
    }
}
