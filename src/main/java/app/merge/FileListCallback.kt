/*
 * Acts as a callback for the file selection screen, where the mode fixed at construction decides
 * what its single argument means. Modes 0, 2 and 4 take a Boolean and, when it is true, switch the
 * activity between the merge list and the selection list. Switching sets view visibility, the
 * toolbar title and menu items, and the normalMode and searchMode flags. Modes 1 and 3 take a list
 * of files. Mode 1 appends them to the merge list, runs a password prompt and then finishes
 * through a new mode-0 callback, while mode 3 adds them to the selection list and moves the chosen
 * file to the front.
 */
package app.merge

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.o1_2
import com.image.pdf.converter.MergePDF.FileSelectionActivity
import androidx.appcompat.app.AlertDialog
import app.functions.Mapper
import kotlin.jvm.internal.Ref
import pdf.scanner.docscanner.scannerapp.free.R

class FileListCallback(val activity: FileSelectionActivity, val mode: Int) : Mapper {

        /**
         * Returns whatever invoke returns, which is Unit, so callers using the Mapper form get no
         * value back.
         */
        override fun apply(value: Any?): Any? = invoke(value)


        @Suppress("UNCHECKED_CAST")
        override fun invoke(t: Any?) {
            // Any mode above 4 is treated like the Boolean modes; an argument of the wrong type
            // throws at the cast, while modes 1 and 3 accept null and then do nothing.
            when (mode) {
                0, 2, 4 -> setModeVisibility(t as Boolean)
                1, 3 -> handleFetchedFiles(t as ArrayList<PdfFileItem>?)
                else -> {
                    val shouldShow = t as Boolean
                    setModeVisibility(shouldShow)
                }
            }
        }

        /**
         * Does nothing when visible is false. Only mode 0 has its own branch; mode 2 and every
         * other value run the same steps that show the selection list.
         */
        fun setModeVisibility(visible: Boolean): Unit = when (mode) {
            0 -> {
                if (visible) with(activity) {
                    // Mode 0 gives the accumulated searchResults to searchAdapter and clears both
                    // flags, so the back handler in FileSelectionClickListener later takes its
                    // !normalMode path.
                    searchAdapter?.files = (searchResults)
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
                } else Unit
            }

            2 -> if (visible) with(activity) {
                emptyRecyclerView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                continueButton?.visibility = View.VISIBLE
                mergeButton?.visibility = View.GONE

                // selectionAdapter must be non-null here, because !! throws otherwise. With 3
                // items checked the title reads "3 " plus the item_selcted string; with none it is
                // blank.
                val countItemsSelected = selectionAdapter!!.getSelectedCount()
                if (countItemsSelected == 0) {
                    toolbar?.title = ""
                } else {
                    toolbar?.title = countItemsSelected.toString() + " " + getString(R.string.item_selcted)
                }

                toolbar?.getMenu()?.findItem(R.id.addFilesMenu)?.setVisible(false)
                toolbar?.getMenu()?.findItem(R.id.addImages)?.setVisible(true)
                // Setting normalMode sends the next back press to clearing the selection or
                // leaving, instead of the !normalMode path.
                normalMode = true
            } else Unit

            else -> if (visible) with(activity) {
                // Same steps as mode 2, reached by mode 4 and any other value.
                emptyRecyclerView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                continueButton?.visibility = View.VISIBLE
                mergeButton?.visibility = View.GONE

                val countItemsSelected = selectionAdapter!!.getSelectedCount()
                if (countItemsSelected == 0) {
                    toolbar?.title = ""
                } else {
                    toolbar?.title = countItemsSelected.toString() + " " + getString(R.string.item_selcted)
                }

                toolbar?.getMenu()?.findItem(R.id.addFilesMenu)?.setVisible(false)
                toolbar?.getMenu()?.findItem(R.id.addImages)?.setVisible(true)
                normalMode = true
            } else Unit
        }

