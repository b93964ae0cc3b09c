// Stands in for AndroidX core's InputConnectionCompat.OnCommitContentListener.
package app.dispatch;

import android.os.Bundle;

public interface d_2 {
    boolean g(e_2 contentInfo, int flags, Bundle opts);
}
