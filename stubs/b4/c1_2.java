// Stands in for media3's MediaLibrarySessionImpl.
package b4;

public class c1_2 extends j1_2 {
    public c1_2(h1_2 j, PlayerWrapper q, h1_2.Callback d) {
        super(j, q, d);
    }
}
