// Stands in for Kotlin's DefaultConstructorMarker: a type that only tells constructors apart.
package marker;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
