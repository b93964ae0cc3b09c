// Stands in for media3's ConnectionState: what a session answers a connecting controller.
package b4;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;

import androidx.media3.common.Player.Commands;

public final class e_2 {
    public final int i;
    public final IInterface j;
    public final PendingIntent l;
    public final Commands m;
    public final Commands n;
    public final Bundle o;
    public final Object p;

    public e_2(int i, IInterface j, PendingIntent l, Commands m, Commands n, Bundle o, Object p) {
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
