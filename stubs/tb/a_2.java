// Stand-in for the code scanner's module request (Play Services) under its obfuscated name.
package tb;

public final class a_2 {
    public static final a_2 T = new a_2();
}
