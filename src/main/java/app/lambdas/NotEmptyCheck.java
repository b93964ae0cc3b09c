/*
 * Negation of the empty check; stateless, so the single IS_NOT_EMPTY instance can stand wherever a
 * (List) -> Boolean is expected.
 */
package app.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Whether a list is non-empty. */
public final class NotEmptyCheck implements Function1<List<?>, Boolean> {
    public static final NotEmptyCheck IS_NOT_EMPTY = new NotEmptyCheck();

    @Override
    public Boolean invoke(List<?> list) {
        return !list.isEmpty();
    }
}
