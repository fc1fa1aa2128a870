package com.bradetro.line.adsmanager

/**
 * The app's ad slots: interstitial and app-open slots as ADUnitType, native slots as their unit
 * id. The ids are AdMob's published test units.
 */
object ADUnitPlacements {
    @JvmField
    val INTER_SPLASH_AD = ADUnitType("ca-app-pub-3940256099942544/1033173712", ADUnitType.Format.INTERSTITIAL)

    @JvmField
    val INTER_SCAN_COMPLETE_AD = ADUnitType("ca-app-pub-3940256099942544/1033173712", ADUnitType.Format.INTERSTITIAL)

    @JvmField
    val MM_HOME_NATIVE_AD = "ca-app-pub-3940256099942544/2247696110"

    @JvmField
    val MM_LANGUAGE_NATIVE_AD = "ca-app-pub-3940256099942544/2247696110"

    @JvmField
    val GROUP_NATIVE_AD = "ca-app-pub-3940256099942544/2247696110"

    @JvmField
    val APP_OPEN_AD = ADUnitType("ca-app-pub-3940256099942544/9257395921", ADUnitType.Format.APP_OPEN)
}
