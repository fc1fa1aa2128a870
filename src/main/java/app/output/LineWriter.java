/*
 * Sends each line to a PrintStream or a PrintWriter, chosen by a mode number given at
 * construction.
 */
package app.output;

import app.util.LineSink;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A consumer of single lines of text
 */
public final class LineWriter extends LineSink
{
    public final int mode;
    public final Object target;

    /**
     * The target's type is not checked here. Mode 0 needs a PrintStream and any other mode needs a
     * PrintWriter; otherwise writeLine fails with a ClassCastException.
     */
    public LineWriter(Object printStream, int mode) {
        this.mode = mode;
        this.target = printStream;
    }

    @Override
    public final void writeLine(String line) {

        switch (this.mode) {

            case 0:
            ((PrintStream) this.target).println((Object) line);
            break;

            default:
            ((PrintWriter) this.target).println((Object) line);
            break;
        }
    }
}
