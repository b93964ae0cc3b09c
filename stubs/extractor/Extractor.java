// Stands in for media3's Extractor (only its type is used here).
package extractor;

public interface Extractor {
}
