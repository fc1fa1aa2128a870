package a8

/** Material's BottomSheetDialogFragment under the name the rating sheet extends. */
typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
