// Stands in for Room's AutoClosingRoomOpenHelper (an open helper that closes an idle database).
// This app does not use auto-closing.
package k4;

public class e_2 {
}
