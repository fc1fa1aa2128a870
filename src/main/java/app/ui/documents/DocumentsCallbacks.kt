/*
 * Handles three kinds of events for a DocumentsFragment: toolbar menu clicks, new document lists
 * from an observed source, and the result of an activity launched to create a file. onChanged
 * copies the incoming list into the fragment's selectedDocs, sorts it with the order saved in
 * preferences, and hands it to the adapter; the sort dialog path re-sorts and resends the same
 * list with a newly chosen order. onActivityResult copies the fragment's selectedFileUri to the
 * returned uri, so that field must be set before the launch.
 */
package app.ui.documents

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.dispatch.DispatchRunnable
import app.model.DocumentItem
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import pdf.scanner.docscanner.scannerapp.free.showSortDialog
import pdf.scanner.docscanner.scannerapp.free.slideAnimationBundle
import ui.Logger2

class DocumentsCallbacks(private val fragment: DocumentsFragment) : ActivityResultCallback<ActivityResult>,
    Observer<ArrayList<DocumentItem>>, Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The sort dialog's callback sorts selectedDocs in place and then refreshes the adapter
        // with the same list.
        if (item.itemId == R.id.main_premium_menu) {
            showSortDialog(
                (fragment.requireActivity() as MainActivity),
                "DocumentsFragment"
            ) { sortBy: Int, ascDsc: Int ->
                fragment.sortDocuments(sortBy, ascDsc, fragment.selectedDocs)
                fragment.adapter?.setItems(fragment.selectedDocs as List<Any>)
            }
        } else if (item.itemId == R.id.main_more_menu) {
            (fragment.requireActivity() as MainActivity).showAddOptionsDialog(true)
        } else if (item.itemId == R.id.main_search_menu) {
            val activity: Activity = (fragment.requireActivity() as MainActivity)
            activity.startActivity(
                Intent(activity, SearchActivity::class.java),
                slideAnimationBundle(activity)
            )
        }
        // Reports every click as handled, including ids matched by none of the branches.
        return true
    }

    override fun onChanged(pdfFiles: ArrayList<DocumentItem>) {
        Logger2.log()
        // Refills the fragment's existing list instance rather than keeping a reference to
        // pdfFiles.
        fragment.selectedDocs.clear()
        fragment.selectedDocs.addAll(pdfFiles)
        // Sort the list with the saved sort order
        val sortBy = fragment.activity?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
                .getInt("DocumentsFragmentprefSortByKey", 0)
        }
        val ascDsc = fragment.activity?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
                .getInt("DocumentsFragmentprefSortAscDscKey", 4)
        }
        fragment.sortDocuments(sortBy ?: 0, ascDsc ?: 4, fragment.selectedDocs)
        fragment.selectedDocs = fragment.selectedDocs
        fragment.adapter?.setItems(fragment.selectedDocs as List<Any>) // Set new list
        // Sorting and the adapter update still happen for an empty list; the runnable with code 7
        // is posted only for that case.
        if (pdfFiles.isEmpty()) {
            fragment.activity?.runOnUiThread(DispatchRunnable(fragment, 7))

        }
    }

    override fun onActivityResult(result: ActivityResult) {
        Log.e("", "Return from Creating File")
        if (result.resultCode == Activity.RESULT_OK) {
            // A result other than RESULT_OK, a missing result intent or uri, or a null
            // selectedFileUri each end the method without copying.
            val uri =
                result.data?.data
                    ?: return // Meaning no file was opened request
            val selectedFile = fragment.selectedFileUri
                ?: return // Meaning no file was selected to be copied
            fragment.requireActivity().copyFileWithDefaults(
                source = selectedFile,
                destination = uri
            )
        }
    }
}
