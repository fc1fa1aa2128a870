package com.bradetro.line.adsmanager

import android.os.SystemClock

/**
 * Keeps interstitials apart: one may show only when DELAY_MS have passed since the last one.
 */
object InterDelayTimer {
    const val DELAY_MS = 30_000L

    private var lastShown = 0L

    @JvmStatic
    fun isDelaySpent(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastShown != 0L && now - lastShown < DELAY_MS) {
            return false
        }
        lastShown = now
        return true
    }
}
