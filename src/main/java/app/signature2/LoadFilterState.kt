/*
 * Adds one page image to the activity's view model with false and null arguments, passing
 * ConstantProvider's list provider as the callback.
 */
package app.signature2

import app.docs.PageImage
import app.pelvevik.ConstantProvider
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

class LoadFilterState(private val activity: SignActivity, private val item: PageImage) {

    suspend fun run() {
        activity.getViewModel()
            .addImage(item, false, null) { ConstantProvider.LIST_PROVIDER.invoke() }
    }
}
