/*
 * Single-method source of an untyped Object, obtained through getValue.
 */
package app.scanner.model;

public interface ValueProvider {
    Object getValue();
}
