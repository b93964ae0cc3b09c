// Stands in for Moshi's JsonAdapter as the generated adapters extend it (a = fromJson, c = toJson);
// it is a real Moshi JsonAdapter, so Moshi and Retrofit use these adapters directly.
package g8;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public abstract class k_2<T> extends JsonAdapter<T> {
    public abstract T a(p_2 reader);

    public abstract void c(u_2 writer, T value);

    @Override
    public final T fromJson(JsonReader reader) {
        return a(new p_2(reader));
    }

    @Override
    public final void toJson(JsonWriter writer, T value) {
        c(new u_2(writer), value);
    }

    // Lets Moshi's IOException pass through a() and c(), which declare none (as Kotlin code does).
    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException io(Throwable e) throws E {
        throw (E) e;
    }
}
