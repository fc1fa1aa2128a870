/*
 * Success callback for an OcrMonitor recognition task. It takes two elapsed times, from now back
 * to each of the timestamps given at construction, and folds each into the monitor's running sum,
 * maximum and minimum fields. It then forwards the resulting Text to the monitor's resultListener
 * if one is set. The statistics restart once 500 frames have been counted. Available memory is
 * read and logged only when errorCount reaches 1, which happens on the first success and again
 * after ResetTask zeroes it.
 */
package app.ocr2;

import android.app.ActivityManager;
import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Mapper;
import logging.ALog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

/** Updates the owner's timing statistics and passes the recognized text on. */
public final class SuccessListener implements OnSuccessListener {
    public final long startTime;
    public final long endTime;
    public final OcrMonitor owner;

    public SuccessListener(long j, long j2, OcrMonitor ocrMonitor) {
        this.startTime=j;
        this.endTime=j2;
        this.owner=ocrMonitor;
     }

    @Override
    public final void onSuccess(Object obj) {
        OcrMonitor ocrMonitor = owner;
        ig_2.n(ocrMonitor, "this$0");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Both differences use the elapsedRealtime clock, so the constructor's timestamps must
        // come from that same clock.
        long materialize = elapsedRealtime - startTime;
        long latencyMs = elapsedRealtime - endTime;

        // statistics start over every 500 frames
        if (ocrMonitor.frameCount >= 500) {
            ocrMonitor.frameCount = 0;
            ocrMonitor.startTime = 0L;
            ocrMonitor.lastTime = 0L;
            // Long.MAX_VALUE, so the first Math.min after a reset always takes the new sample.
            ocrMonitor.minMemory = 9223372036854775807L;
            ocrMonitor.totalTime = 0L;
            ocrMonitor.elapsedMs = 0L;
            ocrMonitor.minLatency = 9223372036854775807L;
        }
        ocrMonitor.frameCount++;
        ocrMonitor.errorCount++;
        ocrMonitor.startTime = materialize + ocrMonitor.startTime;
        ocrMonitor.lastTime = Math.max(materialize, ocrMonitor.lastTime);
        ocrMonitor.minMemory = Math.min(materialize, ocrMonitor.minMemory);
        ocrMonitor.totalTime = latencyMs + ocrMonitor.totalTime;
        ocrMonitor.elapsedMs = Math.max(latencyMs, ocrMonitor.elapsedMs);
        ocrMonitor.minLatency = Math.min(latencyMs, ocrMonitor.minLatency);
        // True on the first success after construction, or after ResetTask has zeroed errorCount.
        if (ocrMonitor.errorCount == 1) {
            ALog.log();
            ALog.log();
            ALog.log();
            ActivityManager activityManager = ocrMonitor.activityManager;
            ActivityManager.MemoryInfo out = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(out);
            long j = out.availMem / 1048576;
            ALog.log();
        }
        Text firebaseVisionText = (Text) obj;
        ig_2.n(firebaseVisionText, "results");
        ALog.log();

        Mapper mapper = ocrMonitor.resultListener;
        if (mapper != null) {
            mapper.apply(firebaseVisionText);
        }
    }
}
