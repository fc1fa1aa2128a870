/*
 * Handles the options screen's toolbar clicks and its activity results, with the type given at
 * construction choosing which result branch runs. Type 1 handles the return from creating a file:
 * on success it either builds a new document from the registered pages or copies the existing
 * document's file to the Uri the result returned. Any other type runs the application's pending
 * closed callback and then clears it.
 */
package app.options

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.callbacks.ActionCallback
import app.docs.DocResult
import app.pdfimport.PageRegistry
import app.util.DocumentActions
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import ui.Logger2

class OptionsActivityCallback(val activity: OptionsActivity, val type: Int) : Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<ActivityResult> {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Only the Done item closes the screen, but every click is reported as handled by
        // returning true.
        if (menuItem.itemId == R.id.optionDone) {
            activity.onBackPressed()
        }
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        when(type){
            1->{
                Log.e("","Return from Creating File")
                if (result.resultCode == Activity.RESULT_OK) {
                    val docResult: DocResult? = activity.docResult
                    // This is true when docResult is null as well as when its path is null or
                    // empty, so a missing result also goes to createDocument.
                    if (docResult?.path.isNullOrEmpty()) {
                        DocumentActions.createDocument(
                            activity,
                            docResult,
                            PageRegistry.pages,
                            activity.itemViewModel ,
                            false,
                            null,
                            ActionCallback(result, 10, activity)
                        )
                    } else {
                        // With no Uri in the result data, nothing is copied.
                        result.data?.data?.let {
                            copyFileWithDefaults(
                                activity,
                                Uri.parse(activity.docResult?.path),
                                it
                            )

                        }
                    }
                }
            }
            else ->{
                // Clearing the callback right after invoking it means a stored callback runs once.
                Logger2.log()
                (activity.applicationContext as AppDelegate).closedCallback?.invoke()
                (activity.applicationContext as AppDelegate).closedCallback = null
            }
        }

    }
}
