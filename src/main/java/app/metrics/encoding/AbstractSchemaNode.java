/*
 * Empty abstract base type with no fields or methods, serving only as a shared supertype.
 */
package app.metrics.encoding;

public abstract class AbstractSchemaNode {

}
