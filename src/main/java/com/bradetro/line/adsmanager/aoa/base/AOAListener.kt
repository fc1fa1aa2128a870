package com.bradetro.line.adsmanager.aoa.base

/**
 * Marks a screen on which the app-open ad may show when the app returns to the foreground.
 */
interface AOAListener
