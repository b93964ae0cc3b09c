// Stands in for Moshi's internal Util errors: f = missingProperty, l = unexpectedNull.
package h8;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import g8.p_2;

public final class b_2 {
    private b_2() {
    }

    public static JsonDataException f(String propertyName, String jsonName, p_2 reader) {
        return Util.missingProperty(propertyName, jsonName, reader.reader);
    }

    public static JsonDataException l(String propertyName, String jsonName, p_2 reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader.reader);
    }
}
