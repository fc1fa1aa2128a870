package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The home screen's add-options bottom sheet (MainActivity.showAddOptionsDialog sets its layout). */
class OptionsSheetDialog(context: Context) : BottomSheetDialog(context)
