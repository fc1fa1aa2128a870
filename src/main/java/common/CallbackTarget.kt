package common

/** A Glide target that hands the loaded bitmap to a callback. */
typealias CallbackTarget = app.pdfimport.BitmapLoadTarget
