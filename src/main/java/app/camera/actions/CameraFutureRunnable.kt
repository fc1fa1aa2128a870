/*
 * Resolves a CameraX future in one of two modes chosen by kind. Mode 0 casts the result to a
 * ProcessCameraProvider and binds the activity's camera use cases. Any other kind treats the
 * result as a tap-to-focus outcome. It schedules the activity's tapRunnable after 2000 ms, then
 * tints focusView primary on success or org_white on failure.
 */
package app.camera.actions

import android.content.ContentValues.TAG
import android.util.Log
import androidx.camera.core.FocusMeteringResult
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity
import java.util.concurrent.ExecutionException

class CameraFutureRunnable(
    private val activity: CameraActivity,
    private val future: ListenableFuture<*>,
    private val kind: Int
): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // `get()` blocks until the future completes. Execution and interrupt failures
                    // are logged, leaving the camera unbound.
                    activity.bindCameraUseCases(future.get() as ProcessCameraProvider)
                } catch (e: ExecutionException) {
                    Log.e(TAG, "bindCameraUseCases: ${e.message}", e)
                } catch (e: InterruptedException) {
                    // Restores the thread's interrupt flag so that code further up the thread can
                    // still see the interruption.
                    Thread.currentThread().interrupt()
                    Log.e(TAG, "bindCameraUseCases: ${e.message}", e)
                }
            }
            else -> {
                // Posted before the result is read, so tapRunnable runs after 2 s whether focus
                // succeeds, fails or throws.
                activity.handler.postDelayed(activity.tapRunnable, 2000)
                try {
                    val focusResult = future.get() as FocusMeteringResult
                    if (focusResult.isFocusSuccessful) {
                        activity.focusView!!.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.primary)
                        Log.e("ContentValues", "bindPreview: focused")
                    } else {
                        Log.e("ContentValues", "bindPreview: not focused")
                        activity.focusView!!.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.org_white)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "bindPreview: ${e.message}")
                }
            }
        }
    }

}
