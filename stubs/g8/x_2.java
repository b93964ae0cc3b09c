// Stands in for Moshi's Moshi (the adapter registry) as the generated adapters call it. It holds a
// served Moshi whose factory gives a class marked @l_2(generateAdapter = true) its <Name>JsonAdapter;
// x_2.INSTANCE.moshi is that Moshi (for Retrofit's MoshiConverterFactory.create(...)).
package g8;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public final class x_2 {
    public static final x_2 INSTANCE = new x_2();

    public final Moshi moshi = new Moshi.Builder().add(this::generated).build();

    private x_2() {
    }

    public <T> k_2<T> d(Type type, Set<? extends Annotation> annotations, String fieldName) {
        JsonAdapter<T> adapter = moshi.adapter(type, annotations, fieldName);
        return new k_2<T>() {
            @Override
            public T a(p_2 reader) {
                try {
                    return adapter.fromJson(reader.reader);
                } catch (IOException e) {
                    throw io(e);
                }
            }

            @Override
            public void c(u_2 writer, T value) {
                try {
                    adapter.toJson(writer.writer, value);
                } catch (IOException e) {
                    throw io(e);
                }
            }
        };
    }

    private JsonAdapter<?> generated(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> raw = Types.getRawType(type);
        l_2 jsonClass = raw.getAnnotation(l_2.class);
        if (!annotations.isEmpty() || jsonClass == null || !jsonClass.generateAdapter()) {
            return null;
        }
        try {
            Class<?> adapterClass = Class.forName(raw.getName() + "JsonAdapter", true, raw.getClassLoader());
            Object adapter = type instanceof ParameterizedType
                    ? adapterClass.getConstructor(x_2.class, Type[].class).newInstance(this, ((ParameterizedType) type).getActualTypeArguments())
                    : adapterClass.getConstructor(x_2.class).newInstance(this);
            return ((JsonAdapter<?>) adapter).nullSafe();
        } catch (InvocationTargetException e) {
            throw k_2.io(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to find the generated JsonAdapter for " + type, e);
        }
    }
}
