/*
 * Declares a one-argument conversion from any object to any object.
 */
package app.callbacks2;

public interface Converter {
    Object convert(Object input);
}
