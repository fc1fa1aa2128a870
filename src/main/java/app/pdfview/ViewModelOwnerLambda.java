/*
 * No-argument lambda whose result depends on mode. Mode 0 gives the owner's default view-model
 * factory and mode 1 its view-model store. Any other mode launches the cropping screen through
 * AppBridge and returns Unit. Each value is read from the owner at call time.
 */
package app.pdfview;

import androidx.activity.ComponentActivity;

import app.functions.ValueSupplier;

import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import kotlin.Unit;

public final class ViewModelOwnerLambda extends Lambda<Object> implements ValueSupplier {
    public final int mode;
    public final ComponentActivity owner;

    public ViewModelOwnerLambda(ComponentActivity owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // app.functions.ValueSupplier
    public final Object getValue() {
        int currentMode = mode;
        ComponentActivity componentActivity = owner;
        // ShowDialogTask creates this lambda with mode 2, so that use takes the default branch.
        switch (currentMode) {
            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            case 1:
                return componentActivity.getViewModelStore();
            default:
                boolean isOpen = CroppingActivity.isOpen;
                // This branch requires the owner to be a AppCompatActivity. Any other owner makes the
                // cast throw ClassCastException.
                AppBridge.launchCroppingWithDefaults((AppCompatActivity) componentActivity, 0, null, null, null, null, null, 124);
                return Unit.INSTANCE;
        }
    }
}
