package app.coroutine;

/**
 * String building helper that compiled code calls under this short name.
 */
public final class o1_2 {

    private o1_2() {
    }

    /** The prefix followed by the number, e.g. "0" and 7 give "07". */
    public static String d(String prefix, int value) {
        return prefix + value;
    }
}
