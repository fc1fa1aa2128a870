package app.crop;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.coroutine.t_2;
import re.e_2;
import te.g_2;

import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

/**
 * Coroutine body that sends event -5 with no payload to the activity's view model once, then
 * completes with unit.
 */
public final class ViewModelCoroutine extends g_2 implements ye.p_2 {

    public final CroppingActivity activity;

    public ViewModelCoroutine(CroppingActivity croppingActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = croppingActivity;
    }

    @Override
    public final e_2 b(Object obj, e_2 continuation) {
        // Each call builds a fresh instance bound to the given continuation.
        return new ViewModelCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        ViewModelCoroutine coroutine = (ViewModelCoroutine) b((t_2) scope, (e_2) continuation);
        kotlin.Unit unit = pe.i_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        ig_2.s0(obj);
        boolean companionFlag = CroppingActivity.companionFlag;
        this.activity.getViewModel().handleEvent(-5, null);
        return pe.i_2.a;
    }
}
