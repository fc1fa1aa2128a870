package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 with invoke under its short name j.
 */
public interface l_2 extends Function1<Object, Object> {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
