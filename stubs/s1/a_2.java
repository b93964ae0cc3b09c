// Stands in for DataStore's preferences serializer (read as s1.a_2.j), handing on to the served one.
package s1;

import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class a_2 implements Serializer<Preferences> {
    public static final a_2 j = new a_2();
    private static final Serializer<Preferences> served = PreferencesSerializer.INSTANCE;

    private a_2() {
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
