/*
 * Handles taps on the file selection screen, with the mode fixed at construction deciding which
 * action runs. Mode 0 puts the checked files in name order and passes them to a mode-1
 * FileListCallback, which adds them to the merge list and checks for passwords. Mode 1 opens a
 * dialog for the merged file's name and optional password, but only when at least two files are
 * listed. Any other mode handles going back: from the merge list to a confirmation, back to the
 * merge list when searchMode is set, or clearing checks before leaving.
 */
package app.merge

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.image.pdf.converter.MergePDF.FileSelectionActivity
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pdf.scanner.docscanner.scannerapp.free.R

class FileSelectionClickListener(val activity: FileSelectionActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Sorts the selected files and hands them on to be added to the merge list
                with(activity) {
                    // Both lists are emptied first so the merge list is rebuilt from the current
                    // checks alone instead of being appended to.
                    searchResults.clear()
                    searchAdapter?.files?.clear()
                    val selectedItems = selectionAdapter?.selectedItems
                    val onComplete = FileListCallback(this, 1)
                    // sortedBy returns a new list, so clearing selectedItems next keeps the sorted
                    // copy, and the same list is then refilled in name order: [c, a, b] becomes
                    // [a, b, c].
                    val sortedList = selectedItems?.sortedBy { item -> item.name }
                    selectedItems?.clear()
                    sortedList?.let { selectedItems?.addAll(it) }
                    // A null selectedItems reaches the callback as null, which makes it do
                    // nothing.
                    onComplete.invoke(selectedItems)
                }
            }
            1 -> {
                // Asks for the name of the merged file
                with(activity) {
                    // Merging needs at least two files, so with zero or one a toast is shown and
                    // return leaves onClick.
                    if (searchResults.size <= 1) {
                        Toast.makeText(this, "Select Files To Add   ", Toast.LENGTH_SHORT).show()
                        return
                    }

                    val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle1)
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialogView = inflater.inflate(R.layout.merging_file_dialog, null)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                    // Views are looked up through the dialog only after show(), when its content,
                    // including dialogView, is in place; each lookup is nullable and later calls
                    // use ?.
                    val fileNameEdittext: EditText? = dialog.findViewById(R.id._idEdittextFileNameDialog)
                    val setPasswordText: EditText?  = dialog.findViewById(R.id.setPasswordEdittext)
                    val layoutTextInput: TextInputLayout? = dialog.findViewById(R.id.layoutTextInput)
                    val linearLayout: ConstraintLayout?  = dialog.findViewById(R.id._idConstraintSetPass)
                    val linearLayoutImage: ImageView? = dialog.findViewById(R.id._idImageViewShowPass)

                    fileNameEdittext?.requestFocus()
                    // Suggests a default name from the current time in yyyyMMdd_HHmmss form, fully
                    // selected so that typing replaces it.
                    fileNameEdittext?.setText("Merge_File_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))}")
                    fileNameEdittext?.selectAll()
                    // Assigning the array replaces any filters the field already had.
                    fileNameEdittext?.filters = arrayOf<InputFilter>(AlphanumericInputFilter())
                    val buttonCancel: Button? = dialog.findViewById(R.id._idCancelBtnFileNameDialog)
                    val buttonOk: Button? = dialog.findViewById(R.id._idOkBtnFileNameDialog)

                    linearLayout?.setOnClickListener(MultiActionClickListener(this, layoutTextInput, linearLayout, linearLayoutImage, 1))

                    buttonCancel?.setOnClickListener { dialog.dismiss() }

                    // The OK listener receives the name and password fields and the dialog, so it
                    // can read both inputs and close the dialog itself.
                    buttonOk?.setOnClickListener(MultiActionClickListener(fileNameEdittext, setPasswordText, this, dialog, 2))
                }
            }
            else -> {
                // Backs out of the current mode, or closes the screen when there is nothing to undo
                with(activity) {
                    if (!normalMode) {
                        // With normalMode false the screen shows the merge list, so going back
                        // calls showDeleteConfirmation, whose mode-2 callback shows the selection
                        // list if invoked with true.
                        showDeleteConfirmation(FileListCallback(this, 2))
                    } else {
                        if (searchMode) {
                            // Same steps as FileListCallback mode 0, used here to return to the
                            // merge list.
                            searchAdapter?.files = searchResults
                            searchAdapter?.refresh()
                            emptyRecyclerView?.visibility = View.VISIBLE
                            recyclerView?.visibility = View.GONE
                            continueButton?.visibility = View.GONE
                            mergeButton?.visibility = View.VISIBLE
                            normalMode = false
                            searchMode = false
                            toolbar?.title = getString(R.string.merge_pdf)
                            toolbar?.getMenu()?.findItem(R.id.addFilesMenu)?.setVisible(true)
                            toolbar?.getMenu()?.findItem(R.id.addImages)?.setVisible(false)
                        } else {
                            val selectedCount = selectionAdapter!!.getSelectedCount()
                            // A back press with items checked clears them first; only a back press
                            // with nothing checked finishes the activity.
                            if (selectedCount > 0) {
                                selectionAdapter?.let {
                                    it.selectedItems.clear()
                                    it.checkedStates.clear()
                                    it.listener?.setViewVisible(false)
                                    it.refresh()
                                }
                                toolbar?.title = ""
                            } else {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
