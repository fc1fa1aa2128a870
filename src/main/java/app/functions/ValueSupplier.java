/*
 * No-argument function whose Kotlin invoke returns getValue's result.
 */
package app.functions;

import kotlin.jvm.functions.Function0;
import runtime.BaseFunction;

public interface ValueSupplier extends BaseFunction, Function0<Object> {

	Object getValue();

	default Object invoke() {
		return getValue();
	}

}
