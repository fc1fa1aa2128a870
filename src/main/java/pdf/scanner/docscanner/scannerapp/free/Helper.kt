@file:JvmName("HelperKt")

package pdf.scanner.docscanner.scannerapp.free

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun slideAnimationBundle(context: Context): Bundle =
    ActivityOptions.makeCustomAnimation(context, R.anim.slideinleft, R.anim.slideinright).toBundle()

@JvmName("slideAnimationBundleOf")
fun Context.slideAnimationBundle(): Bundle = slideAnimationBundle(this)

fun getActivityOptions(context: Context): Bundle = slideAnimationBundle(context)

fun transitionOptions(context: Context): Bundle = slideAnimationBundle(context)

@JvmField
val accentRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

@JvmField
val namePattern = Regex("[\\\\/:*?\"<>|]")

fun isValidFileName(name: String): Boolean = !namePattern.containsMatchIn(name)

fun hasInvalidFileNameChars(name: String): Boolean = isValidFileName(name)

fun Activity.tintHintText(editText: EditText?) {
    editText?.setHintTextColor(Color.RED)
}

fun shakeView(view: View?) {
    ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500)
        .start()
}

fun rateApp(activity: Activity) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }
}

fun Context.copyFileWithDefaults(source: Uri, destination: Uri, onDone: ((Any?) -> Unit)? = null) {
    val context = this
    CoroutineScope(Dispatchers.IO).launch {
        val copied = try {
            context.contentResolver.openInputStream(source)!!.use { input ->
                context.contentResolver.openOutputStream(destination)!!.use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) { onDone?.invoke(copied) }
    }
}

fun copyFileWithDefaults(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)?, mask: Int) =
    context.copyFileWithDefaults(source, destination, onDone)

fun copyFileToUri(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)? = null) =
    context.copyFileWithDefaults(source, destination, onDone)

fun copyFileToUri(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)?, mask: Int) =
    context.copyFileWithDefaults(source, destination, onDone)
