/*
 * Binds saved-document rows, shares a document file, shows a details bottom sheet and formats
 * dates for a document list, and wraps kotlinx coroutine builders so Java code can start
 * coroutines through one object. Row binding reuses formatDate for the date label and attaches
 * click listeners that receive the row view and the DocumentItem. Sharing and the details sheet
 * read the item's path, falling back to a parsed Uri or hiding views when needed. The rest are
 * standalone helpers: a hash mixer, point bounds, and index and range checks whose messages come
 * from ig_2.X0.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.merge.DialogClickListener
import app.pdfimport.DismissDialogClickListener
import ti.DocumentItem
import ui.Logger2
import app.ui.documents.ClickDispatcher
import app.ui.documents.DocumentCallbacks

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Document list helpers (row binding, sharing, details sheet, dates) and the coroutine builders
 * that Java callers reach under this name.
 */
object DocUtils {

/**
 * Starts the block with async in the given context and the default start mode, so callers get a
 * Deferred they can await or cancel.
 */
@JvmStatic
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Deferred<Unit> {
    return scope.async(context, block = block)
}

/** launchCoroutine for a compiled suspend block (a SuspendLambda that takes the scope). */
@Suppress("UNCHECKED_CAST")
@JvmName("launchBlockCoroutine")
fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext, block: Continuation<*>): Deferred<Unit> =
    launchCoroutine(scope, context, block as suspend CoroutineScope.() -> Unit)

/**
 * Fills one saved-item row; every view lookup except the image placeholder tolerates a missing
 * view.
 */
@JvmStatic
fun bindSavedItem(rowItem: View, itemData: DocumentItem, del: DocumentCallbacks?) {

    rowItem.findViewById<TextView>(R.id.saved_item_title_tv)?.apply {
        text = itemData.title
    }

    rowItem.findViewById<TextView>(R.id.saved_item_date_tv)?.apply {
        // A null modified time leaves the label empty, while a time of 0 shows "0" because
        // formatDate returns that literally.
        val formattedDate = itemData.modified?.let { formatDate(it, rowItem.context.getString(R.string.date_format_1)) } ?: ""
        text = formattedDate
    }

    // A page count of 0 hides the label; any other count shows it, for example 12 shows "12".
    itemData.pageCount.let { numPages ->
        if (numPages == 0) {
            rowItem.findViewById<TextView>(R.id.saved_item_page_num_tv)?.apply {
                visibility = View.GONE
            }
        } else {
            rowItem.findViewById<TextView>(R.id.saved_item_page_num_tv)?.apply {
                visibility = View.VISIBLE
            }
            rowItem.findViewById<TextView>(R.id.saved_item_page_num_tv)?.apply {
                text = itemData.pageCount.toString()
            }
        }
    }

    rowItem.findViewById<ImageView>(R.id.saved_item_image)?.apply {
        clipToOutline = true
    }
    rowItem.findViewById<ImageView>(R.id.saved_item_image).apply {
        setImageResource(R.drawable.ic_pdf_place_holder)
    }

    // The row and the share button both get a ClickDispatcher, but with the arguments in opposite
    // order (item first for the row, view first for the button).
    rowItem.setOnClickListener(ClickDispatcher(itemData, rowItem))

    val shareBtn = rowItem.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)
    shareBtn?.let { shareBtn.setOnClickListener(ClickDispatcher(rowItem, itemData)) }

    val menuBtn = rowItem.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)
    menuBtn?.let { menuBtn.setOnClickListener(DialogClickListener(rowItem, itemData, del, 6)) }

}

/**
 * SimpleDateFormat built from only a pattern uses the default locale; the Calendar is filled
 * before the zero check, so 0L still returns "0" rather than a formatted epoch date.
 */
@JvmStatic
fun formatDate(date: Long, pattern: String?) : String {
    val formatter: DateFormat = SimpleDateFormat(pattern)

    /* create a new Calendar object and set the calendar time */
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    return if(date == 0L) "0" else formatter.format(calendar.time)
}

