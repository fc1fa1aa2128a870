package app.folder

import android.view.View
import app.navigation.xg_2
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity

/**
 * Mode 0 is the folder screen's gallery button: it opens the import screen through the
 * fragment's image launcher, whose result crops the pages into this folder. Any other mode is a toolbar tap that goes back.
 */
class FolderActionClickListener(val fragment: FolderFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = fragment.activity as? FolderActivity ?: return
                xg_2.c0(activity, null, fragment.pickImageLauncher, null, null, 54)
            }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
