/*
 * Item event for a long press on the entry at a position.
 */
package app.talks.ui;

public final class ItemLongPressEvent extends ItemEvent {
    public ItemLongPressEvent(int position) {
        super(position, null);
    }
}
