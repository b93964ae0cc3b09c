package app.bottombar;

public
class BottomAppBarState extends r7.e_2 implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float rotation;
    public float scale;
}
