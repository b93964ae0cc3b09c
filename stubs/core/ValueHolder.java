// Stands in for a library holder class that the shrinker merged for several uses: its one field value holds what
// its maker gave it (the database for Room's LiveData queries, an item's icon view for the home screen binding).
package core;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
