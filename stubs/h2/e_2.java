// Stands in for media3's Consumer.
package h2;

public interface e_2<T> {
    void c(T value);
}
