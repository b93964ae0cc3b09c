// Stands in for androidx.arch.core.util.Function (the mapper that Transformations takes).
package util;

public interface Function<I, O> extends androidx.arch.core.util.Function<I, O> {
}
