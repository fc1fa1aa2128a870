package x8

import android.content.Context

/** The context the in-app review manager is built on. */
class ReviewContextWrapper(val context: Context)
