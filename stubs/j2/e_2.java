// Stands in for the library exception that OfflineTalkRepository reports when a download can't start or
// its response has no body; the argument only picks the constructor.
package j2;

public final class e_2 extends RuntimeException {
    public e_2(kotlin.jvm.internal.DefaultConstructorMarker unused) {
        super();
    }
}
