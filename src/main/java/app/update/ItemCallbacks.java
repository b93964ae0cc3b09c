package app.update;

/** What a list adapter does when a row is swiped away. */
public interface ItemCallbacks {
    void onItemAction(int adapterPosition);
}
