package app.dispatch3;

/**
 * String joining as compiled Kotlin string templates call it.
 */
public final class StringUtils {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
