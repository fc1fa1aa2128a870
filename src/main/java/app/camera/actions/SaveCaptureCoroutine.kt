/*
 * Wraps a captured photo in a PageImage at the given position and appends it to the camera view
 * model. The two refs must hold a Uri and a Bitmap, or the casts throw.
 */
package app.camera.actions

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.v_2
import app.docs.PageImage
import kotlin.jvm.internal.Ref
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity
import ui.Logger2

suspend fun CameraActivity.saveCaptureCoroutine(
    bitmapRef: Ref.ObjectRef<*>,
    uriRef: Ref.ObjectRef<*>,
    position: Int
) {
    Logger2.log()
    viewModel.addImage(
        PageImage(
            position,
            -5,
            (uriRef.element as Uri).toString(), null,
            bitmapRef.element as Bitmap, 0
        ), addToFirst = false,
        call = v_2.k0
    )
}
