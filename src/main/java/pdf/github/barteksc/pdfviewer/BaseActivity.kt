/*
 * Gives activities a notice dialog, preference getters and setters through prefs(this), PDF page
 * rendering and counting, and file helpers for names, sizes and renames. The interface overrides
 * and getET have empty bodies. generateImageFromPdf acts only for an AppCompatActivity context: it
 * opens the PDF with PdfiumCore and passes the document, page count and mutable Ref holders to
 * RenderPagesTask along with the callback. Password-protected files end in a toast, and other
 * failures are logged.
 */
package pdf.github.barteksc.pdfviewer

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.base.ui.PasswordBaseActivity
import app.pdfview.KeyboardUtils
import app.pdfview.RenderPagesTask
import app.settings.prefs
import app.ui.documents.DocumentCallbacks
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import pdf.scanner.docscanner.scannerapp.free.R
import ui.Logger2

open class BaseActivity() : PasswordBaseActivity(), AOAListener, DocumentCallbacks {

    override fun update() {
    }

    @JvmField
    var dialog: AlertDialog? = null
    open fun getET(callback: (Any?) -> Unit){
    }
    override fun onClick(integer: Int?) {
    }

    override fun saveToLocal(name: String, path: String) {
    }


    fun myAlertDialog(
        activity: AppCompatActivity,
        headerText: String?,
        descriptionText: String?,
        onOk: (() -> Unit)? = null,
    ) {
        // The check reads PdfActivity's static flag whatever activity is passed in, so nothing is
        // shown while that flag is false.
        if (!PdfActivity.isActivityActive) {
            return
        }

        val builder = AlertDialog.Builder(activity)
        // Get the LayoutInflater
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the custom layout
        val dialogLayout: View = inflater.inflate(R.layout.my_alert_dialoge, null)
        builder.setView(dialogLayout)

        builder.setCancelable(true)

        val headerTextView: TextView = dialogLayout.findViewById(R.id.titleID)
        val descriptionTextView: TextView = dialogLayout.findViewById(R.id.descriptionID)
        val noticeableBtn: TextView = dialogLayout.findViewById(R.id.okBtnID)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        // Configure the TextViews
        headerTextView.setText(headerText)
        descriptionTextView.setText(descriptionText)
        alertDialog.show()
        // A back press or an outside tap cancels the dialog, and that calls
        // activity.onBackPressed(). The OK button only dismisses, which does not fire this
        // listener.
        alertDialog.setOnCancelListener {
            activity.onBackPressed()
        }

        noticeableBtn.setOnClickListener {
            alertDialog.dismiss()
            onOk?.invoke()
        }
    }

    /**
     * The !! operators make a null key or value throw NullPointerException; the same holds for
     * every helper below.
     */
    fun saveStrValue(prefKey: String?, value: String?) {
        prefs(this).putString2(prefKey!!, value!!)
    }

    fun getStrValue(prefKeyId: String?): String {
        // An absent key yields "".
        return prefs(this).getString(prefKeyId!!, "")
    }

    fun saveBoolValue(prefKeyId: String?, state: Boolean?) {
        prefs(this).putBoolean2(prefKeyId!!, state!!)
    }

    /**
     * getBoolValue below behaves the same way, with a default of false.
     */
    fun getBoolDefFalse(prefKeyId: String?): Boolean {
        return prefs(this).getBoolean(prefKeyId!!, false)
    }
    fun getBoolDefTrue(prefKeyId: String?): Boolean {
        return prefs(this).getBoolean(prefKeyId!!, true)
    }

    fun getBoolValue(prefKeyId: String?): Boolean {
        return prefs(this).getBoolean(prefKeyId!!, false)
    }

    fun saveIntValue(prefKeyId: String?, state: Int?) {
        // putInt2 takes the value first and the key second, the reverse of putString2 and
        // putBoolean2.
        prefs(this).putInt2(state!!, prefKeyId!!)
    }

    fun getIntValue(prefKeyId: String?): Int {
        // The default of 0 is passed before the key.
        return prefs(this).getInt(0, prefKeyId!!)
    }


    override fun generateImageFromPdf(
        context: Context,
        uri: Uri?,
        callback: ((Any?, Any?, Any?) -> Unit)?,
    ) {
        (context as? AppCompatActivity).toString()
        var activity: AppCompatActivity? = null
        // Any other kind of context returns without rendering and without calling the callback.
        if (context is AppCompatActivity) {
            activity = context
        }

        Logger2.log()

        if (activity != null) {
            activity.generateImageFromPdf1(uri, callback)
        }
    }

