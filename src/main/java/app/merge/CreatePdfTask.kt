/*
 * Runs a PDF merge off the main thread with AsyncTask: onPreExecute opens the progress sheet,
 * doInBackground merges and reports each finished file, and onPostExecute closes the sheet and
 * reports the outcome. Set password and files before execute, since every phase reads them. The
 * sheet is updated only when the activity is a FileSelectionActivity.
 */
package app.merge

import android.app.Activity
import android.os.AsyncTask
import android.os.Environment
import android.widget.Toast
import com.image.pdf.converter.MergePDF.FileSelectionActivity
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Merges files, in list order, into Documents/All Document Reader PDF Merger/fileName (the split
 * screen's folder), protected with password when one is set. The screen's progress sheet shows
 * how many files are in.
 */
@Suppress("DEPRECATION")
class CreatePdfTask(val activity: Activity, val fileName: String) : AsyncTask<Void, Int, File?>() {

    /**
     * Null or empty leaves the output unprotected; otherwise it is both the user and the owner
     * password.
     */
    @JvmField
    var password: String? = null

    @JvmField
    var files: ArrayList<PdfFileItem> = ArrayList()

    override fun onPreExecute() {
        (activity as? FileSelectionActivity)?.let {
            it.bottomSheet?.show()
            // The bar counts files, not pages: with 3 files it moves 0, 1, 2, 3.
            it.progressBar?.max = files.size
            it.updateProgress(0, files.size)
        }
    }

    override fun doInBackground(vararg params: Void?): File? {
        val directory = File(Environment.getExternalStorageDirectory(), "Documents/All Document Reader PDF Merger")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val output = File(directory.absolutePath, fileName)
        return try {
            // The sources stay open until after save, since pages imported by PDFBox still read
            // from their source documents; the finally closes them whether the merge succeeds or
            // fails.
            PDDocument().use { merged ->
                val sources = ArrayList<PDDocument>()
                try {
                    files.forEachIndexed { index, item ->
                        val source = Loader.loadPDF(item.getFile())
                        sources.add(source)
                        for (page in source.pages) {
                            merged.importPage(page)
                        }
                        // Sent only once all of a file's pages are in, so the first file reports
                        // 1.
                        publishProgress(index + 1)
                    }
                    if (!password.isNullOrEmpty()) {
                        val policy = StandardProtectionPolicy(password, password, AccessPermission())
                        policy.encryptionKeyLength = 128
                        merged.protect(policy)
                    }
                    merged.save(output)
                } finally {
                    sources.forEach { it.close() }
                }
            }
            output
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as an unreadable source, removes a partly written file and yields
            // null.
            output.delete()
            null
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        (activity as? FileSelectionActivity)?.updateProgress(values[0] ?: 0, files.size)
    }

    override fun onPostExecute(result: File?) {
        (activity as? FileSelectionActivity)?.bottomSheet?.dismiss()
        // On null the screen stays open so the user can retry; on success the saved path is shown
        // and the screen closes.
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.saving_doc_warning), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, result.path, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
