// Stands in for media3's ConnectionState: what a session answers a connecting controller.
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;

import androidx.media3.common.Player.Commands;

public final class ConnectionState {
    public final int libraryVersion;
    public final IInterface sessionBinder;
    public final PendingIntent sessionActivity;
    public final Commands playerCommandsFromSession;
    public final Commands playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    /**
     * In this stub playerInfo is typed Object, whereas media3 declares it as its PlayerInfo class.
     */
    public final Object playerInfo;

    public ConnectionState(int libraryVersion, IInterface sessionBinder, PendingIntent sessionActivity,
            Commands playerCommandsFromSession, Commands playerCommandsFromPlayer, Bundle tokenExtras, Object playerInfo) {
        this.libraryVersion = libraryVersion;
        this.sessionBinder = sessionBinder;
        this.sessionActivity = sessionActivity;
        this.playerCommandsFromSession = playerCommandsFromSession;
        this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras;
        this.playerInfo = playerInfo;
    }
}
