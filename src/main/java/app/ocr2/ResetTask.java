/*
 * Timer task that zeroes the monitor's errorCount, so the next successful recognition sees it
 * equal 1 and logs memory again.
 */
package app.ocr2;

import java.util.TimerTask;

/** Clears the owner's frame counter. */
public final class ResetTask extends TimerTask {

    public final OcrMonitor owner;

    public ResetTask(OcrMonitor ocrMonitor) {

        this.owner=ocrMonitor;
    }

    @Override
    public final void run() {
        OcrMonitor ocrMonitor = this.owner;
        int i = ocrMonitor.errorCount;
        ocrMonitor.errorCount = 0;
    }
}
