/*
 * Two-argument function whose Kotlin invoke forwards to combine, so either call works.
 */
package app.functions;

import kotlin.jvm.functions.Function2;
import runtime.BaseFunction;

public interface Combiner extends BaseFunction, Function2<Object, Object, Object> {

	Object combine(Object left, Object right);

	default Object invoke(Object left, Object right) {
		return combine(left, right);
	}

}
