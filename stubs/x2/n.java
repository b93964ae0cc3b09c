// Stands in for media3's Extractor (only its type is used here).
package x2;

public interface n {
}
