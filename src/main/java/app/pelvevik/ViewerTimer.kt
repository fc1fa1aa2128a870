/*
 * Runs a CountDownTimer in one of three modes. The viewer's constructor takes mode 0 or 1 and a
 * caller-given duration, while the ad screen's constructor fixes mode 2 with a one-second run. On
 * each tick in modes 0 and 1, it posts a ScrollRunnable carrying the mode and the remaining time
 * to the item_scroll_view. On finish in mode 2, it shows and then clears one of the application's
 * stored interstitial ads, chosen by the InterAdKey intent extra, and closes the screen if it is
 * still resumed.
 */
package app.pelvevik

import android.os.CountDownTimer
import android.widget.HorizontalScrollView
import app.base2.BaseActivity2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.ShowInterAdActivity
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

// Modes 0 and 1 scroll the page strip on each tick; mode 2 shows the pending interstitial when finished.
class ViewerTimer : CountDownTimer {
    val mode: Int
    /**
     * Typed as the shared base so both constructors can store their activity; each branch casts it
     * back to the subtype it needs.
     */
    val activity: BaseActivity2

    /**
     * Mode 1 ticks every 50 ms and any other mode every 5 ms. For example, a 1000 ms run in mode 0
     * gives up to about 200 ticks.
     */
    constructor(mode: Int, millis: Long, activity: PelveVikActivity) : super(
        millis,
        if (mode == 1) 50L else 5L
    ) {
        this.mode = mode
        this.activity = activity
    }

    /**
     * Runs 1000 ms with a 500 ms interval. onTick ignores mode 2, so only onFinish does any work.
     */
    constructor(activity: ShowInterAdActivity) : super(
        1000L,
        500L
    ) {
        this.mode = 2
        this.activity = activity
    }

    override fun onFinish() {
        when (mode) {
            0 -> return

            1 -> return
            else -> {
                val onFinish = activity as ShowInterAdActivity
                // If the screen is no longer resumed, no ad is shown and the activity is not
                // finished.
                if (!onFinish.isResumed) {
                    return
                }
                // InterAdKey 0 shows the primary ad and 1 the secondary. A missing extra or a null
                // intent fails both checks, so no ad is shown, but the activity still finishes.
                if (onFinish.intent?.getIntExtra("InterAdKey", -1) != 0) {
                    if (onFinish.intent?.getIntExtra("InterAdKey", -1) == 1) {
                        val interAdGnsAll = onFinish.application as AppDelegate
                        // The field is set to null after the show call, so a later finish finds no
                        // stored ad to show.
                        interAdGnsAll.secondaryInterAd?.showAd(onFinish, false)
                        (onFinish.application as AppDelegate).secondaryInterAd = null
                    }
                } else {
                    val interAdGnsAll2 = onFinish.application as AppDelegate
                    interAdGnsAll2.primaryInterAd?.showAd(onFinish, false)
                    (onFinish.application as AppDelegate).primaryInterAd = null
                }
                onFinish.finish()
                return
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                val pelveVikActivity = activity as PelveVikActivity
                val horizontalScrollView =
                    pelveVikActivity.findViewById<HorizontalScrollView>(R.id.item_scroll_view)
                // The scroll view can be null when the layout lacks it, and then the tick is
                // skipped. Posting runs the scroll through the view's message queue instead of
                // inside the timer callback.
                horizontalScrollView?.post(
                    ScrollRunnable(
                        0,
                        millisUntilFinished,
                        pelveVikActivity
                    )
                )
                return
            }
            1 -> {
                val pelveVikActivity = activity as PelveVikActivity
                val horizontalScrollView =
                    pelveVikActivity.findViewById<HorizontalScrollView>(R.id.item_scroll_view)
                horizontalScrollView?.post(
                    ScrollRunnable(
                        mode,
                        millisUntilFinished,
                        pelveVikActivity
                    )
                )
                return
            }

            else -> return
        }

    }

}
