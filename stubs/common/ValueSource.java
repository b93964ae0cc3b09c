// Stands in for a player library's value supplier and the consumer it is handed to.
package common;

public interface ValueSource {
    Object value();

    interface Consumer {
        void accept(Object value);
    }
}
