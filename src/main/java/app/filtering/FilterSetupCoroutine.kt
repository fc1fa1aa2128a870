package app.filtering

import kotlin.coroutines.Continuation
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

/** ShareFilePrepareCoroutine as FilterSetupTask starts it. */
class FilterSetupCoroutine(activity: FilterActivity, continuation: Continuation<*>?) : ShareFilePrepareCoroutine(activity)
