package app.util2

import androidx.appcompat.app.AlertDialog

/** The progress dialog's builder, under the name the sign screen's save step uses. */
typealias EncoderBuilder = AlertDialog.Builder
