package app.camera.actions

import android.view.OrientationEventListener
import android.view.Surface
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity

/**
 * Keeps the capture use case's target rotation in step with how the device is held, so saved
 * pictures come out upright.
 */
class CameraOrientationListener(private val activity: CameraActivity) : OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val rotation = when (orientation) {
            in 45 until 135 -> Surface.ROTATION_270
            in 135 until 225 -> Surface.ROTATION_180
            in 225 until 315 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        activity.imageCaptureUseCase?.targetRotation = rotation
    }
}
