// Stands in for AndroidX core's InputContentInfoCompat: its implementation over the platform's InputContentInfo.
package app.dispatch;

import android.view.inputmethod.InputContentInfo;

public final class e_2 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }

    public static final class a_2 {
        public final InputContentInfo a;

        public a_2(InputContentInfo a) {
            this.a = a;
        }

        public Object a() {
            return a;
        }

        public void b() {
            a.requestPermission();
        }
    }
}
