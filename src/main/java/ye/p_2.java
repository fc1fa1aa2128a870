package ye;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.jvm.functions.Function2 with invoke under its short name i.
 */
public interface p_2 extends Function2<Object, Object, Object> {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
