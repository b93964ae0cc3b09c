package app.talks.ui;

import marker.ConstructorMarker;

/**
 * Base for list item events; only position is kept, and the marker argument is ignored.
 */
public abstract class ItemEvent {
    public final int position;

    public ItemEvent(int position, ConstructorMarker marker) {
        this.position = position;
    }
}
