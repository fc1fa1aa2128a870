package app.options

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.x3_2
import app.callbacks.ActionCallback
import app.docs.DocResult
import app.pdfimport.PageRegistry
import app.util.DocumentActions
import e.a_2
import e.b_2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import ui.Logger2

class OptionsActivityCallback(val activity: OptionsActivity, val type: Int) : x3_2,
    b_2<a_2> {
    /**
     * Every menu item is reported as handled, but only optionDone navigates back.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.optionDone) {
            activity.onBackPressed()
        }
        return true
    }

    override fun b(result: a_2) {
        when(type){
            1->{
                Log.e("","Return from Creating File")
                // Any result code other than RESULT_OK does nothing here.
                if (result.T == Activity.RESULT_OK) {
                    val docResult: DocResult? = activity.docResult
                    // A null docResult also takes this branch, so createDocument can receive null.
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
                        // With an existing path, that file is copied to the returned data URI. If
                        // there is no data, nothing is copied.
                        result.U?.data?.let {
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
                // The closed callback is invoked and then cleared, so one assignment fires at most
                // once.
                Logger2.log()
                (activity.applicationContext as AppDelegate).closedCallback?.invoke()
                (activity.applicationContext as AppDelegate).closedCallback = null
            }
        }

    }
}
