package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.folder.FolderFragment
import pdf.scanner.docscanner.scannerapp.free.R

/** Opens a folder inside FolderActivity: a FolderFragment for it goes on the back stack. */
object FolderNavigator {
    @JvmStatic
    fun openFolder(activity: AppCompatActivity, folderId: Int) {
        val fragment = FolderFragment()
        fragment.arguments = bundleOf("CURRENT_FRAG_FOLDER_KEY" to folderId)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.folderContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
