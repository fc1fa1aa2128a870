package app.util

/** A sheet row: runs its action, then closes the sheet (app.pdfimport.BottomSheetClickListener). */
typealias DialogActionListener = app.pdfimport.BottomSheetClickListener

/** The sheet's dismiss listener (app.pdfimport.DismissListener). */
typealias DialogDismissListener = app.pdfimport.DismissListener
