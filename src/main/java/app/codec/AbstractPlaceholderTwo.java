/*
 * Declares an empty abstract class in app.codec with no members.
 */
package app.codec;

public abstract class AbstractPlaceholderTwo {
}
