package shared;

/**
 * String joining for FilePathUtils: joinPath(root, "/rest") is the Kotlin template "$root$rest",
 * so a missing root reads "null".
 */
public final class StarViewBinder {
    private StarViewBinder() {
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }
}
