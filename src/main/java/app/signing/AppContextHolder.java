/*
 * Global slot for a Context, which stays null until assigned.
 */
package app.signing;

import android.content.Context;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public final class AppContextHolder {
    public static Context context;
}
