/*
 * A single-method contract: implementers report an int through count().
 */
package app.codec;

public interface Countable {
    int count();
}
