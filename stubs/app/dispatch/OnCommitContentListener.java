// Stands in for AndroidX core's InputConnectionCompat.OnCommitContentListener, taking the stand-in
// InputContentInfoCompat of this package.
package app.dispatch;

import android.os.Bundle;

public interface OnCommitContentListener {
    boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
