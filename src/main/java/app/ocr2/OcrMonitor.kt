/*
 * Runs ML Kit text recognition on images and keeps latency, frame, error and memory statistics in
 * the monitor's fields. processImage submits an image and attaches success and failure listeners
 * that run through a GuardedExecutor wrapping the main-thread executor. A Timer fires ResetTask
 * with this monitor every second, starting at construction.
 */
package app.ocr2

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import app.functions.Mapper
import com.google.android.gms.tasks.TaskExecutors
import java.util.Timer

class OcrMonitor(context: Context, txtOptions: TextRecognizerOptionsInterface) {
    @JvmField
    val activityManager: ActivityManager
    @JvmField
    var errorCount = 0
    @JvmField
    var frameCount = 0
    @JvmField
    var lastTime: Long = 0
    @JvmField
    var peakTime: Long = 0
    @JvmField
    var minLatency: Long
    @JvmField
    var minMemory: Long
    @JvmField
    var resultListener: Mapper? = null
    val recognizer: TextRecognizer
    @JvmField
    var startTime: Long = 0
    @JvmField
    var totalTime: Long = 0
    /** The longest recognition latency since the last statistics reset. */
    @JvmField
    var elapsedMs: Long = 0

    val memoryMonitor: GuardedExecutor

    /** Runs ResetTask; whoever ends the monitor cancels it. */
    val timer = Timer()

    init {
        val systemService = context.getSystemService("activity")
        this.activityManager = systemService as ActivityManager
        this.memoryMonitor = GuardedExecutor(TaskExecutors.MAIN_THREAD)
        // Both minima start at Long.MAX_VALUE, above any real measurement.
        this.minLatency = Long.MAX_VALUE
        this.minMemory = Long.MAX_VALUE
        timer.scheduleAtFixedRate(ResetTask(this), 0L, 1000L)
        recognizer = TextRecognition.getClient(txtOptions)
    }

    fun processImage(image: InputImage, startTime: Long) {
        val task = recognizer.process(image)
        // t is taken after process returns, so the success listener gets both the caller's
        // startTime and the submission time.
        val t = SystemClock.elapsedRealtime()
        task.addOnSuccessListener(memoryMonitor, SuccessListener(startTime, t, this))
        task.addOnFailureListener(memoryMonitor, FailureListener(this))
    }

    companion object {
        @JvmStatic
        fun processUri(monitor: OcrMonitor, activity: FragmentActivity, uri: Uri) {
            // The start time is taken before the image is read from the file, so file loading
            // counts toward it.
            val elapsed = SystemClock.elapsedRealtime()
            try {
                monitor.processImage(InputImage.fromFilePath(activity, uri), elapsed)
            } catch (error: Throwable) {
                Log.e("processURI: ", "request detect in image ${error.message}")
            }
        }
    }
}
