// Stands in for media3's ExtractorsFactory.
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
