/*
 * One-argument function whose Kotlin invoke forwards to apply.
 */
package app.functions;

import kotlin.jvm.functions.Function1;
import runtime.BaseFunction;

public interface Mapper extends BaseFunction, Function1<Object, Object> {

	Object apply(Object value);

	default Object invoke(Object value) {
		return apply(value);
	}

}
