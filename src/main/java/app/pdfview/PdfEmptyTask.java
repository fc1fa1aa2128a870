package app.pdfview;

import kotlin.Unit;
import app.functions.ValueSupplier;
import app.lambda.LambdaBase;
import app.log.Logger2;

public final class PdfEmptyTask extends LambdaBase implements ValueSupplier {
    
    public PdfEmptyTask(int i) {
        super(0);
    }

    /**
     * Only logs, then returns Unit.
     */
    @Override
    public final Object getValue() {
        Logger2.log();
        return Unit.INSTANCE;
    }
}
