// Stands in for the profile installer's deferred write of the app's profile, in the background (private in
// ProfileInstallerInitializer), which the shrinker merged with other AndroidX deferred tasks: type is the merged
// task's case, of which only 8 (this write) is used here.
package androidx.profileinstaller;

import android.content.Context;

public final class DeferredProfileWrite implements Runnable {
    private final Object value;
    private final int type;

    public DeferredProfileWrite(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        Context context = (Context) value;
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
