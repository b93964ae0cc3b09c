// Stands in for the value type of androidx.core ViewCompat's per-view map (a view's property animator).
package viewcompat;

public final class ViewCompatState {
}
