package app.dialog

/** The group screen's more-options sheet. */
typealias MenuDialog = com.google.android.material.bottomsheet.BottomSheetDialog
