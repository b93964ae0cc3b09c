/*
 * Edge treatment that only adds six public float fields and has no behaviour of its own.
 */
package app.bottombar;

public
class BottomAppBarState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float rotation;
    public float scale;
}
