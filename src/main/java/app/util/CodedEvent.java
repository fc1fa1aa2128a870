/*
 * Marks a type that exposes a single int code through getCode.
 */
package app.util;

public interface CodedEvent {
    int getCode();
}
