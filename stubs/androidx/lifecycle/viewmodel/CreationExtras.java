// Stands in for lifecycle 2.5's CreationExtras (not in the served lifecycle 2.3.1); Empty.INSTANCE is the empty one.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
