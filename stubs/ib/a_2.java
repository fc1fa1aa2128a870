// Stand-in for MlKitException under its obfuscated name: a message and an error code.
package ib;

public class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
