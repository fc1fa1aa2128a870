/*
 * Handles activity results, updates to the observed document list and toolbar menu clicks for a
 * GroupActivity in one class. All three share activity.docResult: onChanged replaces it with the
 * first document of each non-empty list. The result and menu paths read its path. When the path is
 * null or empty they call DocumentActions.ensureDocument; otherwise they act on the existing file.
 * The constructor's kind only steers onActivityResult. The menu opens PDF handling, a document
 * options dialog or the signing screen.
 */
package app.grouping

import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.material.appbar.MaterialToolbar
import app.callbacks.ActionCallback
import app.dialog.MenuDialog
import app.docs.DocResult
import app.navigation.AppBridge
import app.util.DialogActionListener
import app.util.DialogDismissListener
import app.util.DocumentActions
import app.pdfimport.PageRegistry
import app.util.ScanUtils
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import ui.Logger2

/**
 * The same class can be registered for several results; kind fixes at construction which branch of
 * onActivityResult runs, and the other two callbacks ignore it.
 */
class GroupActionHandler(private val activity: GroupActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, Observer<List<DocResult>>, Toolbar.OnMenuItemClickListener {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                Logger2.log()
                // Runs and clears the pending callback kept on the application
                val app = activity.applicationContext as AppDelegate
                // The safe call skips the call when nothing is pending, and clearing it afterwards
                // means a later kind-0 result finds null and runs nothing twice.
                app.valueSupplier?.invoke()
                (activity.applicationContext as AppDelegate).valueSupplier = null
            }

            else -> {
                Log.e("", "Return from Creating File")
                // -1 is Activity.RESULT_OK, so a cancelled or failed request leaves the document
                // and files untouched.
                if (result.resultCode == -1) {
                    // Without a stored path the document is first built from PageRegistry.pages,
                    // and this result is passed on inside an ActionCallback instead of being used
                    // here.
                    if (activity.docResult.path.isNullOrEmpty()) {
                        DocumentActions.ensureDocument(
                            activity,
                            activity.docResult,
                            PageRegistry.pages,
                            activity.viewModel,
                            false,
                            null,
                            ActionCallback(result, 8, activity),
                            48,
                        )
                    } else {
                        // An OK result whose intent or intent Uri is null copies nothing and
                        // reports nothing.
                        val intent = result.data
                        if (intent != null) {
                            val data = intent.data
                            if (data != null) {
                                // The stored path is parsed as a Uri and handed to
                                // copyFileWithDefaults together with the Uri from the returned
                                // intent.
                                val uri = Uri.parse(activity.docResult.path)
                                copyFileWithDefaults(
                                    activity,
                                    uri,
                                    data,
                                    null,
                                    8
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list leaves docResult and the toolbar title unchanged; in a longer list only
     * element 0 is used, so with three documents the other two are ignored.
     */
    override fun onChanged(t: List<DocResult>) {
        t.size
        Logger2.log()
        if (t.size != 0) {
            activity.docResult = t[0]
            activity.docResult
            activity.docResult
            Logger2.log()
            // The title is set only when the layout holds this toolbar; a missing view is skipped
            // rather than throwing.
            val toolbar: Toolbar? = activity.findViewById<MaterialToolbar>(R.id.groupTopAppBar)
            if (toolbar != null) {
                toolbar.title = activity.docResult.title
            }
        }
    }

    /**
     * Returns true for every item, including ids not matched below, so the toolbar treats each
     * click as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.group_pdf_menu -> {
                // PDF
                activity.docResult
                Logger2.log()
                // Same split as onActivityResult: no path means ensureDocument runs with true and
                // a GroupCallback, while an existing path is passed straight to pi_2.k with the
                // current docResult.
                if (activity.docResult.path.isNullOrEmpty()) {
                    DocumentActions.ensureDocument(
                        activity,
                        activity.docResult,
                        PageRegistry.pages,
                        activity.viewModel,
                        true,
                        null,
                        GroupCallback(activity, 1),
                        48,
                    )
                } else {

                    activity.docResult
                    activity.docResult
                    Logger2.log()

                    pi_2.k(
                        activity,
                        activity.docResult.path.toString(),
                        activity.docResult,
                        null,
                        4
                    )
                }
            }

            R.id.group_more_options_menu -> {
                // More Options
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ).toString()
                activity.getString(R.string.app_name)


                val docResult =
                    activity.docResult
                val act = activity

                // Four FileOption actions with codes 0 to 3 are built here and attached to the
                // import, batch edit, rename and PDF setting rows below.
                val importAction =
                    FileOption(act, 0)

                val exportAction =
                    FileOption(act, 1)

                val renameAction =
                    FileOption(act, 2)

                val pdfAction =
                    FileOption(act, 3)


                val dias =
                    MenuDialog(activity)
                // The layout must be set before the findViewById calls below, or every lookup
                // returns null and the safe calls skip all rows.
                dias.setContentView(R.layout.group_act_menu_dialog_layout)



                val dg_import_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuImportID)
                val dg_save_gallery_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuSaveToGalleryID)
                val dg_batch_edit_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuBatchEditID)
                val dg_select_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuSelectID)
                val dg_doc_edit_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuRenameID)
                val dg_doc_pdf_setting =
                    dias.findViewById<LinearLayout>(R.id.groupMenuPdfSettingID)
                val dg_manual_sort_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuManualSortingID)
                val dg_sorting_id =
                    dias.findViewById<LinearLayout>(R.id.groupMenuSortID)
                val dialogTitleName =
                    dias.findViewById<TextView>(R.id.dialog_title_name)
                // The dialog header repeats the current document's title and its timestamp
                // formatted with the app's date_format string.
                dialogTitleName?.text = docResult.title

                val dialogTitleDate =
                    dias.findViewById<TextView>(R.id.dialog_title_date)
                dialogTitleDate?.text = ScanUtils.formatDate(
                    docResult.timestamp,
                    activity.getString(R.string.date_format)
                )


                // Four rows are shown and four hidden; the hidden rows still get listeners, with a
                // null action.
                dg_import_id?.setVisibility(View.VISIBLE)
                dg_save_gallery_id?.setVisibility(View.GONE)
                dg_batch_edit_id?.setVisibility(View.VISIBLE)
                dg_select_id?.setVisibility(View.GONE)
                dg_doc_edit_id?.setVisibility(View.VISIBLE)
                dg_doc_pdf_setting?.setVisibility(View.VISIBLE)
                dg_manual_sort_id?.setVisibility(View.GONE)
                dg_sorting_id?.setVisibility(View.GONE)

                // Each row gets its own listener code from 17 to 24 together with the dialog.
                dg_import_id?.setOnClickListener(DialogActionListener(importAction, dias, 17))
                dg_save_gallery_id?.setOnClickListener(DialogActionListener(null, dias, 18))
                dg_batch_edit_id?.setOnClickListener(DialogActionListener(exportAction, dias, 19))

                dg_select_id?.setOnClickListener(DialogActionListener(null, dias, 20))
                dg_doc_edit_id?.setOnClickListener(DialogActionListener(renameAction, dias, 21))
                dg_doc_pdf_setting?.setOnClickListener(DialogActionListener(pdfAction, dias, 22))
                dg_manual_sort_id?.setOnClickListener(DialogActionListener(null, dias, 23))
                dg_sorting_id?.setOnClickListener(DialogActionListener(null, dias, 24))
                dias.setOnDismissListener(DialogDismissListener(6))
                dias.show()

            }

            R.id.group_sign_menu -> {

                // Sign

                PageRegistry.pages.size


                Logger2.log()
                // Unlike the PDF branch, signing does not look at docResult.path; it passes the
                // document id widened to Long.
                AppBridge.launchSignActivity(
                    activity,
                    activity.docResult.id.toLong(),
                    null,
                    null,
                    60
                )
            }
        }

        return true
    }
}
