package app.results;

/**
 * Holds kotlin.Unit under the name its callers use.
 */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
