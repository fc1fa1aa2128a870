package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.billing.OfferInfo
import app.fileops.RenameFileListener
import app.fileops.PdfPrintAdapter
import app.pdfview.KeyboardUtils
import app.store.ProductOffer
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * KotlinIntrinsics under its other name, with the members that Kotlin callers use as well.
 */
open class ig_2 : KotlinIntrinsics() {
    companion object {

        /** A task that has already failed with [e]. */
        @JvmStatic
        fun C(e: Exception): s7.u_2 = s7.u_2(com.google.android.gms.tasks.Tasks.forException<Any>(e))

        /** True from Android 13 (API 33), where media permissions replace the storage one. */
        @JvmStatic
        fun X(): Boolean = Build.VERSION.SDK_INT >= 33

        @JvmStatic
        fun R(activity: Activity) {
            KeyboardUtils.hideKeyboard(activity)
        }

        @JvmStatic
        fun t(path: CharSequence?): Boolean = (path as CharSequence).isBlank()

        @JvmStatic
        suspend fun <T> q(flow: Flow<T>, collector: FlowCollector<T>) {
            flow.collect(collector)
        }

        /** Flow.collect with the action given as a compiled suspend lambda of (value, continuation). */
        @JvmStatic
        suspend fun <T> q(flow: Flow<T>, action: Function2<Any?, Any?, Any?>) {
            flow.collect { value ->
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action.invoke(value, continuation) }
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun a0(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
            scope.newCoroutineContext(context)

        /** Guava's lenientFormat: each %s takes the next argument; extra arguments go in brackets. */
        @JvmStatic
        fun X0(template: String?, vararg args: Any?): String {
            val text = template.toString()
            val builder = StringBuilder(text.length + 16 * args.size)
            var start = 0
            var i = 0
            while (i < args.size) {
                val placeholder = text.indexOf("%s", start)
                if (placeholder == -1) break
                builder.append(text, start, placeholder).append(args[i++].toString())
                start = placeholder + 2
            }
            builder.append(text, start, text.length)
            if (i < args.size) {
                builder.append(" [").append(args[i++].toString())
                while (i < args.size) builder.append(", ").append(args[i++].toString())
                builder.append(']')
            }
            return builder.toString()
        }

        /** Prints the PDF file at path through the system print service. */
        @JvmStatic
        fun g0(context: Context, path: String) {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            printManager.print(File(path).name, PdfPrintAdapter(path), PrintAttributes.Builder().build())
        }

        /** Opens the PDF at path in another app chosen by the user. */
        @JvmStatic
        fun m0(context: Context, name: String?, path: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(KotlinIntrinsics.J(context, path), "application/pdf")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, name))
        }

        /**
         * Shows the rename sheet for the file at path with its current name. RenameFileListener
         * checks the new name and hands it to callback; Cancel closes the sheet.
         */
        @JvmStatic
        fun i0(context: Context, activity: AppCompatActivity, name: String?, path: String?, callback: Function1<*, *>?) {
            val dialog = BottomSheetDialog(activity)
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_rename_file, null)
            dialog.setContentView(view)
            val editText = view.findViewById<EditText>(R.id.clear_all_text)
            editText.setText(name)
            view.findViewById<View>(R.id.ok_ID).setOnClickListener(
                RenameFileListener(editText, path, activity, dialog, callback, context, name)
            )
            view.findViewById<View>(R.id.cancel_ID).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /** The trial and price texts of a subscription product. */
        @JvmStatic
        fun d(offer: ProductOffer): OfferInfo = OfferInfo(offer)

        /** Explains why the permission is needed, then asks for it again through the launcher. */
        @JvmStatic
        fun o0(activity: Activity, launcher: ActivityResultLauncher<String>, permission: String) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.need_permission)
                .setMessage(R.string.allow_permission)
                .setPositiveButton(R.string.ok) { _, _ -> launcher.launch(permission) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        /** The permission can no longer be asked for: offers the app's settings screen instead. */
        @JvmStatic
        fun p0(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            val message = SpannableStringBuilder(activity.getString(R.string.GO_TO_SETTING_MESSAGE_PART_1))
            val start = message.length
            message.append("\n" + activity.getString(R.string.GO_TO_SETTING_MESSAGE_PART_2))
            message.setSpan(StyleSpan(Typeface.BOLD), start, message.length, 17)
            AlertDialog.Builder(activity)
                .setTitle(R.string.need_permission)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.settings)) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    launcher.launch(intent)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
