/*
 * Keeps shared callback instances whose kind picks what invoke returns: new lists, LiveData,
 * executors, date formats or disposables, or Unit after a side effect. Each invoke builds a fresh
 * object, so one field hands out a new value on every call. getValue just calls invoke, so both
 * entry points agree.
 */
package androidx.activity;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.functions.ValueSupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's lambdas that capture nothing, one shared instance each; the kind picks the body.
 */
public final class v_2 implements ValueSupplier {
    /**
     * Each call returns a new empty ArrayList, so callers never share one list through these
     * fields.
     */
    public static final Function0<ArrayList<Object>> Y = (Function0) new v_2(0);
    public static final Function0<ArrayList<Object>> a0 = (Function0) new v_2(0);
    public static final Function0<ArrayList<Object>> b0 = (Function0) new v_2(0);
    /**
     * Each call returns a new MutableLiveData with no value set.
     */
    public static final Function0<MutableLiveData<Boolean>> c0 = (Function0) new v_2(1);
    public static final Function0<MutableLiveData<Boolean>> d0 = (Function0) new v_2(1);
    /**
     * Kind 2 has no case of its own; it reaches default and only returns Unit.
     */
    public static final v_2 e0 = new v_2(2);
    public static final v_2 f0 = new v_2(2);
    /** Batch edit's page-saved callback (SaveBitmapCoroutine): one more page counted, as the sign screen's save does. */
    public static final Function0<Unit> g0 = (Function0) new v_2(6);
    public static final v_2 h0 = new v_2(2);
    public static final Function0<Unit> i0 = (Function0) new v_2(2);
    public static final Function0<Unit> j0 = (Function0) new v_2(2);
    public static final Function0<Unit> k0 = (Function0) new v_2(2);
    public static final Function0<CompositeDisposable> l0 = (Function0) new v_2(5);
    /**
     * Each call creates another single-thread executor.
     */
    public static final Function0<ExecutorService> m0 = (Function0) new v_2(3);
    public static final Function0<Unit> p0 = (Function0) new v_2(2);
    public static final v_2 q0 = new v_2(2);
    public static final v_2 r0 = new v_2(2);
    /**
     * Same kind as g0, so invoking it also counts one saved page.
     */
    public static final Function0<Unit> s0 = (Function0) new v_2(6);
    public static final v_2 u0 = new v_2(2);
    /**
     * Each call builds a new formatter with the default locale: full month name, day, a comma,
     * year, then 12-hour time with no AM/PM marker and a trailing space.
     */
    public static final Function0<SimpleDateFormat> v0 = (Function0) new v_2(4);
    public static final v_2 w0 = new v_2(2);
    public static final v_2 x0 = new v_2(2);
    public static final Function0<Unit> y0 = (Function0) new v_2(2);

    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 2 and any unknown kind fall through to default.
        switch (this.kind) {
            case 0:
                return new ArrayList<Object>();
            case 1:
                return new MutableLiveData<Boolean>();
            case 3:
                return Executors.newSingleThreadExecutor();
            case 4:
                return new SimpleDateFormat("MMMM dd,yyyy hh:mm ", Locale.getDefault());
            case 5:
                return new CompositeDisposable();
            case 6:
                // A saved page's row is stored: one more page done for both progress pollers,
                // the filter save's (DialogTaskRunnable 3, adCounter) and the batch edit's
                // (progressCounter).
                pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity.adCounter++;
                pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity.notifyPageSaved();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object getValue() {
        // Goes through invoke, so a getValue call has the same side effects and gives a new
        // object, just like invoke.
        return invoke();
    }
}
