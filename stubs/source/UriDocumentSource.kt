// Stand-in for AndroidPdfViewer's UriSource (com.github.barteksc.pdfviewer.source, a library no
// Maven registry serves): a document read through the content resolver.
package source

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException

class UriDocumentSource(val uri: Uri?) {

    /** Opens the document read-only; a null uri or an unreadable one throws FileNotFoundException. */
    fun open(context: Context): ParcelFileDescriptor {
        val uri = uri ?: throw FileNotFoundException("No document uri")
        return context.contentResolver.openFileDescriptor(uri, "r")
            ?: throw FileNotFoundException("Cannot open $uri")
    }
}
