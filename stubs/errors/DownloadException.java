// Stands in for the library exception that OfflineTalkRepository reports when a download can't start or
// its response has no body; the argument only picks the constructor. Which library's it is can't be told
// from its use: Retrofit's HttpException, the one-argument candidate served here, throws on a null response.
package errors;

public final class DownloadException extends RuntimeException {
    public DownloadException(kotlin.jvm.internal.DefaultConstructorMarker unused) {
        super();
    }
}
