// Stands in for Room's SQLiteCopyOpenHelper (an open helper that copies a prepackaged database
// first), which takes the configuration. This app ships no prepackaged database.
package k4;

public class y_2 {
    public j_2 o;
}
