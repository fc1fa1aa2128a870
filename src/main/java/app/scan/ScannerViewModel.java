/*
 * Android view model whose only state is the scan repository, taken from the app database when the
 * model is created.
 */
package app.scan;

import android.app.Application;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

public final class ScannerViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ServiceContainer repository;

    public ScannerViewModel(Application application) {
        super(application);
        ig_2.n(application, "application");
        // Casts the Application to AppDelegate and reads its database holder, so this constructor
        // throws a ClassCastException if the running application is any other class.
        this.repository = ((AppDatabase) ((AppDelegate) application).database.getValue()).getSignatureDao();
    }
}
