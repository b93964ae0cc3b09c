/*
 * Handles a click in MaterialAutoCompleteTextView's own popup. It fills the text field from the
 * chosen item, forwards the click to the field's item-click listener and then closes the popup.
 */
package textfield;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final MaterialAutoCompleteTextView dropdown;

    public DropdownItemClickListener(MaterialAutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item;
        // A negative position means no concrete row, so the list's current selection is used, or
        // null if the popup is hidden.
        if (position < 0) {
            ListPopupWindow popup = dropdown.popup;
            item = !popup.isShowing() ? null : popup.getListView().getSelectedItem();
        } else {
            item = dropdown.getAdapter().getItem(position);
        }

        MaterialAutoCompleteTextView.setTextFromItem(dropdown, item);

        AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
        if (listener != null) {
            if (view == null || position < 0) {
                ListPopupWindow popup = dropdown.popup;
                view = !popup.isShowing() ? null : popup.getListView().getSelectedView();

                // When the popup is hidden, -1 and Long.MIN_VALUE stand for no selected position
                // and no row id.
                position = !popup.isShowing() ? -1 : popup.getListView().getSelectedItemPosition();

                id = !popup.isShowing() ? Long.MIN_VALUE : popup.getListView().getSelectedItemId();
            }

            listener.onItemClick(dropdown.popup.getListView(), view, position, id);
        }

        // Dismissing comes last so the selection read above is still there while the listener
        // runs.
        dropdown.popup.dismiss();
    }
}
