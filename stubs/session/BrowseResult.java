// Stands in for media3's LibraryResult: a result code and a value.
package session;

public final class BrowseResult {
    public final int resultCode;
    public final Object value;

    public BrowseResult(int resultCode, Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }
}
