/*
 * Coroutine body that saves one ScanResultModel through the view model repository's pageWriter
 * inside a bracket of calls on the c0_2 database. b() copies the captured view model and page into
 * a fresh instance for each continuation.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import h2.c0_2;
import kotlin.Unit;

public final class DatabaseWriteCoroutine extends te.g_2 implements ye.p_2 {
    public final ScanResultModel $page;
    public final ScannerViewModel $viewModel;

    public DatabaseWriteCoroutine(ScannerViewModel scannerViewModel, ScanResultModel scanResultModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = scannerViewModel;
        this.$page = scanResultModel;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DatabaseWriteCoroutine(this.$viewModel, this.$page, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((DatabaseWriteCoroutine) b((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        ig_2.s0(obj);
        ServiceContainer serviceContainer = this.$viewModel.repository;
        ScanResultModel scanResultModel = this.$page;
        c0_2 db = (c0_2) serviceContainer.database;
        db.b();
        // The order is b, c, the write, then l, with i always last: if f throws, l is skipped, and
        // because i sits in the finally block it still runs whether or not f or l succeeds.
        db.c();
        try {
            ((h2.e_2) serviceContainer.pageWriter).f(scanResultModel);
            ((c0_2) serviceContainer.database).l();
            return Unit.INSTANCE;
        } finally {
            ((c0_2) serviceContainer.database).i();
        }
    }
}
