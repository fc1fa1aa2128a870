package app.functions;

import runtime.BaseFunction;

/**
 * Maps one untyped value to another untyped result, one call per value.
 */
public interface Mapper extends BaseFunction {

	Object apply(Object value);

}
