/*
 * Coroutine body that takes the barcode scanner object from the Activity's AppDelegate application
 * and starts a Google Play Services task for the code scanner module. When the Play Services
 * version is below 221500000, it instead records event 207 and creates a task that has already
 * failed with an ib.a_2 error carrying code 207. Either task is handed to a MultiTargetHandler
 * with selector 22, the activity and the view model. b() copies the captured activity and view
 * model into a fresh instance for each continuation, and i() runs k with Unit.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.recyclerview.widget.c0_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;

import app.dispatch3.MultiTargetHandler;
import kotlin.Unit;

public final class BarcodeModuleInitCoroutine extends te.g_2 implements ye.p_2 {
    public final Activity $activity;
    public final ScannerViewModel $viewModel;

    public BarcodeModuleInitCoroutine(Activity activity, ScannerViewModel scannerViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$viewModel = scannerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BarcodeModuleInitCoroutine(this.$activity, this.$viewModel, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((BarcodeModuleInitCoroutine) b((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        ig_2.s0(obj);
        Context applicationContext = this.$activity.getApplicationContext();
        // If the application is not an AppDelegate this is null, so the log prints "A=null" and
        // the later lookup ends without starting any task.
        AppDelegate appDelegate = applicationContext instanceof AppDelegate ? (AppDelegate) applicationContext : null;
        Log.e("mBarcodeMGoogle", "A=" + String.valueOf(appDelegate != null ? appDelegate.barcodeScanner : null));
        Context applicationContext2 = this.$activity.getApplicationContext();
        AppDelegate appDelegate2 = applicationContext2 instanceof AppDelegate ? (AppDelegate) applicationContext2 : null;
        if (appDelegate2 != null) {
            sb.a_2 appSettings = appDelegate2.barcodeScanner;
            if (appSettings != null) {
                tb.b_2 settings = (tb.b_2) appSettings;
                l6.f_2.b.getClass();
                Context context = settings.T;
                s7.u_2 scanTask;
                // The code scanner module needs a recent enough Google Play Services version
                if (l6.f_2.a(context) < 221500000) {
                    // The code 207 is recorded together with both the elapsed-realtime and the
                    // wall-clock timestamps before the failed task is created.
                    settings.a(207, SystemClock.elapsedRealtime(), System.currentTimeMillis());
                    scanTask = ig_2.C(new ib.a_2("Code scanner module is not supported on current Google Play Services version, please upgrade.", 207));
                } else {
                    // Builds a request from the settings context and tb.a_2.T, then chains a c0_2
                    // that wraps these settings onto the returned task.
                    scanTask = new t6.j_2(context).c(tb.a_2.T).q(new c0_2(settings));
                }
                MultiTargetHandler multiTargetHandler = new MultiTargetHandler(this.$activity, 22, this.$viewModel);
                s7.s_2 executor = s7.l_2.a;
                // Both branches attach listeners in the same way on the s7.l_2.a executor, so the
                // handler and the two sh.l_2 variants (11 and 12) are registered whether the task
                // failed at once or is still running.
                scanTask.d(executor, multiTargetHandler);
                scanTask.a(executor, new sh.l_2(11));
                scanTask.p(new sh.l_2(12));
            }
        }
        return Unit.INSTANCE;
    }
}
