// Stands in for a player library's value supplier, whose value is handed to a media3 Consumer.
package common;

public interface ValueSource {
    Object value();
}
