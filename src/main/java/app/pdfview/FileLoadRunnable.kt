/*
 * When shouldLoad is set, copies the file's path, name and a formatted size onto the PdfActivity
 * and then asks it to display the document. Otherwise it shows the activity's file-exception alert
 * dialog.
 */
package app.pdfview

import java.io.File
import java.text.DecimalFormat
import pdf.github.barteksc.pdfviewer.PdfActivity
import pdf.scanner.docscanner.scannerapp.free.R
import ui.Logger2

class FileLoadRunnable(private val shouldLoad: Boolean, private val activity:PdfActivity, private val file: File, private val fileLength:Long?) : Runnable {

    override fun run() {
        if (shouldLoad) {

            // The path, name and title all come from the same file object, so fileTitle starts out
            // equal to the file name.
            activity.file = file
            activity.filePathStr = activity.file!!.path
            activity.fileNameStr = activity.file!!.name
            activity.fileTitle = activity.fileNameStr
            // Fall back to the file's own length when a length of zero was passed.
            var length = fileLength
            if (length != null && length == 0L) {
                length = activity.file?.length()
            }
            val size = length!!.toDouble()
            val format: DecimalFormat = DecimalFormat("0.00")
            // The limits are decimal (1000) but the divisors are binary (1024). For example, 999
            // gives "999.00 Bytes", 1500 gives 1500/1024 = "1.46  KB", and 1,000,000 gives
            // 1000000/1048576 = "0.95 MB".
            if (size < 1000)
                activity.fileSizeStr = format.format(size) + (" Bytes")
            else if ((size >= 1000) && (size < 1000000))
                activity.fileSizeStr =  (format.format(((size / 1024))) + ("  KB"))
            else if (size >= 1000000)
                activity.fileSizeStr = (format.format(((size / (1024 * 1024)))) + (" MB"))


            activity.fileNameStr
            activity.filePathStr
            activity.fileSizeStr
            Logger2.log()

            // The document is opened from pathUri, not from the file assigned above, starting at
            // index 0 with the activity's current orientation and dark-mode flags.
            activity.displayFile(activity.pathUri, 0, activity.isHorizontal, activity.isDarkMode)

        } else {
            // Show the file exception alert dialog.
            activity.myAlertDialog(activity, activity.getString(R.string.file_exception), activity.getString(R.string.The_file_is_either_partially_saved_or_corrupted), SignatureFragment(activity, 0))
        }
    }
}
