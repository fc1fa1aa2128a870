@file:JvmName("HelperKt")

package pdf.scanner.docscanner.scannerapp.free

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle

fun slideAnimationBundle(context: Context): Bundle =
    ActivityOptions.makeCustomAnimation(context, R.anim.slideinleft, R.anim.slideinright).toBundle()

@JvmName("slideAnimationBundleOf")
fun Context.slideAnimationBundle(): Bundle = slideAnimationBundle(this)

fun getActivityOptions(context: Context): Bundle = slideAnimationBundle(context)

fun transitionOptions(context: Context): Bundle = slideAnimationBundle(context)