    fun handleFetchedFiles(fetchedFiles: ArrayList<PdfFileItem>?) {
        // Mode 1 feeds the merge list and any other mode feeds the selection list; a null list
        // does nothing in either branch.
        when (mode) {
            1 -> {
                fetchedFiles?.let {
                    // New files are appended, so earlier picks stay and the password scan below
                    // covers all of searchResults, not only this batch.
                    activity.searchResults.addAll(it)
                    val files = activity.searchResults

                    // This mode-0 callback is what finally shows the merge list, either through
                    // the dialog's listeners or directly below when no file is protected.
                    val onFinished = FileListCallback(activity, 0)
                    // Both refs are handed to the dialog listeners, so they and the check after
                    // the loop share one value rather than separate copies.
                    val handled = Ref.BooleanRef()
                    val unlockedCount = Ref.IntRef()
                    val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_remove_password, null)
                    val editText = view.findViewById<EditText>(R.id.setPasswordEdittext)
                    val cancelButton = view.findViewById<TextView>(R.id.cancel_ID)
                    val okButton = view.findViewById<TextView>(R.id.ok_ID)
                    val heading = view.findViewById<TextView?>(R.id.clear_all_heading)
                    val invalidText = view.findViewById<TextView>(R.id.invalidPass)
                    val heading1 = view.findViewById<TextView?>(R.id.clear_all_heading1)
                    val parent = view.findViewById<ConstraintLayout>(R.id.idPasswordParent)
                    val processing = view.findViewById<ConstraintLayout?>(R.id.idProcessingAnim)
                    val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle1)
                    builder.setView(view)
                    builder.setCancelable(false)
                    val mAlertDialog = builder.create()
                    // Keeps the keyboard up and resizes the dialog so the password field stays
                    // above it.
                    mAlertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    editText.requestFocus()
                    heading?.setText(R.string.enterPass)
                    cancelButton.setOnClickListener(MultiActionClickListener(invalidText, handled, onFinished, mAlertDialog, 0))
                    val passwordClickListener = PasswordDialogClickListener(editText, invalidText, heading1, mAlertDialog, activity, files, onFinished, handled, unlockedCount)
                    okButton.setOnClickListener(passwordClickListener)
                    // Shows the dialog for the first protected file and counts the files before it that need no password
                    for (document in files) {
                        if (!document.checkPassword(document.path, null)) {
                            unlockedCount.element++
                            continue
                        }
                        // Only the first protected file opens the dialog here; the OK listener is
                        // given the whole list and the shared count to carry on from.
                        heading1?.setText(o1_2.i(activity.getString(R.string.password_heading)).append(document.name).toString())
                        mAlertDialog.show()
                        break
                    }
                    // With [A open, B protected, C] the count stops at 1, the dialog stays open
                    // and nothing runs here. With every file open, or an empty list, the count
                    // equals the size and mode 0 runs at once.
                    if (!handled.element && unlockedCount.element == files.size) {
                        mAlertDialog.dismiss()
                        onFinished.invoke(true)
                    }
                }
            }
            else -> {
                fetchedFiles?.let { files ->
                    with(activity) {
                        Log.e("TAG", "fetchAllFiles: " + files.size + "--->" + fileItem?.path.toString())
                        runCatching {
                            selectedFiles.addAll(files)
                            // first throws when no file's name equals selectedFileName;
                            // runCatching then drops the rest of the block, leaving the files
                            // appended but not reordered and the adapter untouched.
                            fileItem = selectedFiles.first { it.name == selectedFileName }
                            // The match is inserted at index 0, and distinctBy keeps the first
                            // item of each path, so it moves to the front. For example, [A,B,C]
                            // with B selected becomes [B,A,B,C] and then [B,A,C].
                            fileItem?.let { selectedFiles.add(0, it) }
                            selectedFiles = selectedFiles.distinctBy { it.path } as ArrayList<PdfFileItem>
                            (recyclerView?.adapter as FileListAdapter2).files = selectedFiles
                            (recyclerView?.adapter as FileListAdapter2).refresh()
                            (recyclerView?.adapter as FileListAdapter2).checkedStates.put(0, true)
                            if (fileItem != null) {
                                (recyclerView?.adapter as FileListAdapter2).selectedItems.add(fileItem!!)
                            }
                        }
                        // This count comes from selectionAdapter, not from the cast adapter above,
                        // and needs it to be non-null.
                        val selectedCount = selectionAdapter!!.getSelectedCount()
                        if (selectedCount == 0) {
                            toolbar?.title = ""
                        } else {
                            toolbar?.title = selectedCount.toString() + " " + getString(R.string.item_selcted)
                        }
                        // Runs whether or not the block above succeeded, so the loading dialog is
                        // hidden whenever a non-null list arrives.
                        showLoadingDialog(false, loadingDialog)
                    }
                }
            }
        }
    }
}
