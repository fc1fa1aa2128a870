package app.signature2

import android.net.Uri
import app.coroutine.DispatcherHolder
import app.docs.CountImagesTask
import app.docs.MySignatureModel
import app.util.DocUtils
import java.io.File
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

suspend fun loadItemsCoroutine(
    activity: SignaturePadActivity,
    file: File
) {
    // The cast to ItemsViewModel throws ClassCastException if the activity's viewModel holds any
    // other type.
    DocUtils.runWithContext(
        DispatcherHolder.background,
        CountImagesTask(
            activity.viewModel.value as ItemsViewModel,
            MySignatureModel(Uri.fromFile(file).toString()),
            null
        )
    )
}
