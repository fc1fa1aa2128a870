/*
 * Declares one factory method that builds an o6.j_2 client from a context, looper, settings,
 * options and callbacks.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

public abstract class ClientFactory {
    public abstract o6.j_2 createClient(Context context, Looper looper, o6.f_2 settings, m6.b_2 options, m6.g_2 connectionCallbacks, m6.h_2 connectionFailedListener);
}
