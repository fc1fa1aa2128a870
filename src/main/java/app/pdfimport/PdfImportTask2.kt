package app.pdfimport

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import pdf.scanner.docscanner.scannerapp.free.activities.documents.UpdateListener

/**
 * Imports the pages of a PDF as images.
 * Mode 0 runs off the UI thread and reposts itself in mode 1 on the UI thread.
 * The two activity fields swap roles between the modes.
 */
class PdfImportTask2 : Runnable {
    val mode: Int
    val firstActivity: AppCompatActivity
    val uri: Uri
    val secondActivity: AppCompatActivity

    constructor(firstActivity: AppCompatActivity,
                uri: Uri,
                secondActivity: AppCompatActivity) {
        mode = 1
        this.firstActivity = firstActivity
        this.uri = uri
        this.secondActivity = secondActivity
    }

    constructor(firstActivity: AppCompatActivity,
                secondActivity: AppCompatActivity,
                uri: Uri) {
        mode = 0
        this.firstActivity = firstActivity
        this.secondActivity = secondActivity
        this.uri = uri
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Swaps the two activities and uses the constructor with uri in the middle, so the
                // reposted task runs mode 1 on the UI thread.
                firstActivity.runOnUiThread(PdfImportTask2(secondActivity, uri, firstActivity))
            }
            else -> {
                // The listener implementation is created through reflection
                val baseActivityClass = Class.forName("pdf.github.barteksc.pdfviewer.BaseActivity")
                val classLoader = baseActivityClass.classLoader
                val instance = classLoader?.loadClass(baseActivityClass.name)?.newInstance()
                // Throws if the loaded class does not implement UpdateListener, or if classLoader
                // is null and instance is null.
                val listener = instance as UpdateListener
                // Emptied before generation starts, so nothing from an earlier import remains.
                PdfImportCache.items.clear()
                @Suppress("UNCHECKED_CAST")
                listener.generateImageFromPdf(firstActivity, uri, PdfImageReadyCallback(secondActivity) as Function3<Any?, Any?, Any?, Unit>)
            }
        }
    }
}
