package androidx.lifecycle;

import app.functions.Mapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument callbacks that capture nothing and do nothing, one shared instance each:
 * the share sheet's share action (b0, c0), the PDF export's extra callback (Z) and the file copy
 * completions (d0, g0); f0 is the drag-select listener that ignores its value.
 */
public final class t0_2 implements Function1<Object, Unit> {
    public static final t0_2 Z = new t0_2(0);
    public static final t0_2 b0 = new t0_2(1);
    public static final t0_2 c0 = new t0_2(2);
    public static final t0_2 d0 = new t0_2(3);
    public static final t0_2 g0 = new t0_2(4);
    public static final Mapper f0 = value -> Unit.INSTANCE;

    public final int kind;

    public t0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
