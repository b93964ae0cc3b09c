// Stands in for the connection result of Google's play services (read by ConnectionResultCreator):
// a version, a status, the pending intent that resolves it and a message. The served ConnectionResult's
// constructor that takes the version is not public.
package app.signing;

import android.app.PendingIntent;
import android.os.Parcelable;

public final class ConnectionResult {
  public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
  public final int versionCode;
  public final int status;
  public final PendingIntent pendingIntent;
  public final String message;

  public ConnectionResult(int versionCode, int status, PendingIntent pendingIntent, String message) {
    this.versionCode = versionCode;
    this.status = status;
    this.pendingIntent = pendingIntent;
    this.message = message;
  }
}
