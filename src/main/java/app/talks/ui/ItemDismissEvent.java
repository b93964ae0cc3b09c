/*
 * Item event for dismissing the entry at a list position.
 */
package app.talks.ui;

public final class ItemDismissEvent extends ItemEvent {
    public ItemDismissEvent(int position) {
        super(position, null);
    }
}
