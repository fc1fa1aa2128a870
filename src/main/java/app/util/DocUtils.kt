package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

import a8.SheetDialog
import ad.XmpDateTime
import c1.ColorMath
import app.merge.DialogClickListener
import app.coroutine.BlockingCoroutine
import app.coroutine.ChildCoroutine
import app.coroutine.CombinedCoroutine
import app.coroutine.ContextElement
import app.coroutine.HandleSupport
import app.coroutine.LazyCoroutine
import app.coroutine.ParentScope
import app.coroutine.ScopedCoroutine
import app.coroutine.ThreadHandle
import app.navigation.AppBridge
import app.navigation.RotationSpec
import m9.CoroutineIdKey
import pe.UnitValue
import re.BaseContextElement
import re.Continuation
import re.CoroutineContext
import re.ElementCheck
import re.EmptyContext
import app.pdfimport.DismissDialogClickListener
import sd.SchemaRegistryHolder
import sd.XmpPathException
import td.PropertyInfo
import td.XmlChars
import ti.DocumentItem
import ud.XPathSegment
import ui.Logger2
import app.ui.documents.ClickDispatcher
import app.ui.documents.DocumentCallbacks
import x3.DateTokenizer
import app.functions.Combiner
import z0.ColorCompat
import z1.XmpPath
import zc.XmpException

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone

import pdf.scanner.docscanner.scannerapp.free.R

fun launchCoroutine(
    scope: ParentScope,
    context: kotlinx.coroutines.scheduling.c_2,
    block: Combiner
): LazyCoroutine {
    val combined = ig_2.a0(scope, context)
    val coroutine = LazyCoroutine(combined, true).apply {
        start(1, this, block)
    }
    return coroutine
}

