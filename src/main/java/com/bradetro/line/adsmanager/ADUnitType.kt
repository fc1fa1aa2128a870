package com.bradetro.line.adsmanager

/**
 * One ad slot of the app: its AdMob unit id and the kind of ad it serves.
 */
data class ADUnitType(val adUnitId: String, val format: Format) {
    enum class Format { INTERSTITIAL, NATIVE, APP_OPEN }
}
