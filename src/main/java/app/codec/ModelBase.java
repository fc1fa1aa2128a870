/*
 * Declares an empty abstract base type with no members for other classes to extend.
 */
package app.codec;

public abstract class ModelBase {
}
