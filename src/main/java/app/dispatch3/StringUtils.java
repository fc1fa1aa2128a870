package app.dispatch3;

/** String building of three parts (Kotlin string templates). */
public final class StringUtils {
    private StringUtils() {
    }

    /** first, second and third one after the other; a null part reads as "null". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** first, second and third one after the other, as concat. */
    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    /** The parts one after the other, as compiled string templates join them. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
