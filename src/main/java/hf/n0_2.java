package hf;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * kotlinx.coroutines.GlobalScope under its short name: T is the scope.
 */
public final class n0_2 {
    public static final CoroutineScope T = GlobalScope.INSTANCE;

    private n0_2() {
    }
}
