package app.core;

/**
 * Holds kotlin.Unit under the name its callers use.
 */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
