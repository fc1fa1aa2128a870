/*
 * Handles taps on home-screen menu entries, with one listener per entry whose fixed index picks
 * the action in onClick. Indices 0 to 8 each start one flow from the fragment's host activity:
 * MovePageActivity, dispatcher action 3, the import flow, the scanner in passport, ID card or OCR
 * mode, ScannerActivity, the file picker or the sort dialog. Any other index opens the premium
 * flow. The scanner modes set MainActivity.selectionMode first and only then call openScanner, and
 * that order must be kept.
 */
package app.actions

import android.content.Intent
import android.view.View
import app.camera.actions.DocumentType
import app.ui.documents.FunctionDispatcher
import app.logging.Logger2
import app.navigation.AppBridge
import pdf.scanner.docscanner.scannerapp.free.launchAction
import pdf.scanner.docscanner.scannerapp.free.showSortDialog
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity
import java.io.Serializable

class MainMenuClickListener(
    private val fragment: HomeFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, MovePageActivity::class.java)
                // The extra is put explicitly as a null Serializable, so MovePageActivity receives
                // the key with no old image attached.
                intent.putExtra("OLD_IMAGE_KEY", null as Serializable?)
                activity.startActivity(intent)
            }

            1 -> {
                // Most branches use a hard cast, so a host that is not MainActivity, or a detached
                // fragment with a null activity, throws here; branches 2 and 7 use a safe cast and
                // do nothing instead.
                val mainActivity = fragment.activity as MainActivity
                launchAction(mainActivity, FunctionDispatcher(mainActivity, 3))
            }

            2 -> {
                Logger2.log()
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.let {
                    // The launchers come from the MainActivity instance, so the import flow
                    // reports back to that activity.
                    AppBridge.launchImportWithDefaults(
                        mainActivity,
                        null,
                        it.scanLauncher,
                        it.mediaLauncher,
                        null,
                        38
                    )
                }
            }

            3 -> {
                Logger2.log()
                val mainActivity = fragment.activity as MainActivity
                mainActivity.selectionMode = DocumentType.PASSPORT
                MainActivity.openScanner(mainActivity)
            }

            4 -> {
                Logger2.log()
                val mainActivity = fragment.activity as MainActivity
                val intent2 = Intent(mainActivity, ScannerActivity::class.java)
                mainActivity.startActivity(intent2)
            }

            5 -> {
                Logger2.log()
                val mainActivity = fragment.activity as MainActivity
                mainActivity.selectionMode = DocumentType.IDCARD
                MainActivity.openScanner(mainActivity)
            }

            6 -> {
                val mainActivity = fragment.activity as MainActivity
                mainActivity.selectionMode = DocumentType.OCR
                MainActivity.openScanner(mainActivity)
            }

            7 -> {
                (fragment.activity as? MainActivity)?.let {
                    // The activity is only checked for being a MainActivity; the picker itself is
                    // opened through the fragment.
                    fragment.openFilePicker()
                }
            }

            8 -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                // The fragment's simple class name goes to the dialog, and a FunctionDispatcher
                // built with the fragment and code 2 is passed as its callback.
                showSortDialog(
                    mainActivity,
                    HomeFragment::class.java.simpleName,
                    FunctionDispatcher(
                        fragment,
                        2
                    )
                )
            }

            else -> {
                AppBridge.launchPremiumWithDefaults(
                    fragment.requireActivity(),
                    null,
                    null,
                    14
                )
            }
        }
    }
}
