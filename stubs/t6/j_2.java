// Stand-in for the Play Services module-install client under its obfuscated name. This host has
// no Play Services, so every request fails.
package t6;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class j_2 {
    public j_2(Context context) {
    }

    public s7.u_2 c(Object request) {
        return new s7.u_2(Tasks.forException(new ib.a_2("Google Play Services is not available", 14)));
    }
}
