// Stands in for kotlin.Function, the common type of the playlist click callbacks.
package core;

public interface Callback {
}
