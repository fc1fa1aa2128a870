package app.coroutine;

/** String building with an int (Kotlin string templates). */
public final class EncoderBuilder {
    private EncoderBuilder() {
    }

    /** text followed by value: ("at index ", 3) gives "at index 3". */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** prefix in front of value: ("0", 7) gives "07". */
    public static String padWith(String prefix, int value) {
        return prefix + value;
    }
}
