/*
 * Base activity that tracks whether it is resumed, can open cropping once on a later resume, and
 * builds a password-entry dialog. passwordDialog inflates the dialog, shows it with the keyboard,
 * wires the done and cancel views to listener objects, and returns a SearchCallback built over the
 * dialog and the password field.
 */
package app.base.ui

import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.base2.BaseActivity2
import app.functions.Mapper
import app.functions.ValueSupplier
import app.merge.DialogClickListener
import app.merge.MultiActionClickListener
import app.navigation.AppBridge
import pdf.scanner.docscanner.scannerapp.free.R

abstract class PasswordBaseActivity: BaseActivity2() {
    /**
     * Set to true on an ordinary resume and to false on every pause.
     */
    var _isResumed: Boolean = true
    /**
     * One-shot flag: when true, the next onResume launches cropping and resets the flag to false.
     */
    var isFinishingActivity: Boolean = false

    override fun onResume() {
        // In this branch _isResumed is left unchanged, because the else covers only the assignment
        // below. super.onResume runs in both cases.
        if (isFinishingActivity) {
            AppBridge.launchCroppingForResult(
                activity = this, generatedDocId = 0, isDirectTool = true
            )
            isFinishingActivity = false
        } else
        _isResumed = true
        super.onResume()
    }

    override fun onPause() {
        _isResumed = false
        super.onPause()
    }

    fun openSoftKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun passwordDialog(activity: AppCompatActivity, onCancelled: ValueSupplier? = null, onDone: Mapper): Mapper {
        val builder = AlertDialog.Builder(activity)
        val layoutInflater = activity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = layoutInflater.inflate(R.layout.enter_password_dialog, null)
        builder.setView(inflate)
        builder.setCancelable(true)
        val passwordET = inflate.findViewById<EditText>(R.id.password_ID)
        val cancelTV = inflate.findViewById<TextView>(R.id.cancel_ID)
        val doneTV = inflate.findViewById<TextView>(R.id.done_ID)
        passwordET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        val build = builder.create()
        // A back press can still cancel the dialog, but a touch outside it cannot.
        build.setCanceledOnTouchOutside(false)
        // Checks this activity's finishing and destroyed state, not that of the passed activity.
        // If either holds, the dialog is not shown, but its listeners are still attached and the
        // callback is still returned.
        if (!build.isShowing && !isFinishing && !isDestroyed) {
            build.show()
            openSoftKeyboard()
            passwordET.requestFocus()
        }
        build.setOnCancelListener(BackPressCancelListener(activity))
        val searchCallback = SearchCallback(activity, build, passwordET, this, 0)
        doneTV.setOnClickListener(MultiActionClickListener(doneTV, passwordET, onDone, this, 5))
        cancelTV.setOnClickListener(DialogClickListener(activity, build, onCancelled, 5))
        // The caller receives the SearchCallback as a Mapper, bound to this dialog and password
        // field.
        return searchCallback
    }

    companion object {
        /** Read by MultiActionClickListener where the compiled code touched this companion; not a setting. */
        @JvmField
        val NO_FLAGS = 0
    }
}
