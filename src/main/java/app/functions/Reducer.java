package app.functions;

import runtime.BaseFunction;

/**
 * Takes a key and two values and returns a single value.
 */
public interface Reducer extends BaseFunction {

	Object merge(Object key, Object a, Object b);

}
