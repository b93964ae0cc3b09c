// Stands in for the Compose runtime's ComposableLambda interface, with the two arities the lambda
// implements (no value, and one value, each with the Composer and the changed flags).
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ComposableLambda extends Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object> {
}
