/*
 * Item event for selecting the entry at a list position.
 */
package app.talks.ui;

public final class ItemSelectEvent extends ItemEvent {
    public ItemSelectEvent(int position) {
        super(position, null);
    }
}
