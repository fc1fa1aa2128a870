/*
 * Supplies the owning activity's default view-model creation extras, read at each getValue call
 * rather than at construction, as a no-argument Kotlin lambda.
 */
package app.pdfview;

import androidx.activity.ComponentActivity;

import app.functions.ValueSupplier;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasLambda extends Lambda<Object> implements ValueSupplier {
    public final ComponentActivity owner;

    public CreationExtrasLambda(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override // app.functions.ValueSupplier
    public final Object getValue() {
        return owner.getDefaultViewModelCreationExtras();
    }
}
