package app.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.folder.FolderFragment
import pdf.scanner.docscanner.scannerapp.free.R

/** Folder screens inside FolderActivity: each opened folder is a FolderFragment on the back stack. */
object FolderUtils {
    @JvmStatic
    fun showFolder(activity: AppCompatActivity, folderId: Int) {
        val fragment = FolderFragment()
        fragment.arguments = Bundle().apply { putInt("CURRENT_FRAG_FOLDER_KEY", folderId) }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.folderFragmentContainer, fragment)
            .addToBackStack(folderId.toString())
            .commit()
    }
}

/** Opens a subfolder inside the folder screen. */
object FolderNavigator {
    @JvmStatic
    fun openFolder(activity: AppCompatActivity, folderId: Int) = FolderUtils.showFolder(activity, folderId)
}
