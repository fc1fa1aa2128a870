@file:JvmName("Names")

package s0

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A default document name: the prefix followed by the time, e.g. "ImportedFile_20240131_142501". */
fun formatName(prefix: String, timestamp: Long): String =
    prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(timestamp))
