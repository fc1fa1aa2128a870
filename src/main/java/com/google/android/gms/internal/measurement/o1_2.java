package com.google.android.gms.internal.measurement;

/**
 * String building and null-check helpers that compiled code calls under these short names.
 */
public final class o1_2 {

    private o1_2() {
    }

    /** first followed by second. */
    public static String g(String first, String second) {
        return first + second;
    }

    /** Appends the number and the tail to the builder and returns the whole text. */
    public static String h(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }

    /** A builder that holds the three texts in order. */
    public static StringBuilder k(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** An enum passed as its ordinal + 1: 0 stands for null, which the parameter does not take. */
    public static void m(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    /** Checks that the value is not null. */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
