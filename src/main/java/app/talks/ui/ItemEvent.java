/*
 * Base for item events holding a list position; the constructor ignores its marker argument.
 */
package app.talks.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemEvent {
    public final int position;

    public ItemEvent(int position, DefaultConstructorMarker marker) {
        this.position = position;
    }
}
