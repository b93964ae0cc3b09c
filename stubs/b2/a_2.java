// Stands in for lifecycle 2.5's CreationExtras (not in the served lifecycle 2.3.1); a_3.b is the empty one.
package b2;

public abstract class a_2 {
    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();

        private a_3() {
        }
    }
}
