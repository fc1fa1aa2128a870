/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package app.codec;

public abstract class AbstractPlaceholderOne {
}
