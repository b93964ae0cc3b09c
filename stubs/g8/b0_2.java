// Stands in for Moshi's Types (parameterized types).
package g8;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class b0_2 {
    private b0_2() {
    }

    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
