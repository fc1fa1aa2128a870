/*
 * Shared helpers for the app's screens: slide transition bundles, file-name checks, copying
 * content URIs in the background, sharing pages as JPEGs through a FileProvider, saving into a
 * public folder, and built-in AlertDialogs for confirming, naming and sorting. Many top-level
 * functions are thin aliases, so the behaviour sits in copyFileWithDefaults, shareImages,
 * copyFile, buildDeleteBottomSheet, showNameDialog and showSortDialog. The background helpers do
 * their I/O on Dispatchers.IO in a new CoroutineScope and switch to Dispatchers.Main before they
 * touch the UI or call back. That scope is tied to no lifecycle, so the work is not cancelled when
 * the calling screen closes.
 */
@file:JvmName("HelperKt")

package pdf.scanner.docscanner.scannerapp.free

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.docs.PageImage
import app.fileops.MediaScanner
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds start options that play slideinleft as the enter animation and slideinright as the exit
 * animation. The three functions below return this same bundle.
 */
fun slideAnimationBundle(context: Context): Bundle =
    ActivityOptions.makeCustomAnimation(context, R.anim.slideinleft, R.anim.slideinright).toBundle()

@JvmName("slideAnimationBundleOf")
fun Context.slideAnimationBundle(): Bundle = slideAnimationBundle(this)

fun getActivityOptions(context: Context): Bundle = slideAnimationBundle(context)

fun transitionOptions(context: Context): Bundle = slideAnimationBundle(context)

/**
 * Matches one or more consecutive Unicode combining diacritical marks, the accents that stay as
 * separate characters after a string is decomposed.
 */
@JvmField
val accentRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

/**
 * Matches any one of nine characters: backslash, slash, colon, star, question mark, double quote,
 * less-than, greater-than and vertical bar.
 */
@JvmField
val namePattern = Regex("[\\\\/:*?\"<>|]")

/**
 * True when no forbidden character appears anywhere in the name. An empty string passes, so
 * callers such as showNameDialog must test for emptiness themselves.
 */
fun isValidFileName(name: String): Boolean = !namePattern.containsMatchIn(name)

fun hasInvalidFileNameChars(name: String): Boolean = isValidFileName(name)

fun Activity.tintHintText(editText: EditText?) {
    editText?.setHintTextColor(Color.RED)
}

/**
 * Moves the view sideways through pixel offsets that shrink from 25 to 15 to 6 and then back to 0
 * over 500 ms. The view ends where it began.
 */
fun shakeView(view: View?) {
    ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500)
        .start()
}

/**
 * Opens the app's own listing through the market scheme. If no app handles it,
 * ActivityNotFoundException switches to the web page of the same listing, and a failure there is
 * not caught.
 */
fun rateApp(activity: Activity) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }
}

/**
 * Copies source to destination on an IO thread. Back on the main thread it shows a toast on
 * failure and calls onDone with true on success or null on failure. If either open returns a null
 * stream, the !! throws and the catch handles it like any other exception, so that case also
 * yields null.
 */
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
        withContext(Dispatchers.Main) {
            if (copied == null) Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            onDone?.invoke(copied)
        }
    }
}

fun copyFileWithDefaults(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)?, mask: Int) =
    context.copyFileWithDefaults(source, destination, onDone)

fun copyFileWithDefaults(context: Context, source: Uri, destination: Uri) =
    context.copyFileWithDefaults(source, destination)

fun copyFileToUri(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)? = null) =
    context.copyFileWithDefaults(source, destination, onDone)

fun copyFileToUri(context: Context, source: Uri, destination: Uri, onDone: ((Any?) -> Unit)?, mask: Int) =
    context.copyFileWithDefaults(source, destination, onDone)

/**
 * Opens the system save picker for a PDF, with name as the suggested file name. The picked URI
 * arrives in the launcher's callback, and the activity argument is not used.
 */
