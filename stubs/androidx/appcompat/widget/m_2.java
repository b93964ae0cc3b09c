// Stands in for a shrinker-merged holder class: k is what it holds (the home entry's icon ImageView;
// Room's invalidation container keeps its database there).
package androidx.appcompat.widget;

public class m_2 {
    public final Object k;

    public m_2(Object k) {
        this.k = k;
    }
}
