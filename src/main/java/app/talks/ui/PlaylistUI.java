/*
 * Immutable list entry made of a long id, a required name and two boolean flags, compared and
 * hashed by value over all four fields.
 */
package app.talks.ui;

import core.DataClassHash;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistUI {
    public final long id;
    public final String name;
    public final boolean showRadioButton;
    public final boolean selected;

    public PlaylistUI(long id, String name, boolean showRadioButton, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.showRadioButton = showRadioButton;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistUI)) {
            return false;
        }
        PlaylistUI playlistUI = (PlaylistUI) obj;
        // id is a long and is compared by value.
        if (this.id != playlistUI.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, playlistUI.name)) {
            return false;
        }
        if (this.showRadioButton != playlistUI.showRadioButton) {
            return false;
        }
        if (this.selected != playlistUI.selected) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PlaylistUI(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", showRadioButton=");
        sb.append(this.showRadioButton);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits. For id 5 this gives 5, so 155 becomes
        // the starting value for the fold over name.
        final int idHash = Long.hashCode(this.id);
        // showRadioButton adds 1 or 0 after the name fold. The total is then multiplied by 31 so
        // that selected occupies the lowest position.
        final int result = (DataClassHash.fold(this.name, idHash * 31, 31) + (this.showRadioButton ? 1 : 0)) * 31;
        final int selectedValue = this.selected ? 1 : 0;
        return result + selectedValue;
    }
}
