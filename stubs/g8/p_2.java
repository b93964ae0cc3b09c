// Stands in for Moshi's JsonReader (and its Options as a_2), handing on to the served reader.
package g8;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class p_2 {
    public final JsonReader reader;

    p_2(JsonReader reader) {
        this.reader = reader;
    }

    public void d() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public void z() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public boolean C() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public int S(a_2 options) {
        try {
            return reader.selectName(options.options);
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public void T() {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public void a0() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw k_2.io(e);
        }
    }

    public static final class a_2 {
        final JsonReader.Options options;

        private a_2(JsonReader.Options options) {
            this.options = options;
        }

        public static a_2 a(String... names) {
            return new a_2(JsonReader.Options.of(names));
        }
    }
}
