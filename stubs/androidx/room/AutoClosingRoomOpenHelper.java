// Stands in for Room's AutoClosingRoomOpenHelper (an open helper that closes an idle database).
// This app does not use auto-closing.
package androidx.room;

public class AutoClosingRoomOpenHelper {
}
