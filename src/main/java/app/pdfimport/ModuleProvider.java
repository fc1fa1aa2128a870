/*
 * Zero-argument supplier whose result is chosen by kind, all drawn from one AppDelegate. Kind 0
 * builds the app database under the name ScannerDatabase with four registered migrations. Kinds 1
 * and 2 return a localized module name. Any other kind runs the delegate's pending action, if
 * there is one, and then clears it.
 */
package app.pdfimport;

import android.content.Context;

import app.database.schema.Migration;
import app.functions.ValueSupplier;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

import persistence.DatabaseBuilder;

import kotlin.Unit;

public final class ModuleProvider extends Lambda<Object> implements ValueSupplier {
    public final int kind;
    public final AppDelegate $context;

    public ModuleProvider(AppDelegate $context, int kind) {
        super(0);
        this.kind = kind;
        this.$context = $context;
    }

    /**
     * Only kind 1 gives the assets module string; every other kind, including 2 as used by
     * getValue, gives the pdf module string.
     */
    public final String moduleName() {
        Context context = this.$context;
        switch (this.kind) {
            case 1:
                return context.getString(R.string.module_assets);
            default:
                return context.getString(R.string.module_pdf);
        }
    }

    @Override
    public final Object getValue() {
        final AppDelegate delegate = this.$context;
        switch (this.kind) {
            case 0: {
                final Migration migration7To8 = AppDatabase.MIGRATION_7_8;
                ig_2.n(delegate, "context");
                final DatabaseBuilder databaseBuilder = new DatabaseBuilder(delegate, AppDatabase.class, "ScannerDatabase");
                databaseBuilder.allowMainThreadQueries = false;
                databaseBuilder.fallbackToDestructiveMigration = true;
                // Only the steps from 7 to 8 through 10 to 11 are registered; any other version
                // gap relies on the fallbackToDestructiveMigration flag set above.
                databaseBuilder.addMigrations(AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11);
                // Each kind 0 call constructs a new builder and a new database object.
                return (AppDatabase)databaseBuilder.build();
            }
            case 1:
                return moduleName();
            case 2:
                return moduleName();
            default: {
                // Runs the pending action once and clears it
                Objects.toString(delegate.pendingAction);
                Logger2.log();
                final ValueSupplier pendingAction = delegate.pendingAction;
                if (pendingAction != null) {
                    pendingAction.getValue();
                }
                // The action is cleared after it runs, so a pending action that the action itself
                // sets during its run is wiped here. A second call finds null, only logs and
                // returns Unit.
                delegate.pendingAction = null;
                return Unit.INSTANCE;
            }
        }
    }
}