/**
 * Resolves the context and start mode from the defaults bitmask before launching, for example
 * defaults 3 with start 2 launches in EmptyCoroutineContext with DEFAULT. A start outside 1..4
 * makes the values() lookup throw.
 */
@JvmStatic
@JvmOverloads
fun launchWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext? = null,
    start: Int = 1,
    block: suspend CoroutineScope.() -> Unit,
    defaults: Int = 0
    ): Job {
    var coroutineContext: CoroutineContext? = context
    var startMode = start
    // Bit 1 selects the empty context, bit 2 the default start mode
    if ((defaults and 1) != 0) {
        coroutineContext = EmptyCoroutineContext
    }
    if ((defaults and 2) != 0) {
        startMode = 1
    }
    // Start modes count from 1: 1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED.
    return scope.launch(coroutineContext ?: EmptyCoroutineContext, CoroutineStart.values()[startMode - 1], block)
}

/** launchWithDefaults for a compiled suspend block (a SuspendLambda that takes the scope). */
@Suppress("UNCHECKED_CAST")
@JvmName("launchBlockWithDefaults")
fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Continuation<*>, defaults: Int): Job =
    launchWithDefaults(scope, context, start, block as suspend CoroutineScope.() -> Unit, defaults)

/** launchWithDefaults for callers that name the block action and take every default. */
@JvmName("launchActionWithDefaults")
fun launchWithDefaults(scope: CoroutineScope, action: suspend CoroutineScope.() -> Unit): Job =
    launchWithDefaults(scope, block = action)

/** launchWithDefaults on its receiver scope, for Kotlin callers inside with(DocUtils). */
@JvmName("launchOnScopeWithDefaults")
fun CoroutineScope.launchWithDefaults(block: suspend CoroutineScope.() -> Unit): Job =
    launchWithDefaults(this, block = block)

/**
 * Passes every argument through unchanged, so the bitmask and start numbering are the same as in
 * launchWithDefaults.
 */
@JvmStatic
fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
    launchWithDefaults(scope, context, start, block, defaults)

@JvmStatic
fun shareFile(context: Context, documentItem: DocumentItem) {
    var uri: Uri
    val path = documentItem.path

    // The authority is the package name plus ".provider"; if FileProvider throws for any reason,
    // the raw path is parsed as a Uri instead.
    try {
        uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
    } catch (e: Throwable) {
        uri = Uri.parse(path)
    }
    val title = context.getString(R.string.app_name) + " " + context.getString(R.string.export_as_pdf)
    // Passes a title made of the app name and the export label, the share-via label, the one Uri
    // and false to pi_2.s.
    pi_2.s(context, title, context.getString(R.string.share_via), arrayOf(uri), false)
}

@JvmStatic
fun showDetailsSheet(context: Context, documentItem: DocumentItem) {
    val dialog = BottomSheetDialog(context)
    val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_details,null)
    dialog.setContentView(view)
    // The sheet is set up and shown first, because the inflated view gets its parent container
    // only after setContentView.
    dialog.show()

    // Forces the sheet fully open; if the parent is not a View or has no BottomSheetBehavior, the
    // exception is ignored and the sheet keeps its default state.
    try {
        val parent = view.parent as View
        val bsb: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        bsb.state = BottomSheetBehavior.STATE_EXPANDED
    } catch (e: Throwable) {

    }

    // The item's size value goes straight into the size label.
    val times = documentItem.size
    Logger2.logState()

    val nameView = view.findViewById<TextView>(R.id.file_name_ID)
    val pathView = view.findViewById<TextView>(R.id.file_path_ID)
    val dateView = view.findViewById<TextView>(R.id.last_modified_ID)
    val sizeView = view.findViewById<TextView>(R.id.file_size_ID)
    val deleteBtn = view.findViewById<View>(R.id.delete_ID) as AppCompatButton

    try {
        nameView.text = documentItem.title
        sizeView.text = times
    } catch (e: Throwable) {
        e.message
        Logger2.logState()
        e.message
    }

    // Prefers the stored modified time and reads the file's timestamp only when that is null; the
    // pattern ends with a space and uses a 12-hour clock. A null path hides both the date and the
    // path views.
    documentItem.path?.let {
        val lastModified = documentItem.modified ?: File(it).lastModified()
        val localDateFormat = SimpleDateFormat("MMMM dd,yyyy hh:mm ", Locale.getDefault())
        val lastModifiedDate = localDateFormat.format(Date(lastModified))

        dateView.text = lastModifiedDate
        pathView.text = it
    }?:run {
        dateView.visibility = View.GONE
        pathView.visibility = View.GONE
    }

    // The delete button gets a DismissDialogClickListener holding this dialog.
    val deleteDialogClickListener = DismissDialogClickListener(dialog,2)
    deleteBtn.setOnClickListener(deleteDialogClickListener)
}

