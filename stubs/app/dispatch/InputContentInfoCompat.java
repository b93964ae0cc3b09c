// Stands in for AndroidX core's InputContentInfoCompat, whose private implementation (impl) the listener reaches:
// Api25Impl over the platform's InputContentInfo.
package app.dispatch;

import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final Object impl;

    public InputContentInfoCompat(Object impl) {
        this.impl = impl;
    }

    public static final class Api25Impl {
        public final InputContentInfo info;

        public Api25Impl(InputContentInfo info) {
            this.info = info;
        }

        public Object getInputContentInfo() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }
    }
}
