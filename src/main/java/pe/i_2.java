package pe;

/**
 * Holds kotlin.Unit under the name its callers use.
 */
public final class i_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private i_2() {
    }
}
