/*
 * The static bind method looks up an entry row's icon and title views once and keeps them with the
 * row's root view.
 */
package itembinding;

import android.view.View;
import android.widget.TextView;

import com.elrovex.dhammatalksmobile.R;

import core.ValueHolder;

/** The views of item_home_entry: its icon (held in a ValueHolder) and its title. */
public final class ItemBinding {
    private final View root;
    public final ValueHolder icon;
    public final TextView title;

    private ItemBinding(View root, ValueHolder icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public static ItemBinding bind(View root) {
        // The title field stores findViewById's result as it is, which is null if the row lacks
        // that id.
        return new ItemBinding(root, new ValueHolder(root.findViewById(R.id.icon)), root.findViewById(R.id.title));
    }

    public View getRoot() {
        return root;
    }
}
