/*
 * Click handler for the scanner screen whose behaviour is chosen by a fixed action id given at
 * construction. Id 1 launches BarcodeModuleInitCoroutine in a new coroutine scope, and any id
 * other than 0 or 1 registers the ML Kit components and opens CropScanMLkitImageActivity.
 */
package app.scan;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar;
import com.google.mlkit.vision.text.internal.TextRegistrar;

import app.util.p7_2;

import app.coroutine.d0_2;

import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity;
import kotlin.collections.CollectionsKt;

public final class ScannerClickListener implements View.OnClickListener {
    public final int actionId;
    public final ScannerActivity activity;

    public ScannerClickListener(ScannerActivity scannerActivity, int i) {
        this.actionId = i;
        this.activity = scannerActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0: go back, 1: start the barcode scanner, otherwise: open the image crop scanner
        switch (this.actionId) {
            case 0:
                int i = ScannerActivity.RESULT_FLAG;
                ScannerActivity scannerActivity = this.activity;
                ig_2.n(scannerActivity, "this$0");
                scannerActivity.onBackPressed();
                return;
            case 1:
                int i2 = ScannerActivity.RESULT_FLAG;
                ScannerActivity scannerActivity2 = this.activity;
                ig_2.n(scannerActivity2, "this$0");
                // The view model is fetched on each click through the activity's viewModel holder
                // and then captured by the coroutine.
                ScannerViewModel scannerViewModel = (ScannerViewModel) scannerActivity2.viewModel.getValue();
                // The coroutine is launched in a scope built from d0_2.b, so onClick returns
                // without waiting for the module request to finish.
                p7_2.i(pi_2.b(d0_2.b), null, 0, new BarcodeModuleInitCoroutine(scannerActivity2, scannerViewModel, null), 3);
                return;
            default:
                int i3 = ScannerActivity.RESULT_FLAG;
                ScannerActivity scannerActivity3 = this.activity;
                ig_2.n(scannerActivity3, "this$0");
                try {
                    // The common, barcode and text registrars are registered together before the
                    // crop screen opens. Any Throwable is logged under an empty tag and swallowed,
                    // so the activity starts even if registration fails.
                    List registrars = CollectionsKt.listOf(new ComponentRegistrar[]{new CommonComponentRegistrar(), new BarcodeRegistrar(), new TextRegistrar()});
                    mb.g_2.d(scannerActivity3.getApplicationContext(), registrars);
                } catch (Throwable th) {
                    Log.e("", "error in initialization----> " + th.getMessage());
                }
                scannerActivity3.startActivity(new Intent(scannerActivity3, CropScanMLkitImageActivity.class));
                return;
        }
    }
}
