/*
 * Coroutine body that sets the cropping view model's document status to -5 with a null second
 * argument; CroppingBooleanAction kind 0 launches it before finishing cropping. b makes a fresh
 * instance bound to the given continuation, i builds one through b and runs k with Unit, and k
 * performs the update.
 */
package app.crop;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import te.g_2;

import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

public final class ViewModelCoroutine extends g_2 implements ye.p_2 {

    public final CroppingActivity activity;

    public ViewModelCoroutine(CroppingActivity croppingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = croppingActivity;
    }

    @Override
    public final Continuation b(Object obj, Continuation continuation) {
        // The first argument is ignored; only the activity is carried over to the new instance.
        return new ViewModelCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        ViewModelCoroutine coroutine = (ViewModelCoroutine) b((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        ig_2.s0(obj);
        boolean companionFlag = CroppingActivity.companionFlag;
        this.activity.getViewModel().updateDocumentStatus(-5, null);
        return Unit.INSTANCE;
    }
}
