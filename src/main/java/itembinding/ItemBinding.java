package itembinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;

import com.elrovex.dhammatalksmobile.R;

/** The views of item_home_entry: its icon (held in an m_2) and its title. */
public final class ItemBinding {
    private final View root;
    public final m_2 icon;
    public final TextView title;

    private ItemBinding(View root, m_2 icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public static ItemBinding bind(View root) {
        return new ItemBinding(root, new m_2(root.findViewById(R.id.icon)), root.findViewById(R.id.title));
    }

    public View getRoot() {
        return root;
    }
}
