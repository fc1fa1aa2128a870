package app.gallery

import android.net.Uri
import app.base.ui.PasswordBaseActivity
import app.functions.ValueSupplier
import app.util.DocumentPageLoader

/**
 * Imports the PDF picked from the camera screen as a document (the same path as opening a PDF
 * from elsewhere); onDone runs once the import is handed over.
 */
fun handleImportFromGallery(activity: PasswordBaseActivity, uri: Uri?, showNow: Boolean?, onDone: ValueSupplier?) =
    DocumentPageLoader.handleAppOpenAd(activity, uri, showNow, onDone)
