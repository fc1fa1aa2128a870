package text;

/**
 * String concatenation as Kotlin's string templates compile it.
 */
public final class Strings {
    private Strings() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
