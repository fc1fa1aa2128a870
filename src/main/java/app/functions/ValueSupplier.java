package app.functions;

import runtime.BaseFunction;

/**
 * Callback with no input that returns a value each time it is called.
 */
public interface ValueSupplier extends BaseFunction {

	Object getValue();

}