fun launchCreateDocument(activity: Activity, launcher: ActivityResultLauncher<Intent>, name: String) {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.type = "application/pdf"
    intent.putExtra(Intent.EXTRA_TITLE, name)
    launcher.launch(intent)
}

fun launchForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>, name: String) =
    launchCreateDocument(activity, launcher, name)

/**
 * Colours every non-overlapping occurrence of query. For text "abcab" and query "ab", spans cover
 * 0..2 and 3..5. For "aaa" and "aa" only 0..2 is coloured, because the search restarts after each
 * match.
 */
fun highlightMatches(text: String, query: String, color: Int, ignoreCase: Boolean): SpannableString {
    val spannable = SpannableString(text)
    // An empty query would make indexOf return the same start forever, so the text comes back
    // unstyled before the loop.
    if (query.isEmpty()) return spannable
    var start = text.indexOf(query, 0, ignoreCase)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(query, start + query.length, ignoreCase)
    }
    return spannable
}

/**
 * Decodes the image at the page's finalImg URI, re-encodes it as JPEG at quality 0..100 into
 * cacheDir/share, and returns a content URI for the file. It blocks on I/O, which is why
 * shareImages calls it on an IO thread.
 */
fun prepareShareUri(context: Context, page: PageImage, quality: Int): Uri {
    val source = Uri.parse(page.finalImg)
    val bitmap = context.contentResolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
    val dir = File(context.cacheDir, "share")
    dir.mkdirs()
    // The name page_<docId>_<pageNum>.jpg is fixed per page, so sharing the same page again
    // overwrites the earlier file.
    val file = File(dir, "page_" + page.docId + "_" + page.pageNum + ".jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    // The authority must match a FileProvider the app declares, with a path that covers
    // cacheDir/share; otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}

/**
 * Turns every page into a shareable JPEG, then opens a chooser for ACTION_SEND_MULTIPLE with read
 * permission granted on the URIs. A null quality means 100.
 */
fun Context.shareImages(quality: Int?, vararg pages: PageImage) {
    val context = this
    CoroutineScope(Dispatchers.IO).launch {
        val uris = ArrayList<Uri>()
        try {
            for (page in pages) {
                uris.add(prepareShareUri(context, page, quality ?: 100))
            }
        } catch (e: Exception) {
            // If any single page fails, the whole share is dropped with no message and no chooser.
            return@launch
        }
        withContext(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/jpeg"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
        }
    }
}

@JvmName("shareImagesFrom")
fun shareImages(context: Context, quality: Int?, vararg pages: PageImage) = context.shareImages(quality, *pages)

/**
 * Copies the content at uri into dir, or into DCIM/<app name> when dir is null, on the calling
 * thread. It passes the new file to MediaScanner and reports true or false through callback.
 */
fun copyFile(context: Context, uri: Uri, dir: File?, callback: ((Any?) -> Any?)?) {
    val folder = dir ?: File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        context.getString(R.string.app_name)
    )
    if (!folder.exists()) {
        folder.mkdirs()
    }
    // mkdirs can fail, so existence is checked again, and the caller gets false before any stream
    // is opened.
    if (!folder.exists()) {
        callback?.invoke(false)
        return
    }
    // The file is named after the URI's last path segment. A URI with no path segments throws
    // here.
    val file = File(folder, uri.lastPathSegment!!)
    var saved = false
    val input = context.contentResolver.openInputStream(uri)
    // Writing happens only if the stream opened, no file of that name exists yet, and the resolved
    // path lies inside folder. A segment such as ../x resolves outside folder and is refused. In
    // every refused case the stream is closed and the callback receives false.
    if (input != null && !file.exists() && file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
        saved = try {
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            MediaScanner(context, file)
            true
        } catch (e: Exception) {
            false
        }
    } else {
        input?.close()
    }
    // Every path past the folder check reaches this line, so the callback runs once with the
    // outcome.
    callback?.invoke(saved)
}

fun buildDeleteBottomSheet(
    context: Context,
    title: String?,
    desc: String?,
    okText: String?,
    cancelText: String?,
    layoutRes: Int,
    cancelable: Boolean,
    callback: (Any?) -> Any?
): Dialog {
    // The title falls back to the are_you_sure string and the buttons fall back to ok and cancel.
    // The positive button calls back with true and the negative with false, the ModalResult
    // values. Dismissing a cancelable dialog by back or an outside touch calls neither.
    val dialog = AlertDialog.Builder(context)
        .setTitle(title ?: context.getString(R.string.are_you_sure))
        .setMessage(desc)
        .setPositiveButton(okText ?: context.getString(R.string.ok)) { _, _ -> callback(true) }
        .setNegativeButton(cancelText ?: context.getString(R.string.cancel)) { _, _ -> callback(false) }
        .setCancelable(cancelable)
        .create()
    dialog.show()
    return dialog
}

fun showDeleteBottomSheet(
    context: Context,
    title: String? = null,
    desc: String? = null,
    okText: String? = null,
    cancelText: String? = null,
    onConfirm: (Any?) -> Any?
) {
    buildDeleteBottomSheet(context, title, desc, okText, cancelText, R.layout.bottom_sheet_delete_files, true, onConfirm)
}

fun showDeleteBottomSheet(
    context: Context,
    title: String?,
    desc: String?,
    okText: String?,
    cancelText: String?,
    onConfirm: (Any?) -> Any?,
    mask: Int
) = showDeleteBottomSheet(context, title, desc, okText, cancelText, onConfirm)

@JvmName("showDeleteBottomSheet\$default")
fun showDeleteBottomSheetWithDefaults(
    context: Context,
    title: String?,
    desc: String?,
    okText: String?,
    cancelText: String?,
    onConfirm: (Any?) -> Any?,
    mask: Int
) = showDeleteBottomSheet(context, title, desc, okText, cancelText, onConfirm)

@JvmName("showDeleteBottomSheetCounting")
fun Context.showDeleteBottomSheet(counter: Int? = null, title: String? = null, listener: (Any?) -> Any?) =
    showDeleteBottomSheet(this, title, null, null, null, listener)

@JvmName("showDeleteBottomSheetFor")
fun Context.showDeleteBottomSheet(delete: (Any?) -> Any?) = showDeleteBottomSheet(this, onConfirm = delete)

fun showConfirmationDialog(
    context: Context,
    title: String?,
    desc: String?,
    okText: String?,
    cancelText: String?,
    callback: (Any?) -> Any?,
    mask: Int
) = showDeleteBottomSheet(context, title, desc, okText, cancelText, callback)

fun showDialog(
    context: Context,
    title: String?,
    desc: String?,
    okText: String?,
    cancelText: String?,
    callback: (Any?) -> Any?,
    mask: Int
) = showDeleteBottomSheet(context, title, desc, okText, cancelText, callback)

/**
 * The title argument becomes the prefilled text of a dialog with no title. The chosen name goes to
 * callback first, and the success toast follows for every requestCode except 1.
 */
fun showRenameDialog(activity: Activity, title: String?, requestCode: Int, callback: (Any?) -> Any?) =
    showNameDialog(activity, null, title) { name ->
        callback(name)
        if (requestCode != 1) {
            Toast.makeText(activity, activity.getString(R.string.rename_successfully), Toast.LENGTH_SHORT).show()
        }
    }

/** A file or folder name dialog: an empty or invalid name is refused with a red hint and a shake. */
private fun showNameDialog(activity: Activity, title: String?, text: String?, onName: (String) -> Unit) {
    val editText = EditText(activity)
    editText.setText(text)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(editText)
        .setPositiveButton(activity.getString(R.string.ok), null)
        .setNegativeButton(activity.getString(R.string.cancel), null)
        .create()
    // The OK listener is replaced only after show, because getButton returns null before then. A
    // listener set this way does not dismiss the dialog, which lets invalid input keep it open.
    dialog.setOnShowListener {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = editText.text.toString()
            // Refuses blank names and names containing characters that namePattern matches, such
            // as "a/b". The field is cleared so the red hint shows. An accepted name is passed on
            // untrimmed.
            if (name.trim().isEmpty() || !isValidFileName(name)) {
                editText.setText("")
                editText.setHint(R.string.please_enter_file_name)
                activity.tintHintText(editText)
                shakeView(editText)
            } else {
                dialog.dismiss()
                onName(name)
            }
        }
    }
    dialog.show()
}