/**
 * Suspends until the block finishes in the given context and returns its result.
 */
suspend fun <T> runWithContext(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(dispatcher, block)

/** runWithContext for a compiled suspend block (a SuspendLambda that takes the scope). */
@Suppress("UNCHECKED_CAST")
@JvmName("runBlockWithContext")
suspend fun runWithContext(dispatcher: CoroutineContext, block: Continuation<*>): Any? =
    withContext(dispatcher, block as suspend CoroutineScope.() -> Any?)

/**
 * A null receiver hashes as 0; the multiplications wrap on overflow, so any Int is a possible
 * result.
 */
fun Any?.hashOf() : Int = (this?.hashCode()?:0)
    .times(-0x3361d2af)
    .rotateLeft(15)
    .times(461845907)

/**
 * Tracks the smallest and largest x and y. For (1,5) and (3,2) the result is Rect(1, 2, 3, 5). An
 * empty list returns the start values, so left and top are Int.MAX_VALUE and right and bottom are
 * Int.MIN_VALUE.
 */
fun List<Point>.boundsOf(): Rect {
    var left = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    var top = Int.MAX_VALUE
    var bottom = Int.MIN_VALUE

    forEach { point ->
        left = minOf(left, point.x)
        right = maxOf(right, point.x)
        top = minOf(top, point.y)
        bottom = maxOf(bottom, point.y)
    }

    return Rect(left, top, right, bottom)
}

/**
 * A valid index returns Unit. A negative index reports itself first. A negative size is checked
 * only when the index is non-negative, so index 2 with size -1 throws IllegalArgumentException
 * instead.
 */
fun Int.checkIndex(size: Int) = when{
    this < 0 || this >= size ->
        throw IndexOutOfBoundsException(
            if (this < 0) ig_2.X0("%s (%s) must not be negative", "index", this) else
                if (size < 0) throw IllegalArgumentException("negative size: $size") else
                    ig_2.X0("%s (%s) must be less than size (%s)", "index", this, size))
    else -> Unit
}

/**
 * Identical references, including two nulls, are equal; a null receiver never equals a non-null
 * argument, and anything else is decided by String equality.
 */
fun String?.equalsNullable(o: Any?) = if(this === o) true else this != null && this == o

fun checkRangeIndexes(startInclusive: Int, endExclusive: Int, size: Int) {
    // Start 2, end 1, size 5 fails only on order, since both lie in 0..5, so the message names the
    // end index as less than the start. Start 6 fails on the start index first.
    if (startInclusive < 0 || endExclusive < startInclusive || endExclusive > size) {
        throw IndexOutOfBoundsException(
            when {
                startInclusive !in 0..size -> badIndexMessage(startInclusive, size, "start index")
                endExclusive !in 0..size -> badIndexMessage(endExclusive, size, "end index")
                else -> ig_2.X0("end index (%s) must not be less than start index (%s)",
                    endExclusive, startInclusive)
            })
    }
}

/**
 * A negative index is reported before a negative size is rejected.
 */
fun badIndexMessage( index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> ig_2.X0("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> ig_2.X0("%s (%s) must not be greater than size (%s)", desc, index, size)
}

@JvmStatic
fun showDocumentInfo(context: Context, documentItem: DocumentItem) = showDetailsSheet(context, documentItem)
}
