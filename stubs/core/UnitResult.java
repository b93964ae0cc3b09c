// Stands in for kotlin.Unit as the result type of the playlist click callbacks.
package core;

public final class UnitResult {
    private UnitResult() {
    }
}
