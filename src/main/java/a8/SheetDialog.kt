package a8

import com.google.android.material.bottomsheet.BottomSheetDialog

/** Material's BottomSheetDialog under the name the rating sheet checks its dialog against. */
typealias SheetDialog = BottomSheetDialog

/** Makes sure the sheet's container and behavior exist (getBehavior builds them on first use). */
fun BottomSheetDialog.ensureBehavior() {
    behavior
}
