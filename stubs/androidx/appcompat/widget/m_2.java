// Stands in for a merged library holder class: its one field k holds what its maker gave it (the
// database for Room's LiveData queries, an item's icon view for the home screen binding).
package androidx.appcompat.widget;

public final class m_2 {
    public final Object k;

    public m_2(Object k) {
        this.k = k;
    }
}
