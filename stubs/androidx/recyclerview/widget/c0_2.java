// Stand-in for the code scanner's "module ready, start the scan" step (Play Services) under its
// obfuscated name. The scanner UI lives in Play Services, which this host lacks: the scan fails.
package androidx.recyclerview.widget;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c0_2 implements SuccessContinuation<Object, Object> {
    private final tb.b_2 client;

    public c0_2(tb.b_2 client) {
        this.client = client;
    }

    @Override
    public Task<Object> then(Object response) {
        client.a(14, android.os.SystemClock.elapsedRealtime(), System.currentTimeMillis());
        return Tasks.forException(new ib.a_2("Google Play Services is not available", 14));
    }
}
