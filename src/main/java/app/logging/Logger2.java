/*
 * Logging contract with a tag and per-level methods; the static log helper passes its arguments
 * unchanged to ui.Logger2.log.
 */
package app.logging;

public interface Logger2 {
    public String getTag();

    public void verbose(String message);

    public void debug(String message);

    public void info(String message);

    public void error(String message,Exception exception);

    public void warning(String message);

    static void log(Object... args) {
        ui.Logger2.log(args);
    }
}
