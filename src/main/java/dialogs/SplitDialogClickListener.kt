/*
 * Builds and shows the file-name dialog for SplitPDFActivity when type is 0, and for any other
 * type passes the click to the activity's handleBackPress. The dialog inflates
 * merging_file_dialog, pre-fills a timestamped name and wires its password toggle, cancel and OK
 * buttons to listeners from other classes. What happens on OK is left to MultiActionClickListener,
 * which receives the name field, the password field, the activity and the dialog.
 */
package dialogs

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.merge.AlphanumericInputFilter
import pdf.scanner.docscanner.scannerapp.free.accentRegex
import app.merge.DismissDialogClickListener
import app.merge.MultiActionClickListener
import helpers.PasswordToggleClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pdf.scanner.docscanner.scannerapp.free.R

class SplitDialogClickListener(
    val activity: SplitPDFActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A new dialog is built and shown on every click; nothing is kept between clicks,
                // so repeated clicks each create another one.
                MaterialAlertDialogBuilder(activity, R.style.MyAlertDialogStyle1).run {
                    val layoutInflaterAndroid = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    val view = layoutInflaterAndroid.inflate(R.layout.merging_file_dialog, null)
                    setView(view)
                    val alertDialogAndroid = create()
                    // Only touches outside the dialog are kept from cancelling it.
                    alertDialogAndroid.setCanceledOnTouchOutside(false)
                    alertDialogAndroid.show()
                    // The window resizes for the keyboard and asks for it to appear, since the
                    // name field takes focus below.
                    alertDialogAndroid.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

                    // findViewById on the dialog returns null when the inflated layout lacks an
                    // id, so every use below is guarded with a safe call.
                    val userInput = alertDialogAndroid.findViewById<EditText>(R.id._idEdittextFileNameDialog)
                    val passwordEditText = alertDialogAndroid.findViewById<EditText>(R.id.setPasswordEdittext)
                    val errorLayout = alertDialogAndroid.findViewById<TextInputLayout>(R.id.layoutTextInput)
                    val statusLayout = alertDialogAndroid.findViewById<ConstraintLayout>(R.id._idConstraintSetPass)
                    val hintImageView = alertDialogAndroid.findViewById<ImageView>(R.id._idImageViewShowPass)

                    userInput?.requestFocus()

                    if (userInput != null) {
                        val regex = accentRegex
                        // The default name is Split_File_ followed by the yyyyMMdd_HHmmss pattern
                        // in the device locale: eight date digits, an underscore and six time
                        // digits.
                        userInput.setText(
                            "Split_File_" +
                                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
                        )
                    }
                    // The whole pre-filled name is selected, so typing replaces it.
                    userInput?.selectAll()
                    val filterArray = arrayOf<InputFilter>(AlphanumericInputFilter())
                    // Assigning the array replaces every filter already on the field, including
                    // any set by android:maxLength in the layout, and leaves only
                    // AlphanumericInputFilter.
                    userInput?.filters = filterArray

                    val cancelButton = alertDialogAndroid.findViewById<Button>(R.id._idCancelBtnFileNameDialog)
                    val okButton = alertDialogAndroid.findViewById<Button>(R.id._idOkBtnFileNameDialog)
                    // The toggle listener gets errorLayout, statusLayout and the eye icon with
                    // mode 2, and it is attached only if statusLayout was found.
                    statusLayout?.setOnClickListener(
                        PasswordToggleClickListener(
                            errorLayout,
                            statusLayout,
                            hintImageView,
                            2
                        )
                    )
                    // Codes 1 and 3 select the behaviour inside DismissDialogClickListener and
                    // MultiActionClickListener. The OK listener receives userInput and
                    // passwordEditText even when either is null.
                    cancelButton?.setOnClickListener(DismissDialogClickListener(alertDialogAndroid, 1))
                    okButton?.setOnClickListener(
                        MultiActionClickListener(
                            userInput, passwordEditText, activity,
                            alertDialogAndroid, 3
                        )
                    )
                }
            }

            else -> activity.handleBackPress()
        }
    }
}
