package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The app-wide coroutine scope: work launched here is not tied to a screen (kotlinx GlobalScope). */
public final class AppDao {
    public static final CoroutineScope instance = GlobalScope.INSTANCE;

    private AppDao() {
    }
}
