package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.InstallStateHandler
import install.InstallManager
import install.XmpValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import requests.InstallRequest
import review.ReviewManager
import java.util.concurrent.atomic.AtomicInteger

/** App helpers: background work in a screen's lifecycle scope, the OCR module install. */
object ah_2 {
    /** Runs block off the main thread in the screen's lifecycle scope (cancelled with it). */
    @JvmStatic
    fun g(owner: LifecycleOwner, block: () -> Any?): Job =
        owner.lifecycleScope.launch(Dispatchers.IO) { block() }

    /** Requests the OCR module (AppDelegate.getTrialText) unless the manager already has it. */
    @JvmStatic
    fun d(context: Context, manager: InstallManager) {
        val module = (context.applicationContext as AppDelegate).getTrialText()
        if (manager.installedModules.contains(module)) {
            return
        }
        val request = InstallRequest(null)
        request.modules.add(module)
        manager.registerListener(InstallStateHandler(AtomicInteger(), context, manager, 1))
        manager.startInstall(ReviewManager(request))
    }

    @JvmStatic
    fun n(activity: Activity) {
        d(activity, XmpValidator.create(activity))
    }

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    @JvmStatic
    fun p(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** Opens the result screen for one scanned code; screenType "N" marks a new scan. */
    @JvmStatic
    fun t(context: Context, model: app.scan.ScanResultModel, screenType: String) {
        val intent = android.content.Intent(context, pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.AfterScanActivity::class.java)
        intent.putExtra("scanned_result_model", model)
        intent.putExtra("screen_type", screenType)
        context.startActivity(intent)
    }

    /** The scan_result row for a detected code: its value type, raw value and display value. */
    @JvmStatic
    fun i(context: Context, barcode: com.google.mlkit.vision.barcode.common.Barcode): app.scan.ScanResultModel =
        app.scan.ScanResultModel(barcode.valueType, barcode.rawValue ?: "", barcode.displayValue, null as Int?)
}