@Throws(XmpPathException::class, XmpException::class)
fun parseDateTime(str: String?): XmpDateTime {
    val ec = "Empty convert-string"

    // A null or empty string is rejected up front with code 5, so the tokenizer below always has
    // at least one character.
    if (str == null || str.length == 0) {
        throw XmpException(ec, 5)
    }

    val dt = XmpDateTime()
    var tokens = DateTokenizer(str, 3)
    var value: Int

    if (str.length != 0) {
        // Extract the year, specifically handle a leading '-' sign.
        val yearSign = if (tokens.peekChar(0) == '-') -1 else 1

        if (yearSign < 0) {
            tokens.skip()
        }

        // The year may have any number of digits up to the 9999 bound passed here, and a leading
        // '-' has already been consumed.
        value = tokens.parseNumber(9999, "Invalid year in date string")

        // After the year only '-' or the end of input is accepted; the skip() calls below rely on
        // this to consume that one separator.
        if (!tokens.hasMore()) {
            // Only allow a '-' to follow the year.
        } else if (tokens.currentChar() != '-') {
            throw XmpException("Invalid date string, after year", 5)
        }

        value = yearSign * value
        value = Math.abs(value)
        // The stored year is capped at 9999.
        dt.year = Math.min(value, 9999)

        dt.hasDate = true

        // Extract the month as a number in the range 1..12
        if (tokens.hasMore()) {
            tokens.skip()

            value = tokens.parseNumber(12, "Invalid month in date string")

            if (!tokens.hasMore()) {
                // Only allow a '-' to follow the month.
            } else if (tokens.currentChar() != '-') {
                throw XmpException("Invalid date string, after month", 5)
            }

            when {
                // Out-of-range months are clamped rather than rejected, e.g. 0 becomes 1.
                value < 1 -> dt.month = 1
                value > 12 -> dt.month = 12
                else -> dt.month = value
            }

            dt.hasDate = true
            if (tokens.hasMore()) {
                tokens.skip()

                value = tokens.parseNumber(31, "Invalid day in date string")

                if (!tokens.hasMore()) {
                    // Only allow a 'T' to follow the day.
                } else if (tokens.currentChar() != 'T') {
                    throw XmpException("Invalid date string, after day", 5)
                }

                when {
                    // The day is clamped to 1..31 only; it is not checked against the month
                    // length.
                    value < 1 -> dt.day = 1
                    value > 31 -> dt.day = 31
                    else -> dt.day = value
                }

                dt.hasDate = true

                if (tokens.hasMore()) {
                    // This skip consumes the 'T' that separates the date from the time.
                    tokens.skip()

                    value = tokens.parseNumber(23, "Invalid hour in date string")
                    dt.hour = Math.min(Math.abs(value), 23)

                    dt.hasTime = true

                    if (tokens.hasMore()) {
                        if (tokens.currentChar() == ':') {
                            tokens.skip()

                            value = tokens.parseNumber(59, "Invalid minute in date string")

                            if (!tokens.hasMore()) {
                                // Nothing follows the minute
                            } else if (tokens.currentChar() != ':' && tokens.currentChar() != 'Z' &&
                                tokens.currentChar() != '+' && tokens.currentChar() != '-'
                            ) {
                                throw XmpException("Invalid date string, after minute", 5)
                            }

                            dt.minute = Math.min(Math.abs(value), 59)
                            dt.hasTime = true
                        }
                        // With no seconds part, only a time zone start ('Z', '+' or '-') may
                        // follow the minutes.
                        if (tokens.hasMore()) {
                            if (tokens.hasMore() && tokens.currentChar() == ':') {
                                tokens.skip()

                                value = tokens.parseNumber(59, "Invalid whole seconds in date string")

                                if (!tokens.hasMore()) {
                                    // Nothing follows the seconds
                                } else if (tokens.currentChar() != '.' && tokens.currentChar() != 'Z' &&
                                    tokens.currentChar() != '+' && tokens.currentChar() != '-'
                                ) {
                                    throw XmpException("Invalid date string, after whole seconds", 5)
                                }

                                dt.second = Math.min(Math.abs(value), 59)
                                dt.hasTime = true

                                if (tokens.currentChar() == '.') {
                                    tokens.skip()

                                    val pos = tokens.position()
                                    value = tokens.parseNumber(999999999, "Invalid fractional seconds in date string")

                                    if (!tokens.hasMore()) {
                                        // No time zone
                                    } else if (tokens.currentChar() != 'Z' && tokens.currentChar() != '+' &&
                                        tokens.currentChar() != '-'
                                    ) {
                                        throw XmpException("Invalid date string, after fractional second", 5)
                                    }

                                    // The digit count of the fraction scales it to nanoseconds;
                                    // e.g. ".5" gives 1 digit and becomes 500000000, while 10
                                    // digits are divided by 10 once.
                                    var digits = tokens.position() - pos
                                    // Scale to nanoseconds, rounding toward zero
                                    while (digits > 9) {
                                        value /= 10
                                        --digits
                                    }
                                    while (digits < 9) {
                                        value *= 10
                                        ++digits
                                    }

                                    dt.nanoSeconds = value
                                    dt.hasTime = true
                                }
                            } else if (tokens.currentChar() != 'Z' && tokens.currentChar() != '+' &&
                                tokens.currentChar() != '-'
                            ) {
                                throw XmpException("Invalid date string, after time", 5)
                            }

                            if (tokens.hasMore()) {
                                value = 0
                                var tzHour = 0
                                var tzMinute = 0

                                // 'Z' leaves value at 0, which gives a zero UTC offset.
                                if (tokens.currentChar() == 'Z') {
                                    tokens.skip()
                                } else if (tokens.hasMore()) {
                                    val tzSign: Int
                                    if (tokens.currentChar() == '+') {
                                        tzSign = 1
                                    } else if (tokens.currentChar() == '-') {
                                        tzSign = -1
                                    } else {
                                        throw XmpException("Time zone must begin with 'Z', '+', or '-'", 5)
                                    }
                                    tokens.skip()
                                    tzHour = tokens.parseNumber(23, "Invalid time zone hour in date string")

                                    if (tokens.hasMore()) {
                                        if (tokens.currentChar() != ':') {
                                            throw XmpException("Invalid date string, after time zone hour", 5)
                                        }
                                        tokens.skip()

                                        tzMinute = tokens.parseNumber(59, "Invalid time zone minute in date string")
                                    }
                                    // The offset is in milliseconds; e.g. "+05:30" gives 5*3600000
                                    // + 30*60000 = 19800000.
                                    value = tzSign * (tzHour * 60 * 60 * 1000 + tzMinute * 60 * 1000)
                                }

                                val ev = value
                                val tzId = ""
                                dt.timeZone = SimpleTimeZone(ev, tzId)

                                dt.hasTime = true
                                dt.hasZone = true

                                // Nothing may follow the time zone.
                                if (tokens.hasMore()) {
                                    throw XmpException("Invalid date string, extra chars at end", 5)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    return dt
}

fun bindSavedItem(rowItem: View, itemData: DocumentItem, del: DocumentCallbacks?) {

    rowItem.findViewById<TextView>(R.id.saved_item_title_tv)?.apply {
        text = itemData.title
    }

    rowItem.findViewById<TextView>(R.id.saved_item_date_tv)?.apply {
        // formatDate returns "0" for a zero timestamp instead of a formatted date.
        val formattedDate = formatDate(itemData.modified!!, rowItem.context.getString(R.string.date_format_1))
        text = formattedDate
    }

    // Visibility is set in both branches, so a view bound earlier with zero pages does not stay
    // hidden.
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
        // The placeholder image is set on every bind.
        setImageResource(R.drawable.ic_pdf_place_holder)
    }

    rowItem.setOnClickListener(ClickDispatcher(itemData, rowItem))

    val shareBtn = rowItem.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)
    shareBtn?.let { shareBtn.setOnClickListener(ClickDispatcher(rowItem, itemData)) }

    val menuBtn = rowItem.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)
    menuBtn?.let { menuBtn.setOnClickListener(DialogClickListener(rowItem, itemData, del, 6)) }

}

@Throws(XmpPathException::class)
fun expandXPath(schema: String?, path: String): XmpPath {
    val expandedPath = XmpPath()
    var pos = 0

    // The root property name runs up to the first '/', '[' or '*'.
    while (pos < path.length && "/[*".indexOf(path[pos]) < 0) {
        ++pos
    }

    // A path that starts with a separator has no root name and is rejected.
    if (pos == 0) {
        throw XmpPathException("Empty initial XMPPath step", 102)
    }

    val rootProp = qualifyName(schema, path.substring(0, pos))

    val schemaReg = SchemaRegistryHolder.registry
    // The alias map is read while holding the registry lock.
    val propInfo = synchronized(schemaReg) {
        (schemaReg.aliasMap as Map<*, *>)[rootProp] as PropertyInfo?
    }

    if (propInfo == null) {
        // Add the path segment for the root property.
        // It is not an alias.
        expandedPath.add(XPathSegment(schema, Int.MIN_VALUE))
        expandedPath.add(XPathSegment(rootProp, 1))
    } else {
        // The first component is an alias to a single step path.
        val actualNS = propInfo.namespaceUri
        expandedPath.add(XPathSegment(actualNS, Int.MIN_VALUE))
        val fixedRoot = XPathSegment(qualifyName(actualNS, propInfo.name), 1)
        fixedRoot.alias = true
        fixedRoot.aliasForm = propInfo.options.bits
        expandedPath.add(fixedRoot)
        // Alias options decide whether an extra qualifier step follows the root; the 4096 check
        // takes precedence over 512.
        if (propInfo.options.hasOption(4096)) {
            val altQual = XPathSegment(
                "[?xml:lang='x-default']",
                5)
            altQual.alias = true
            altQual.aliasForm = propInfo.options.bits
            expandedPath.add(altQual)
        } else if (propInfo.options.hasOption(512)) {
            val firstQual = XPathSegment(
                "[1]",
                3)
            firstQual.alias = true
            firstQual.aliasForm = propInfo.options.bits
            expandedPath.add(firstQual)
        }
    }

    // Now continue with the rest of the input path.
    var nextStepPos: Int
    // stepEnd and fieldPos keep their values from one loop pass to the next.
    var stepEnd = 0
    var fieldPos = 0
    while (pos < path.length) {
        if (path[pos] == '/') {
            ++pos // Consume the '/'.
            if (pos >= path.length) {
                throw XmpPathException("Empty XMPPath segment", 102)
            }
        }

        if (path[pos] == '*') {
            ++pos // Consume the '*', a '[' must follow.
            if (pos >= path.length || path[pos] != '[') {
                throw XmpPathException("Missing '[' after '*'", 102)
            }
        }

        val segment: XPathSegment
        if (path[pos] != '[') {
            // A struct field: scan to the next '/', '[' or '*'.
            stepEnd = pos
            while (stepEnd < path.length && "/[*".indexOf(path[stepEnd]) < 0) {
                ++stepEnd
            }

            val stepBegin = pos
            if (stepEnd == stepBegin) {
                throw XmpPathException("Empty XMPPath segment", 102)
            }

            nextStepPos = stepEnd
            segment = XPathSegment(
                path.substring(stepBegin, stepEnd),
                1
            )
        } else {
            var indexPos = pos + 1 // Look at the character after the '['.
            if ('0' <= path[indexPos] && path[indexPos] <= '9') {
                // A numeric (decimal integer) array index.
                while (indexPos < path.length && '0' <= path[indexPos] && path[indexPos] <= '9') {
                    ++indexPos
                }
                segment = XPathSegment(null, 3)
                nextStepPos = indexPos
                indexPos = fieldPos
            } else {
                // Could be [last()] or [<qualName>="<value>"].
                var selectorEnd = indexPos
                while (selectorEnd < path.length && path[selectorEnd] != ']' && path[selectorEnd] != '=') {
                    ++selectorEnd
                }
                if (selectorEnd >= path.length) {
                    throw XmpPathException("Missing ']' or '=' for array index", 102)
                }

                if (path[selectorEnd] != ']') {
                    // A [<qualname>="<value>"] or [?<qualname>="<value>"] segment.
                    nextStepPos = selectorEnd + 1
                    val quote = path[nextStepPos]
                    if (quote != '\'' && quote != '"') {
                        throw XmpPathException("Invalid quote in array selector", 102)
                    }

                    ++nextStepPos
                    // A doubled quote inside the value is kept as a literal quote, e.g. ['it''s']
                    // scans to the last quote.
                    while (nextStepPos < path.length) {
                        if (path[nextStepPos] == quote) {
                            // A doubled quote is part of the value, a single one ends it.
                            if (nextStepPos + 1 >= path.length || path[nextStepPos + 1] != quote) {
                                break
                            }
                            ++nextStepPos
                        }

                        ++nextStepPos
                    }
                    if (nextStepPos >= path.length) {
                        throw XmpPathException("No terminating quote for array selector", 102)
                    }

                    ++nextStepPos // Move past the final quote.
                    segment = XPathSegment(null, 6)
                    // stepEnd is set to the '=' position, so checkQualifiedName below sees only
                    // the qualifier name.
                    stepEnd = selectorEnd // Save the position of the '=' for a check below.
                } else {
                    // Could be [last()] or illegal.
                    if ("[last()" == path.substring(pos, selectorEnd)) {
                        segment = XPathSegment(null, 4)
                        nextStepPos = selectorEnd
                        indexPos = fieldPos
                    } else {
                        throw XmpPathException("Invalid non-numeric array index", 102)
                    }
                }
            }

            // Check the syntax and end of the segment.

            if (nextStepPos >= path.length || path[nextStepPos] != ']') {
                throw XmpPathException("Missing ']' for array index", 102)
            }

            ++nextStepPos
            // The segment name keeps its brackets, e.g. "[3]" or "[last()]".
            segment.name = path.substring(pos, nextStepPos)

            pos = indexPos
        }

        // Check that a qualified top level name is valid.
        // Also look for the xml: namespace rule.

        if (segment.kind == 1) {
            // '@' is rewritten to '?'; xml:lang is the only name allowed with it.
            if (segment.name[0] == '@') {
                segment.name = "?" + segment.name.substring(1)
                if ("?xml:lang" != segment.name) {
                    throw XmpPathException("Only xml:lang allowed with '@'", 102)
                }
            }
            if (segment.name[0] == '?') {
                ++pos // Skip the leading '?' or '@'.
                segment.kind = 2
            }
            checkQualifiedName(path.substring(pos, stepEnd))
        } else if (segment.kind == 6) {
            if (segment.name[1] == '@') {
                segment.name = "[?" + segment.name.substring(2)
                if (!segment.name.startsWith("[?xml:lang=")) {
                    throw XmpPathException("Only xml:lang allowed with '@'", 102)
                }
            }
            if (segment.name[1] == '?') {
                ++pos
                segment.kind = 5
                checkQualifiedName(path.substring(pos, stepEnd))
            }
        }

        expandedPath.add(segment)

        // pos moves to the next step, and fieldPos keeps the start of this step for the next pass.
        val k = pos
        pos = nextStepPos
        fieldPos = k
    }

    return expandedPath
}

fun resolveAttrColor(context: Context, attr: Int, def: Int): Int {
    val value = pi_2.p(context, attr)
    val color = if (value != null) {
        // A non-zero resourceId means the attribute points to a color resource; otherwise data
        // holds the color value itself.
        if (value.resourceId != 0) {
            ColorCompat.resolveColor(context, value.resourceId)
        } else {
            value.data
        }
    } else {
        null
    }
    // def is returned only when the attribute is not found.
    return color?: def
}

fun resolveViewAttr(view:View, attr: Int ): Int {
    val context = view.context
    val value = pi_2.r(attr, view.context, view.javaClass.canonicalName)
    return if (value.resourceId != 0) {
        ColorCompat.resolveColor(context, value.resourceId)
    } else {
        value.data
    }
}

fun formatDate(date: Long, pattern: String?) : String {
    val formatter: DateFormat = SimpleDateFormat(pattern)

    /* create a new Calendar object and set the calendar time */
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    // A zero timestamp returns "0" rather than a date at the epoch.
    return if(date == 0L) "0" else formatter.format(calendar.time)
}

fun isLightColor(color: Int): Boolean =
    if (color == Color.TRANSPARENT) {
        false
    } else {
        val threadLocalXyz = ColorMath.tempArray
        // The array is reused per thread to avoid allocating on each call; a stored array of the
        // wrong size is rejected below.
        val xyz = threadLocalXyz.get() as DoubleArray? ?: DoubleArray(3).also(threadLocalXyz::set)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        if (xyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // Convert each sRGB channel to linear light, then to CIE XYZ
        var sr = red / 255.0
        // sRGB gamma is removed per channel before the XYZ transform.
        sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        var sg = green / 255.0
        sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        var sb = blue / 255.0
        sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        xyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
        xyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
        xyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
        // Only the Y (luminance) component decides the result; e.g. white gives Y=100 and is
        // light, while 0x808080 gives about 21.6 and is not.
        xyz[1] / 100 > 0.5
    }


fun launchWithDefaults(
    scope: ParentScope,
    context: BaseContextElement?,
    start: Int,
    block: Combiner,
    defaults: Int
    ): ChildCoroutine{
    var coroutineContext: CoroutineContext? = context
    var startMode = start
    // Bit 1 selects the empty context, bit 2 the default start mode
    if ((defaults and 1) != 0) {
        // Bit 1 replaces the given context even when it is not null.
        coroutineContext = EmptyContext.INSTANCE
    }
    if ((defaults and 2) != 0) {
        startMode = 1
    }
    val newContext = ig_2.a0(scope, coroutineContext)
    // Start mode 2 selects CombinedCoroutine; every other mode uses ChildCoroutine.
    val coroutine: ChildCoroutine = if (startMode == 2)
        CombinedCoroutine(newContext, block) else
        ChildCoroutine(newContext, true)
    coroutine.start(startMode, coroutine, block)
    return coroutine
}

/**
 * @param to - the color the adjusted one is composited over
 * @param alpha - factor by which the color's alpha is scaled
 * @param color - the color to be adjusted
 * */
fun applyAlpha(to: Int, alpha: Float, color: Int): Int {
    val adjAlpha = Color.alpha(color)
    // The color's own alpha is scaled and rounded before compositing; e.g. alpha 200 with factor
    // 0.5 becomes 100.
    @ColorInt val adjustedColor = ColorMath.setAlphaComponent(color, Math.round(adjAlpha * alpha))
    return ColorMath.compositeColors(adjustedColor, to)
}

fun shareFile(context: Context, documentItem: DocumentItem) {
    var uri: Uri
    val path = documentItem.path

    try {
        // The authority is the package name plus ".provider".
        uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
    } catch (e: Throwable) {
        // If getUriForFile throws (e.g. for a file outside the configured paths), the raw path is
        // parsed as a URI instead.
        uri = Uri.parse(path)
    }
    val title = context.getString(R.string.app_name) + " " + context.getString(R.string.export_as_pdf)
    pi_2.s(context, title, context.getString(R.string.share_via), arrayOf(uri), false)
}

fun showDetailsSheet(context: Context, documentItem: DocumentItem) {
    val dialog = SheetDialog(context)
    val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_details,null)
    dialog.setContentView(view)
    dialog.show()

    try {
        // This runs after show(); any failure is swallowed and the sheet keeps its default state.
        val parent = view.parent as View
        val bsb: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        bsb.I(BottomSheetBehavior.STATE_EXPANDED)
    } catch (e: Throwable) {

    }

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

    documentItem.path?.let {
        // Without a stored modified time, the file's own time is used, which File.lastModified
        // reports as 0 for a missing file.
        val lastModified = documentItem.modified ?: File(it).lastModified()
        val localDateFormat = SimpleDateFormat("MMMM dd,yyyy hh:mm ", Locale.getDefault())
        val lastModifiedDate = localDateFormat.format(Date(lastModified))

        dateView.text = lastModifiedDate
        pathView.text = it
    }?:run {
        dateView.visibility = View.GONE
        pathView.visibility = View.GONE
    }

    val deleteDialogClickListener = DismissDialogClickListener(dialog,2)
    deleteBtn.setOnClickListener(deleteDialogClickListener)
}

/*
 *  Checks that the name has a valid namespace prefix that is registered.
 */
@Throws(XmpPathException::class)
fun checkQualifiedName(str: String)
{
    val colonPos = str.indexOf(':')
    // A name with no colon, or one that begins with a colon, is rejected.
    if (colonPos <= 0) {
        throw XmpPathException("Ill-formed qualified name", 102)
    }
    val prefix = str.substring(0, colonPos)
    val schemaReg = SchemaRegistryHolder.registry

    if (!XmlChars.isValidPrefix(prefix)) {
        throw XmpPathException("Ill-formed qualified name", 102)
    }

    // The prefix must be registered in the schema registry.
    if (schemaReg.getNamespace(prefix) == null) {
        throw XmpPathException("Unknown namespace prefix for qualified name", 102)
    }
}

// Checks that the string is a well-formed XML name; an empty string passes.
@Throws(XmpPathException::class)
fun checkXmlName(str: String) {
    if (str.isEmpty() || XmlChars.isNameStartChar(str[0])) {
        for (i in 1 until str.length) {
            if (!XmlChars.isNameChar(str[i])) {
                throw XmpPathException("Bad XML name", 102)
            }
        }
    } else throw XmpPathException("Bad XML name", 102)
}

/*
 *  Qualifies the top level name of a path with the registered prefix of the schema
 *  namespace. A name that is already qualified must use that prefix.
 *  Returns the qualified name.
 */
@Throws(XmpPathException::class)
fun qualifyName(
    schemaNS: String?,
    path: String
) : String
{
    if (schemaNS == null || schemaNS.isEmpty()) {
        throw XmpPathException("Schema namespace URI is required", 101)
    }
    if (path[0] == '?' || path[0] == '@') {
        throw XmpPathException("Top level name must not be a qualifier", 102)
    }
    if (path.indexOf('/') >= 0 || path.indexOf('[') >= 0) {
        throw XmpPathException("Top level name must be simple", 102)
    }

    val schemaReg = SchemaRegistryHolder.registry
    val schemaPrefix = schemaReg.getPrefix(schemaNS)
        ?: throw XmpPathException("Unregistered schema namespace URI", 101)

    val colonPos = path.indexOf(':')
    val qualName: String
    if (colonPos < 0) {
        // The path is unqualified, prefix it with the schema's prefix.
        // Verify the simple name.
        checkXmlName(path)
        // The registered prefix includes its trailing colon, e.g. "dc:" + "title" gives
        // "dc:title".
        qualName = schemaPrefix + path
    } else {
        // The path is qualified, make sure its prefix is the schema's prefix.
        // Verify the prefix and the local name.
        checkXmlName(path.substring(0, colonPos))
        checkXmlName(path.substring(colonPos))
        // The prefix keeps its colon so it can be compared directly with the registered prefix.
        val prefix = path.substring(0, colonPos + 1)
        val regPrefix = schemaReg.getPrefix(schemaNS)
            ?: throw XmpPathException("Unknown schema namespace prefix", 101)
        if (prefix != regPrefix) throw XmpPathException(
            "Schema namespace URI and prefix mismatch", 101)
        qualName = path
    }
    return qualName
}

fun runWithContext(context: ContextElement, block: Combiner, uCont: Continuation): Any? {

    val oldContext = uCont.context
    val newContext = oldContext.let {
        if (context.fold(false, ElementCheck.ANY) as Boolean) {
            ig_2.B(it, context, false)
        } else {
            it + context
        }
    }
    // always check for cancellation
    (newContext[AppBridge.moveInstance] as ThreadHandle?)?.run {
        if (!isAlive) throw (this as HandleSupport).cause()
    }

    // If the context is unchanged, the block runs directly in a coroutine bound to the caller's
    // continuation.
    return if (newContext === oldContext) {
        val coroutine = kotlinx.coroutines.internal.r_2(uCont, newContext)
        ah_2.u(coroutine, coroutine, block)
    } else if (newContext[CoroutineIdKey.INSTANCE] == oldContext[CoroutineIdKey.INSTANCE]) {
        // just use Undispatched here
        val coroutine = ScopedCoroutine(uCont, newContext)
        val oldValue = ThreadContextHelper.updateThreadContext(newContext, null)
        try {
            ah_2.u(coroutine, coroutine, block)
        } finally {
            ThreadContextHelper.restoreThreadContext(newContext, oldValue)
        }
    } else {
        // slowest case, dispatch through the new context
        val coroutine = BlockingCoroutine(uCont, newContext)
        try {
            CoroutineLauncher.launch(
                    CoroutineFactory.interceptCoroutine(CoroutineFactory.createCoroutine(coroutine, coroutine, block)),
                    UnitValue.INSTANCE, null)
        } catch (ex: Throwable) {
            // On a launch failure, the coroutine is resumed with the exception and the exception
            // is rethrown to the caller.
            coroutine.resumeWith(ig_2.v(ex))
            throw ex
        }
        coroutine.result
    }
}

/**
 * null hashes as 0, and 0 stays 0 through the multiply and rotate steps, so null always maps to 0.
 */
fun Any?.hashOf() : Int = (this?.hashCode()?:0)
    .times(-0x3361d2af)
    .rotateLeft(15)
    .times(461845907)

/**
 * Right and bottom are the largest coordinates themselves; an empty list returns
 * left=Int.MAX_VALUE and right=Int.MIN_VALUE, which is an inverted rect.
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

fun Int.checkIndex(size: Int) = when{
    // A negative index is reported before the size is checked; a negative size throws
    // IllegalArgumentException instead.
    this < 0 || this >= size ->
        throw IndexOutOfBoundsException(
            if (this < 0) ig_2.X0("%s (%s) must not be negative", "index", this) else
                if (size < 0) throw IllegalArgumentException("negative size: $size") else
                    ig_2.X0("%s (%s) must be less than size (%s)", "index", this, size))
    else -> Unit
}

/**
 * This is true when both are the same reference or both are null.
 */
fun String?.equalsNullable(o: Any?) = if(this === o) true else this != null && this == o

val RotationSpec.rotatedPoints: List<Point>
    get() {
        // The angle is in degrees.
        val sin = Math.sin(Math.toRadians(angle))
        val cos = Math.cos(Math.toRadians(angle))
        val p1 = Point(x, y)
        // p2 lies length along the angle from p1; p3 is offset perpendicular by width; p4 closes
        // the parallelogram. For example, angle 0 at (0,0) with length 10 and width 5 gives
        // (0,0),(10,0),(10,5),(0,5).
        val p2 = Point((x + length * cos).toInt(), (y + length * sin).toInt())
        val p3 = Point((p2.x - width * sin).toInt(), (p2.y + width * cos).toInt())
        val p4 = Point(p3.x - (p2.x - p1.x), p3.y - (p2.y - p1.y))
        return listOf(p1, p2, p3, p4)
    }


fun checkRangeIndexes(startInclusive: Int, endExclusive: Int, size: Int) {
    if (startInclusive < 0 || endExclusive < startInclusive || endExclusive > size) {
        throw IndexOutOfBoundsException(
            when {
                // The start index is reported first; the ordering message appears only when both
                // indexes are in 0..size, e.g. start 5 and end 3 with size 10.
                startInclusive !in 0..size -> badIndexMessage(startInclusive, size, "start index")
                endExclusive !in 0..size -> badIndexMessage(endExclusive, size, "end index")
                else -> ig_2.X0("end index (%s) must not be less than start index (%s)",
                    endExclusive, startInclusive)
            })
    }
}

fun badIndexMessage( index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> ig_2.X0("%s (%s) must not be negative", desc, index)
        // A negative size throws only when the index is not negative.
        size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> ig_2.X0("%s (%s) must not be greater than size (%s)", desc, index, size)
}
