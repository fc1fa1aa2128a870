package androidx.activity;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's lambdas that capture nothing, one shared instance each; the kind picks the body.
 */
public final class v_2 implements Function0, Function2 {
    public static final Function0<ArrayList<Object>> Y = new v_2(0);
    public static final Function0<ArrayList<Object>> a0 = new v_2(0);
    public static final Function0<ArrayList<Object>> b0 = new v_2(0);
    public static final Function0<MutableLiveData<Boolean>> c0 = new v_2(1);
    public static final Function0<MutableLiveData<Boolean>> d0 = new v_2(1);
    public static final v_2 e0 = new v_2(2);
    public static final Function0<Unit> f0 = new v_2(2);
    public static final Function0<Unit> g0 = new v_2(2);
    public static final Function0<Unit> h0 = new v_2(2);
    public static final Function0<Unit> i0 = new v_2(2);
    public static final Function2<CoroutineScope, Continuation<? super Unit>, Object> j0 = new v_2(2);
    public static final Function0<Unit> k0 = new v_2(2);
    public static final Function0<ExecutorService> m0 = new v_2(3);
    public static final Function2<CoroutineScope, Continuation<? super Unit>, Object> p0 = new v_2(2);
    public static final Function0<Unit> q0 = new v_2(2);
    public static final Function0<Unit> r0 = new v_2(2);
    public static final Function0<Unit> s0 = new v_2(2);
    public static final Function0<Unit> u0 = new v_2(2);
    public static final Function0<SimpleDateFormat> v0 = new v_2(4);
    public static final Function0<Unit> w0 = new v_2(2);
    public static final Function0<Unit> x0 = new v_2(2);
    public static final Function0<Unit> y0 = new v_2(2);

    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayList<Object>();
            case 1:
                return new MutableLiveData<Boolean>();
            case 3:
                return Executors.newSingleThreadExecutor();
            case 4:
                return new SimpleDateFormat("MMMM dd,yyyy hh:mm ", Locale.getDefault());
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke();
    }
}
