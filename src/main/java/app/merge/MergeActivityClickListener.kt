/*
 * Handles two merge-screen buttons chosen by callingId. Id 0 opens the system document picker for
 * several PDFs, and the result returns to the activity with request code 42. Any other id builds a
 * save dialog for the selected files: it stores the password field on the activity, wires the
 * secure checkbox, fills a compression spinner, and hands the name field and dialog to
 * DialogClickListener for the save button.
 */
package app.merge

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import app.listeners.SecureCheckListener
import com.image.pdf.converter.MergePDF.MergeActivity
import pdf.scanner.docscanner.scannerapp.free.R

class MergeActivityClickListener(
    val activity: MergeActivity,
    val callingId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (callingId == 0) {
            fun openPdfPicker() {
                val galleryIntent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                // With EXTRA_ALLOW_MULTIPLE the user may pick several files, and several picks
                // come back as ClipData instead of a single data Uri.
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                galleryIntent.type = "application/pdf"
                // Both the type and EXTRA_MIME_TYPES restrict the picker to PDF documents.
                val mimeTypes = arrayOf("application/pdf")
                galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                // The activity's result handling must check this same request code to recognise
                // these picks.
                activity.startActivityForResult(
                    galleryIntent,
                    42
                )
            }

            openPdfPicker()
        } else {
            // The !! requires selectedFiles to be non-null. An empty list shows a toast and
            // returns, so the dialog never opens with nothing to save.
            val selectedFileList = activity.selectedFiles!!

            if (selectedFileList.size < 1) {
                Toast.makeText(activity, "Select Files To Add   ", Toast.LENGTH_SHORT).show()
                return
            }

            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val mInflater =
                activity.layoutInflater
            val dialogView: View = mInflater.inflate(R.layout.file_alert_dialog, null)

            val parentLayout = dialogView.findViewById(R.id.savePDFLayout) as LinearLayout

            // Keeping the password field on the activity, rather than in a local, leaves it
            // reachable after onClick returns.
            activity.nameInput = dialogView.findViewById(R.id.password) as EditText

            val isPassProtectedFile = dialogView.findViewById<AppCompatCheckBox>(R.id.securePDF)
            isPassProtectedFile.setOnCheckedChangeListener(
                SecureCheckListener(
                    activity,
                    1
                )
            )

            val compressionLevel = dialogView.findViewById<AppCompatSpinner>(R.id.compression)

            val items = arrayOf<String>("Low", "Medium", "High")
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(activity.applicationContext, R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

            compressionLevel.adapter = adapter

            // Index 0 makes Low the default compression level.
            compressionLevel.setSelection(0)

            val et_name = dialogView.findViewById(R.id.editText2) as EditText

            dialog.setContentView(dialogView)
            dialog.setCancelable(true)

            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // The current window attributes are copied so that only width and height change.
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.show()
            // The full-width attributes are applied after show(), once the dialog's window is
            // displayed.
            dialog.window!!.attributes = lp

            val bt_cancel = dialog.findViewById(R.id.bt_close) as ImageButton
            bt_cancel.setOnClickListener(DialogDismissListener(dialog, 0))

            val bt_save = dialog.findViewById(R.id.bt_save) as Button
            // The save handler receives the name field and the dialog. The password field is not
            // passed here and stays reachable through activity.nameInput.
            bt_save.setOnClickListener(
                DialogClickListener(
                    activity,
                    et_name,
                    dialog,
                    0,
                )
            )
        }
    }
}
