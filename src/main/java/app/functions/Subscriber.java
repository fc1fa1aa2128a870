/*
 * Marker BaseFunction subtype with no members of its own.
 */
package app.functions;

import runtime.BaseFunction;

public interface Subscriber extends BaseFunction {

}
