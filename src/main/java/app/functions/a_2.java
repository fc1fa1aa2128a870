package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 with invoke under its short name d.
 */
public interface a_2 extends Function0<Object> {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
