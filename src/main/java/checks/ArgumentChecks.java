package checks;

/** Argument checks of the logging calls. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** A log call's argument array must not be null. */
    public static void checkArgs(Object[] args) {
        if (args == null) {
            throw new NullPointerException("Parameter specified as non-null is null: args");
        }
    }
}
