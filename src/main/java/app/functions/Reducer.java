/*
 * Three-argument function whose Kotlin invoke forwards key, a and b to merge in that order.
 */
package app.functions;

import kotlin.jvm.functions.Function3;
import runtime.BaseFunction;

public interface Reducer extends BaseFunction, Function3<Object, Object, Object, Object> {

	Object merge(Object key, Object a, Object b);

	default Object invoke(Object key, Object a, Object b) {
		return merge(key, a, b);
	}

}
