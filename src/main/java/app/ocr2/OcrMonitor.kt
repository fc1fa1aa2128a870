package app.ocr2

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.text.internal.zzn
import components.ComponentRegistry
import functions.LambdaBase
import options.TypeDescriptor
import recognition.RecognizerEngine
import recognition.RecognizerFactory
import support.SupportFactory
import tasks.SystemProvider
import vision.VisionImage
import java.util.Timer
import java.util.concurrent.Executor

class OcrMonitor(context: Context, txtOptions: TypeDescriptor) {
    val activityManager: ActivityManager
    var errorCount = 0
    var frameCount = 0
    var lastTime: Long = 0
    var peakTime: Long = 0
    /**
     * Starting at Long.MAX_VALUE lets the first real sample always replace the minimum.
     */
    var minLatency: Long
    var minMemory: Long
    var resultListener: LambdaBase? = null
    val recognizer: zzn
    var startTime: Long = 0
    var totalTime: Long = 0

    val memoryMonitor: GuardedExecutor

    init {
        val systemService = context.getSystemService("activity")
        this.activityManager = systemService as ActivityManager
        val timer = Timer()
        this.memoryMonitor = GuardedExecutor(SystemProvider.executor)
        this.minLatency = Long.MAX_VALUE
        this.minMemory = Long.MAX_VALUE
        // ResetTask runs right away, then every 1000 ms on the timer's own thread.
        timer.scheduleAtFixedRate(ResetTask(this), 0L, 1000L)
        val factory = ComponentRegistry.getInstance().get(RecognizerFactory::class.java) as RecognizerFactory
        val engine = factory.engines.get(txtOptions) as RecognizerEngine
        // Fall back to the shared executor when the options bring none
        var executor: Executor? = txtOptions.getExecutor()
        val executors = factory.executors
        if (executor == null) {
            executor = executors.provider.get() as Executor
        }
        val support = SupportFactory.forName(txtOptions.getIdentifier())
        recognizer = zzn(engine, executor, support, txtOptions)
    }

    fun processImage(image: VisionImage, startTime: Long) {
        val task = recognizer.s(image)
        // Taken after the request is submitted, so t excludes image loading while startTime
        // includes it.
        val t = SystemClock.elapsedRealtime()
        // Both listeners run on memoryMonitor rather than the recognizer's executor.
        task.addSuccessListener(memoryMonitor, SuccessListener(startTime, t, this))
        task.addFailureListener(memoryMonitor, FailureListener(this))
    }

    companion object {
        @JvmStatic
        fun processUri(monitor: OcrMonitor, activity: FragmentActivity, uri: Uri) {
            // Taken before the file is read, so the measured time includes decoding the uri.
            val elapsed = SystemClock.elapsedRealtime()
            // Any failure building or submitting the image is only logged, and no listener fires
            // for it.
            try {
                monitor.processImage(VisionImage.fromFilePath(activity, uri), elapsed)
            } catch (error: Throwable) {
                Log.e("processURI: ", "request detect in image ${error.message}")
            }
        }
    }
}