fun saveFileToLocal(activity: Activity, launcher: ActivityResultLauncher<Intent>, path: String) =
    launchCreateDocument(activity, launcher, File(path).name)

fun launchFromSettings(activity: Activity) = rateApp(activity)

/** The rate-us sheet: RatingFragment (stars; 1-4 send feedback by e-mail, 5 start the in-app review). */
fun showRateUsSheet(activity: Activity) {
    (activity as? androidx.fragment.app.FragmentActivity)?.let {
        app.rating.RatingFragment().show(it.supportFragmentManager, "RatingFragment")
    }
}

/**
 * Passes the entered folder name together with the current time in epoch milliseconds.
 */
fun showCreateFolderDialog(activity: Activity, callback: (Any?, Any?) -> Any?) =
    showNameDialog(activity, activity.getString(R.string.create_folder), null) { name ->
        callback(name, System.currentTimeMillis())
    }

fun launchAction(activity: Activity, callback: (Any?, Any?) -> Any?) = showCreateFolderDialog(activity, callback)

/**
 * The sort dialog of a list: by time, name or size (0, 1, 2), ascending (3) or descending (4). The
 * choice is stored under tag + "prefSortByKey" and tag + "prefSortAscDscKey", then handed to
 * onSorted.
 */
fun showSortDialog(activity: Activity, tag: String, onSorted: (Int, Int) -> Any?) {
    // Button ids are generated at runtime, so the stored choice is an index into byIds, not a view
    // id.
    val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
    val byGroup = android.widget.RadioGroup(activity)
    val byIds = listOf(R.string.by_time, R.string.by_name, R.string.by_size).map { text ->
        android.widget.RadioButton(activity).also {
            it.id = View.generateViewId()
            it.setText(text)
            byGroup.addView(it)
        }.id
    }
    val orderGroup = android.widget.RadioGroup(activity)
    val orderIds = listOf(R.string.ascending, R.string.descending).map { text ->
        android.widget.RadioButton(activity).also {
            it.id = View.generateViewId()
            it.setText(text)
            orderGroup.addView(it)
        }.id
    }
    // A stored index outside 0..2 falls back to the first button, by time. With nothing stored,
    // the default 0 selects it as well.
    byGroup.check(byIds.getOrElse(prefs.getInt(tag + "prefSortByKey", 0)) { byIds[0] })
    // Only a stored 3 selects ascending; the default 4 and any other value select descending.
    orderGroup.check(if (prefs.getInt(tag + "prefSortAscDscKey", 4) == 3) orderIds[0] else orderIds[1])
    val content = android.widget.LinearLayout(activity)
    content.orientation = android.widget.LinearLayout.VERTICAL
    // Converts 20 dp of side padding to pixels, for example 60 px at density 3, and uses half of
    // it at the top.
    val padding = (20 * activity.resources.displayMetrics.density).toInt()
    content.setPadding(padding, padding / 2, padding, 0)
    content.addView(byGroup)
    content.addView(orderGroup)
    AlertDialog.Builder(activity)
        .setTitle(R.string.sort)
        .setView(content)
        .setPositiveButton(R.string.ok) { _, _ ->
            val sortBy = byIds.indexOf(byGroup.checkedRadioButtonId)
            val ascDsc = if (orderGroup.checkedRadioButtonId == orderIds[0]) 3 else 4
            // apply writes in the background, while onSorted already receives the same two values.
            prefs.edit().putInt(tag + "prefSortByKey", sortBy).putInt(tag + "prefSortAscDscKey", ascDsc).apply()
            onSorted(sortBy, ascDsc)
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
