// Stands in for media3's ExtractorsFactory.
package x2;

public interface q_2 {
    n[] h();
}
