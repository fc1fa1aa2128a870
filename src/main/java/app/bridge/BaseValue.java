package app.bridge;

/**
 * A value type; declares no members.
 */
public interface BaseValue {
}
