/*
 * Dispatches activity and permission results for the main screen by caseIndex, which fixes both
 * what an instance does and its output type. Cases 0, 1, 3 and 4 receive an ActivityResult, case 2
 * a permission Boolean, and any other index a list of URIs. The results lead to opening the
 * scanner, the import screen or a permission prompt, or to a background import of the picked URIs.
 * The class also handles bottom navigation taps by switching the main pager or opening the history
 * file picker.
 */
package app.pdfimport

import android.app.Activity
import android.content.ContentValues.TAG
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.actions.HistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.util.PrefsUtils
import app.util.ScannerHelpers
import app.navigation.AppBridge
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import ui.ImageLog

class MainActivityCallback<O>(
    private val activity: MainActivity,
    private val caseIndex: Int,
) : ActivityResultCallback<O>, BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onActivityResult(output: O) {
        when (caseIndex) {
            0 -> {
                (output as ActivityResult).let { result ->
                    if (result.resultCode != Activity.RESULT_OK) return

                    // Open the scanner
                    ImageLog.log()
                    PrefsUtils.setFlag(activity, true)
                    activity.openScanner()
                    AppBridge.openCropping(activity, 0, null, null, false, null, null)
                }
            }

            1 -> {
                ImageLog.log()
                (output as ActivityResult).let {
                    // Import opens only if storage access is held once the returned screen closes.
                    if (!ScannerHelpers.hasStoragePermission(activity)) return
                    AppBridge.openImport(activity, null, activity.importLauncher, null, null)
                }
            }

            2 -> {
                if (!(output as Boolean)) {
                    val permissionToCheck =
                        if (isTiramisu) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    // True means the user declined but may still be asked, so an explanation comes
                    // before asking again; false is treated as a lasting denial and leads to the
                    // settings screen.
                    if (activity.shouldShowRequestPermissionRationale(permissionToCheck)) {
                        requestStoragePermissionRationale(
                            activity,
                            activity.permissionLauncher,
                            if (!isTiramisu) android.Manifest.permission.WRITE_EXTERNAL_STORAGE else android.Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } else {
                        requestStoragePermissionDenied(activity, activity.settingsLauncher)
                    }
                } else {
                    AppBridge.openImport(activity, null, activity.importLauncher, null, null)
                }
            }

            3 -> {
                (output as ActivityResult).let {
                    activity.openScanner()
                }
            }

            4 -> {
                ImageLog.log()
                (output as ActivityResult).let {
                    (activity.applicationContext as AppDelegate).pendingAction?.invoke()
                    (activity.applicationContext as AppDelegate).pendingAction = null
                }
            }

            else -> {
                output as List<Uri>
                output.size
                ImageLog.log()
                // Tied to the activity's lifecycle scope, so the import is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(
                    block = UriImportTask(output, activity)
                )

            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Log.e(TAG, "Main1 onNavigationItemSelected: item change")
        when (item.itemId) {
            R.id.homeID -> {
                Log.e(TAG, "Main onNavigationItemSelected: home")
                activity.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0)
                return true
            }

            R.id.historyID -> {

                Log.e(TAG, "Main onNaviga.findItem(R.id.)tionItemSelected: history")
                // Searches the newest fragments first; if no HistoryFragment is attached, the tap
                // is accepted and nothing else happens.
                val historyFragment =
                    activity.supportFragmentManager.fragments.reversed()
                        .firstOrNull { it is HistoryFragment } as? HistoryFragment
                historyFragment?.openFilePicker()
                return true
            }

            else -> {
                // Every item returns true, so the navigation bar always shows the tapped item as
                // selected.
                return true
            }
        }
    }
}
