/*
 * w_2 subclass whose d and g ignore their arguments and return this, and whose f does nothing.
 */
package wf;

import java.util.concurrent.TimeUnit;

public final class v_2 extends w_2 {
    @Override
    public final w_2 d(long deadline) {
        return this;
    }

    @Override
    public final void f() {
    }

    @Override
    public final w_2 g(long timeout, TimeUnit unit) {
        return this;
    }
}
