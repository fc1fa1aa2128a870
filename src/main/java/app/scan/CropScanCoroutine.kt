/*
 * Scans a cropped bitmap for barcodes by invoking BarcodeScanCoroutine's body directly inside
 * DocUtils.runWithContext, given DispatcherHolder.scheduler.
 */
package app.scan

import android.graphics.Bitmap
import app.coroutine.DispatcherHolder
import app.util.DocUtils
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity

suspend fun CropScanMLkitImageActivity.CropScanCoroutine(resultBitmap : Bitmap) {
    DocUtils.runWithContext(DispatcherHolder.scheduler) {

        BarcodeScanCoroutine(this@CropScanCoroutine, resultBitmap, null).invokeSuspend(Unit)
    }
}
