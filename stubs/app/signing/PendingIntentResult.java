// Stands in for the connection result of Google's play services (read by PendingIntentResultCreator):
// a version, a status, the pending intent that resolves it and a message.
package app.signing;

import android.app.PendingIntent;
import android.os.Parcelable;

public final class PendingIntentResult {
  public static final Parcelable.Creator<PendingIntentResult> CREATOR = new PendingIntentResultCreator();
  public final int resultCode;
  public final int status;
  public final PendingIntent pendingIntent;
  public final String message;

  public PendingIntentResult(int resultCode, int status, PendingIntent pendingIntent, String message) {
    this.resultCode = resultCode;
    this.status = status;
    this.pendingIntent = pendingIntent;
    this.message = message;
  }
}
