package app.functions;

import runtime.BaseFunction;

/**
 * Takes two values in a fixed order and returns one result.
 */
public interface Combiner extends BaseFunction {

	Object combine(Object left, Object right);

}
