/*
 * Stateless, so the one IS_EMPTY instance serves wherever Kotlin code expects a (List) -> Boolean
 * predicate.
 */
package app.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Whether a list is empty. */
public final class EmptyCheck implements Function1<List<?>, Boolean> {
    public static final EmptyCheck IS_EMPTY = new EmptyCheck();

    @Override
    public Boolean invoke(List<?> list) {
        return list.isEmpty();
    }
}
