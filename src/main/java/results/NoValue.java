package results;

/**
 * Holds kotlin.Unit under the name its callers use.
 */
public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}