    /**
     * This is declared as an extension inside BaseActivity, so `this` is the receiving activity
     * and this@BaseActivity is the enclosing one; both go to RenderPagesTask.
     */
    open fun AppCompatActivity.generateImageFromPdf1(
        uri: Uri?,
        callback: ((Any?, Any?, Any?) -> Unit)? = null,
    ) {

        // These Ref boxes are mutable holders, so RenderPagesTask can read and update the shared
        // object, page index and page count in place.
        val sharedState = Ref.ObjectRef<Any?>()
        val pageNumbers: ArrayList<Int> = ArrayList()
        val pageIndex = Ref.IntRef()
        val pageCount = Ref.IntRef()

        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            var pdfiumCore = PdfiumCore(this)
            // A null uri leaves fileDescriptor null, and any failure that follows from newDocument
            // lands in the Throwable catch.
            fileDescriptor = uri?.let { this.contentResolver.openFileDescriptor(it, "r") }
            // No password is given, so an encrypted PDF throws PdfPasswordException.
            var pdfDocument = pdfiumCore.newDocument(
                fileDescriptor,
                null
            )
            pageCount.element = pdfiumCore.getPageCount(pdfDocument)
            ah_2.g(
                this,
                RenderPagesTask(
                    pageCount, this, pageIndex,
                    pdfiumCore, pdfDocument,
                    sharedState, pageNumbers, callback, this@BaseActivity, this
                )
            )


        } catch (e: PdfPasswordException) {
            // The descriptor is closed only on failure. On success it stays open for the document
            // that RenderPagesTask reads.
            try { fileDescriptor?.close() } catch (ignored: IOException) { }
            val message = this.getString(R.string.file_is_protected)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
            try { fileDescriptor?.close() } catch (ignored: IOException) { }
            // The exception is logged and otherwise dropped; the callback is not invoked.
            Logger2.logError(*arrayOfNulls<Any>(0))
        }
    }


    @Throws(FileNotFoundException::class)
    fun countPages(file: File?): Long {
        // This stays 0 when PdfRenderer cannot open the file.
        var count: Long = 0
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            val renderer = PdfRenderer(fileDescriptor)
            count = renderer.pageCount.toLong()
            renderer.close()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fileDescriptor.close()
        }
        return count
    }


    fun removeExtension(fileName: String): String {
        var fileName = fileName
        try {
            // Only strip when a dot follows the first character
            if (fileName.indexOf(".") > 0) {
                // The name is cut at the last dot, so "scan.v2.pdf" becomes "scan.v2" and "notes"
                // is left unchanged.
                fileName = fileName.substring(0, fileName.lastIndexOf("."))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileName
    }


    /**
     * The unit is chosen by decimal thresholds, but the value is divided by powers of 1024 and
     * formatted with two decimals and no space. For example, 512 gives "512.00Bytes", 1500 gives
     * "1.46KB", 1000 gives "0.98KB" and 2000000 gives "1.91MB".
     */
    fun fileSize(file: File): String {
        var fileSize = ""
        try {
            // A missing file returns "0", and any exception returns "".
            if (file.exists()) {
                val f = DecimalFormat("0.00")
                if ((file.length().toDouble()) < 1000) {
                    val fileSizeInBytes = file.length()
                    fileSize = f.format(fileSizeInBytes) + "Bytes"
                } else if ((file.length().toDouble()) >= 1000 && (file.length().toDouble()) < 1000000) {
                    val fileSizeInKB = (file.length().toDouble()) / (1024).toDouble()
                    fileSize = f.format(fileSizeInKB) + "KB"
                } else if ((file.length().toDouble()) >= 1000000) {
                    val fileSizeInMB = (file.length().toDouble()) / (1024 * 1024).toDouble()
                    fileSize = f.format(fileSizeInMB) + "MB"
                }
                Log.e(TAG, "fileSize: fileSize-1->>$fileSize")
            } else {
                fileSize = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "fileSize: fileSize-->>")
            fileSize = ""
        }
        return fileSize
    }

    fun renameFile(
        fileName1: String?,
        filePath: String,
        fileName2: String?,
    ): Boolean {
        var file = File(filePath)
        // Every case-sensitive occurrence of fileName1 in the last path segment is replaced. For example,
        // "/x/x.pdf" with x→y targets "/x/y.pdf". The result is renameTo's success flag.
        val to = File(file.parentFile, file.name.replace(fileName1!!, fileName2!!, false))
        return file.renameTo(to)
    }

    companion object {
        /** Hides the soft keyboard of [activity]. */
        @JvmStatic
        fun closeSoftKeyboard(activity: Activity) {
            KeyboardUtils.hideKeyboard(activity)
        }

        /** The OK button of the notice dialog: closes it without cancelling, then runs onOk. */
        @JvmStatic
        fun onOkClicked(alertDialog: AlertDialog, onOk: Function0<*>?, view: View?) {
            alertDialog.dismiss()
            onOk?.invoke()
        }
    }

}
