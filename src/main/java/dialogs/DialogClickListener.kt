/*
 * Handles clicks for several unrelated dialogs and views, choosing the action by the type code
 * given at construction and casting the six untyped constructor arguments to what that action
 * needs. Type 0 submits a password typed for SplitPDFActivity, type 1 applies a chosen share
 * quality, type 2 validates a new file name, and any other value removes a placed signature from
 * SignActivity. A wrong argument order or type for a code is not caught at construction; it throws
 * ClassCastException at the cast when the click arrives.
 */
package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialog
import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.app.Dialog
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.docs.Signature2
import app.pdfimport.FileDialogs
import app.pdfimport.ScanQuality
import app.pdfimport.ShareTabAction
import app.signature2.DraggableSignView
import app.coroutine.PremiumChecker
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import com.google.android.material.tabs.TabLayout
import com.image.pdf.converter.SplitPDF.SplitPDFActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.util.p7_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.coroutine.d0_2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.accentRegex
import pdf.scanner.docscanner.scannerapp.free.hasInvalidFileNameChars
import pdf.scanner.docscanner.scannerapp.free.shakeView
import pdf.scanner.docscanner.scannerapp.free.tintHintText
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import ui.Logger2
import bytebuffer.r_2
import kotlin.jvm.internal.Ref

/**
 * The meaning of first through sixth depends only on type. Views and Dialogs both implement
 * KeyEvent.Callback, which lets fourth carry the ConstraintLayout, BottomSheetDialog or Dialog
 * that the cases below cast it to.
 */
class DialogClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: KeyEvent.Callback?,
    val fifth: Any?,
    val sixth: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The nullable casts let this case run when the dialog's views were not found, but
                // activity and progressDialog must be non-null or their casts throw.
                val passwordEditText = first as EditText?
                val activity = second as SplitPDFActivity
                val hintImageView = third as TextView?
                val statusLayout = fourth as ConstraintLayout?
                val errorLayout = fifth as ConstraintLayout?
                val progressDialog = sixth as AlertDialog

                // With a null EditText, text is null and toString() gives the string "null", so
                // the password is not empty and the else branch runs.
                val password = passwordEditText?.text.toString()
                // An empty entry only tints the hint and shakes the field, and the dialog stays
                // open for another try.
                if (password.length == 0) {
                    activity.tintHintText(passwordEditText)
                    shakeView(passwordEditText)
                } else {
                    hintImageView?.visibility = View.GONE

                    Log.e(
                        "ContentValues",
                        "askPasswordDialog: Else Working-->${activity.filePath}"
                    )
                    // The password is not checked here. A PasswordCheckAction carrying the views
                    // and the progress dialog is passed to p7_2.a together with r_2.c(activity)
                    // and d0_2.b.
                    p7_2.a(
                        r_2.c(activity),
                        d0_2.b,
                        PasswordCheckAction(
                            activity,
                            password,
                            passwordEditText,
                            statusLayout,
                            errorLayout,
                            progressDialog,
                            hintImageView,
                            null
                        )
                    )
                }
            }

            1 -> {
                // selectedQuality is a shared Ref.ObjectRef, so element is read at click time and
                // reflects whatever other listeners wrote into it after this listener was built.
                val selectedQuality = first as Ref.ObjectRef<*>
                val fileDialogs = second as FileDialogs
                val launcher = third as ActivityResultLauncher<Intent>?
                val bottomSheetDialog = fourth as BottomSheetDialog
                val shareTopTab = fifth as (Any?) -> Unit
                val shareBottomTab = sixth as (Any?) -> Unit


                // Only MAX quality can be gated behind the premium screen; any other quality goes
                // straight to sharing.
                if (selectedQuality.element == ScanQuality.MAX) { // Max Quality selected
                    val context = fileDialogs.context
                    // When the flag is on and the user is not premium, sharing is deferred. A
                    // ShareTabAction holding the same sheet, callbacks and quality ref is stored
                    // as closedCallback on the AppDelegate application, and the premium screen is
                    // launched through launcher.
                    if (PremiumChecker.isFlagEnabled("show_subs_screen_on_quality") && !PremiumChecker.isPremium(context)) {
                        (context.applicationContext as AppDelegate).closedCallback =
                            ShareTabAction(
                                bottomSheetDialog,
                                shareTopTab,
                                selectedQuality,
                                shareBottomTab
                            )
                        Premium_1_Activity.launch(
                            context,
                            launcher,
                            changeTextToAllowed = false,
                            1
                        )
                    } else {
                        val tabLayout =
                            bottomSheetDialog.findViewById<TabLayout>(R.id.tabLayShareAs)
                        // Tab 0 routes to shareTopTab, and every other tab or a missing TabLayout
                        // routes to shareBottomTab. For example, selectedTabPosition 1 and a null
                        // tabLayout both call shareBottomTab.
                        if (tabLayout?.selectedTabPosition == 0) shareTopTab(selectedQuality.element)
                        else shareBottomTab(selectedQuality.element)
                    }
                } else {
                    val tabLayout = bottomSheetDialog.findViewById<TabLayout>(R.id.tabLayShareAs)
                    if (tabLayout?.selectedTabPosition == 0) shareTopTab(selectedQuality.element)
                    else shareBottomTab(selectedQuality.element)
                }
                // The sheet is dismissed on both the sharing path and the premium path.
                bottomSheetDialog.dismiss()
            }

            2 -> {
                val editText = first as EditText
                // element is read as a nullable List of existing names, and a null element makes
                // the duplicate check below false, so it is skipped.
                val namesList = second as Ref.ObjectRef<*>
                val activity = third as AppCompatActivity
                val alertDialog = fourth as Dialog
                val callBack = fifth as (Any?) -> Unit
                // requestCode may be null, and only a value of 1 suppresses the success toast.
                val requestCode = sixth as Int?

                val re = accentRegex

                val mName = editText.text.toString()

                Logger2.log()

                // A name that is blank after trimming (for example "   "), or one for which
                // hasInvalidFileNameChars returns false, is rejected. The field is cleared and its
                // hint is reset, tinted and shaken, and the dialog stays open.
                if (mName.trim().isEmpty() || !hasInvalidFileNameChars(mName)) {
                    editText.setText("")
                    editText.setHint(R.string.please_enter_file_name)
                    activity.tintHintText(editText)
                    shakeView(editText)
                } else if ((namesList.element as List<*>?)?.contains(mName) == true) {
                    editText.error = activity.getString(R.string.already_in_use)
                } else {
                    // On success the dialog is dismissed before callBack receives the name, which
                    // is read again from the field.
                    ig_2.R(activity)
                    alertDialog.dismiss()
                    callBack(editText.text.toString())
                    if (requestCode == null || requestCode != 1) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.rename_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here. The signature is dropped from
                // placedSignatures, the ones left on the current page are renumbered, and its view
                // and both icons are detached from root.
                val activity = first as SignActivity
                val signature = second as Signature2
                val root = third as ViewGroup
                val signView = fourth as DraggableSignView
                val deleteIcon = fifth as ImageView
                val resizeIcon = sixth as ImageView
                // Removal must come before renumbering, or the deleted signature would still take
                // an index.
                activity.placedSignatures().remove(signature)

                val signViewPager = activity.findViewById<ViewPager2>(R.id.signViewPager)

                var index = 0
                activity.placedSignatures().forEach {
                    // Only signatures on the ViewPager2's current page get a new sNo, counted from
                    // 0 in list order; those on other pages keep theirs. For example, if sNo 0, 1,
                    // 2 are on the page and 1 is removed, the remaining two become 0 and 1.
                    if (it.pageNumber == signViewPager.currentItem) {
                        it.sNo = index
                        index++
                    }
                }
                root.removeView(signView)
                root.removeView(deleteIcon)
                root.removeView(resizeIcon)
            }
        }
    }
}
