// Stands in for a media3 value that session controller callbacks are handed through w (only handed on here; which one the use does not show).
package media;

public final class SessionCallbackValue {
}
