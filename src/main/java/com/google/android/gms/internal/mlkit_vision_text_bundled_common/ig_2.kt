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
import androidx.activity.result.ActivityResultLauncher
import app.fileops.PdfPrintAdapter
import app.pdfview.KeyboardUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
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
