/*
 * Declares a source of a float value that can also be reset.
 */
package app.progress;

public interface ValueHolder
{
    float getValue();

    void reset();
}
