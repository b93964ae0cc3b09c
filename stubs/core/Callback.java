// Stands in for kotlin.Function, the common type of compiled Kotlin functions.
package core;

public interface Callback {
}
