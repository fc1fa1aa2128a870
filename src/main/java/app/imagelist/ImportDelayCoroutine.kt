/*
 * Waits 500 milliseconds, then takes the fragment's host as an ImportActivity if it is one.
 */
package app.imagelist

import kotlinx.coroutines.delay
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity

suspend fun importDelayCoroutine(fragment: AllImagesFragment) {
    delay(500)
    (fragment.activity as? ImportActivity)?.apply {
    }
}
