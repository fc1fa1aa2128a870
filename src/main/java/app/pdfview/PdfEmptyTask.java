/*
 * A no-argument task that only calls Logger2.log() and returns Unit; the constructor's int is
 * ignored.
 */
package app.pdfview;

import kotlin.Unit;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import app.log.Logger2;

public final class PdfEmptyTask extends Lambda<Object> implements ValueSupplier {
    
    public PdfEmptyTask(int i) {
        super(0);
    }

    @Override
    public final Object getValue() {
        Logger2.log();
        return Unit.INSTANCE;
    }
}
