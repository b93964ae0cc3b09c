// Stands in for kotlin.Lazy (a value made on first use), which it extends.
package d9;

public interface c_2<T> extends kotlin.Lazy<T> {
}
