package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.content.Context
import android.net.Uri

/** The share chooser for saved files (pi_2.s) under the name the documents list uses. */
object ShareHelper {
    @JvmStatic
    fun shareFiles(context: Context, note: String?, title: String?, vararg attachments: Uri, isText: Boolean?) =
        pi_2.s(context, note, title, *attachments, isImage = isText)
}
