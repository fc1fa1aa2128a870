/*
 * Builds a StringBuilder of five parts in order; startBuilder("Page(id=", 3, ", doc=", 7, ")")
 * holds Page(id=3, doc=7), and callers can keep appending.
 */
package binding;

/**
 * String building for the entities' toString.
 */
public final class StarViewBinder {
    public static StringBuilder startBuilder(String first, int firstValue, String second, int secondValue, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
        builder.append(third);
        return builder;
    }
}
