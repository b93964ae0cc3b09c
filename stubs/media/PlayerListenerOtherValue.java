// Stands in for a media3 value that player listeners are handed through N (only handed on here; which one the use does not show).
package media;

public final class PlayerListenerOtherValue {
}
