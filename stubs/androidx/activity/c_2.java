// Stands in for AndroidX's merged deferred tasks; only the type used here (8): the profile
// installer's write of the app's profile, in the background.
package androidx.activity;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class c_2 implements Runnable {
    private final Object value;
    private final int type;

    public c_2(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        Context context = (Context) value;
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
