package app.folder

import android.view.View
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity

/** The move screen's cancel button: leaves without picking a folder. */
class FolderNavClickListener(private val activity: FolderActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
