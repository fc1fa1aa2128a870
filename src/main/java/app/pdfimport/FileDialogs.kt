/*
 * Builds the app's file dialogs on one context: a centred save-as/rename dialog, two bottom-sheet
 * file menus and a share-as sheet. Each method inflates a layout, finds views by id and wires them
 * to listener objects. Choices the user makes, such as the scan quality or the selected save
 * option, live in Ref.ObjectRef cells that those listeners share and that the confirm listener
 * receives. The rename dialog also starts a background load of document titles into such a cell
 * before it shows. Default selections are made by simulated clicks after the listeners are
 * attached, so the listeners' own code sets the opening state.
 */
package app.pdfimport

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import dialogs.DialogClickListener
import app.docs.DocResult
import app.docs.LoadDocumentTitlesTask
import items.DocumentItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.merge.ActionClickListener
import app.merge.DialogDismissListener
import app.merge.MultiActionClickListener
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.coroutine.PremiumChecker
import app.util.DocUtils

/**
 * Holds the context every dialog below is built on; showRenameDialog also requires it to be an
 * AppCompatActivity.
 */
class FileDialogs(@JvmField val context: Context) {

    /** The context the dialogs are built on, as the page-size list reads it. */
    fun getContext(): Context = context

    /** The rename dialog over this context, with the result and cancel handlers. */
    @Suppress("UNCHECKED_CAST")
    fun showRenameDialog(
        initialText: String,
        onResult: Function2<String, ScanQuality, Any?>?,
        onCancel: Function2<String, ScanQuality, Any?>?,
    ) = showRenameDialog(this, initialText, onResult as ((String, ScanQuality) -> Unit)?, onCancel as ((String, ScanQuality) -> Unit)?)

    companion object {
        // Static form of the rename dialog, callable from Java; the instance method above forwards
        // to it after casting its untyped handlers.
        @JvmStatic
        fun showRenameDialog(
            fileDialogs: FileDialogs,
            text: String,
            onSaveOption1: ((String, ScanQuality) -> Unit)?,
            onSaveOption2: ((String, ScanQuality) -> Unit)?) {
            // A plain Dialog whose window background is transparent, so only the inflated layout
            // draws a background.
            val dialog = Dialog(fileDialogs.context)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Unchecked cast: a context that is not an AppCompatActivity throws ClassCastException
            // here, before anything is shown.
            val activity = fileDialogs.context as AppCompatActivity

            // The activity-scoped ItemsViewModel, the same instance that other code in this
            // activity gets through viewModels().
            val model: ItemsViewModel by activity.viewModels()
            // Empty until the title load fills it; the confirm listener gets this cell, so a
            // confirm tapped before the load ends sees whatever it holds at that moment.
            val documentNames = Ref.ObjectRef<List<String>>()
            val bottomSheetView = LayoutInflater.from(fileDialogs.context).inflate(R.layout.save_as_layout, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setContentView(bottomSheetView)

            // Fills documentNames in the background
            val companion = PelveVikFragment(documentNames, 0)
            // Runs the title load on the IO dispatcher in the view model's scope, so it is tied to
            // the view model's lifetime, not to the dialog's.
            @Suppress("UNCHECKED_CAST")
            model.viewModelScope.launch(Dispatchers.IO, block = LoadDocumentTitlesTask(model, companion, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            val window = dialog.window
            if (window != null) {
                val displayMetrics = Resources.getSystem().displayMetrics
                // Width is 92% of the full screen width from the system display metrics; for
                // example, a 1080 px wide screen gives (1080 * 0.92).toInt() = 993 px. The Rect
                // only supplies that width. The height -2 is WRAP_CONTENT.
                val width = (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.92f).toInt()
                window.setLayout(width, -2)
            }

            dialog.show()

            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard; it is set
            // after show(), and any failure is ignored.
            try { dialog.window?.setSoftInputMode(16) } catch (e: Throwable) {}

            val editText = bottomSheetView.findViewById<EditText>(R.id.clear_all_text)

            val idImageButtonClearText = bottomSheetView.findViewById<ImageButton>(R.id.idImageButtonClearText)
            val option1ID = bottomSheetView.findViewById<LinearLayout>(R.id.option1ID)
            val option2ID = bottomSheetView.findViewById<LinearLayout>(R.id.option2ID)

            val rename_counter_tv = bottomSheetView.findViewById<TextView>(R.id.rename_counter_tv)
            // Set before setText below, so at first the counter shows the length of whatever text
            // the layout put in the field, not the length of the passed text.
            rename_counter_tv?.setText("${editText.text.length}/50")

            // The watcher is attached before setText, so the initial text already passes through
            // it.
            val renameTextWatcher = RenameTextWatcher(idImageButtonClearText, bottomSheetView, editText, dialog)
            editText.addTextChangedListener(renameTextWatcher)
            // 1 is TYPE_CLASS_TEXT, plain single-line text input.
            editText.setInputType(1)
            editText.setText(text)
            idImageButtonClearText.setOnClickListener(ActionClickListener(editText, 5, fileDialogs))

            val textViewSaveAs = dialog.findViewById<TextView>(R.id.textViewSaveAs)
            textViewSaveAs?.setText(activity.getString(R.string.save_as))

            dialog.findViewById<AppCompatButton>(R.id.shareBtnSaveAs)?.setText(activity.getString(R.string.save))
            // Current scan quality, REGULAR until a quality row is tapped; the same cell is passed
            // to every quality listener and to the confirm listener.
            val scanQuality = Ref.ObjectRef<ScanQuality>()
            scanQuality.element = ScanQuality.REGULAR

            // Holds the chosen save option row and starts as option1ID; the confirm listener
            // receives this cell together with option1ID and both save handlers.
            val type = Ref.ObjectRef<LinearLayout>()
            type.element = option1ID

            option1ID.setOnClickListener(SaveAsOptionClickListener(dialog, type, option1ID, 0))
            option2ID.setOnClickListener(SaveAsOptionClickListener(dialog, type, option2ID, 1))

            dialog.findViewById<TextView>(R.id.scanQualityLowTV)
                ?.setOnClickListener(ScanQualityClickListener(dialog, scanQuality, 0))
            dialog.findViewById<TextView>(R.id.scanQualityMediumTV)
                ?.setOnClickListener(ScanQualityClickListener(dialog, scanQuality, 1))
            dialog.findViewById<TextView>(R.id.scanQualityRegularTV)
                ?.setOnClickListener(ScanQualityClickListener(dialog, scanQuality, 2))

            // The premium icon on the quality row is hidden (8, GONE) for premium users and shown
            // (0, VISIBLE) otherwise; the lookup has no null check, so the layout must contain the
            // icon.
            if (PremiumChecker.isPremium(activity)) {
                dialog.findViewById<ImageView>(R.id.scanQualityDialogPremIcon).visibility = 8
            } else {
                dialog.findViewById<ImageView>(R.id.scanQualityDialogPremIcon).visibility = 0
            }

            // The max quality row goes through MultiActionClickListener with this FileDialogs,
            // unlike the other three quality rows.
            dialog.findViewById<TextView>(R.id.scanQualityMaxTV)
                ?.setOnClickListener(MultiActionClickListener(dialog, scanQuality, fileDialogs, null, 4))

            dialog.findViewById<AppCompatButton>(R.id.cancelBtnSaveAs)
                .setOnClickListener(DialogDismissListener(dialog, 1))

            dialog.findViewById<AppCompatButton>(R.id.shareBtnSaveAs)
                .setOnClickListener(
                    RenameConfirmClickListener(documentNames, editText, type, option1ID, onSaveOption1, scanQuality, onSaveOption2, dialog)
                )

            dialog.setOnDismissListener(DismissListener(5))

            // Simulated clicks after every listener is attached, so whatever a tap on option 2 and
            // on regular quality does also happens once when the dialog opens.
            option2ID.performClick()
            dialog.findViewById<TextView>(R.id.scanQualityRegularTV)?.performClick()
        }
    }

    init {
        val saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() +
                File.separator + context.getString(R.string.app_name)
    }

    /**
     * Document menu with nine option rows. Rows 1, 4, 6 and 7 are hidden when their handler is
     * null, row 3 is always hidden and gets no handler, and rows 2, 5, 8 and 9 always show. Each
     * row's listener gets its handler, the sheet and its own index from 0 to 8.
     */
    fun showDocumentFileMenu(
        documentItem: DocumentItem,
        onOption1: (() -> Unit)?,
        onOption2: (() -> Unit)?,
        onOption4: (() -> Unit)?,
        onOption5: (() -> Unit)?,
        onOption6: (() -> Unit)?,
        onOption7: (() -> Unit)?,
        onOption8: (() -> Unit)?,
        onOption9: (() -> Unit)?
    ) {
        val activity = context
        val dialog = BottomSheetDialog(context)

        dialog.setContentView(R.layout.bottom_sheet_documents_file_menu)

        dialog.findViewById<TextView>(R.id.dialog_title_name)!!.setText(documentItem.title)

        val dialog_title_date = dialog.findViewById<TextView>(R.id.dialog_title_date)!!
        val timestamp = documentItem.timestamp
        // A null timestamp is passed on to formatDate as 0L.
        val long = timestamp ?: 0L
        val string = activity.getString(R.string.date_format)

        val formatDate = DocUtils.formatDate(long, string)
        dialog_title_date.setText(formatDate)

        try {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully; if this fails,
            // the error is ignored and the sheet keeps its default state.
            dialog.behavior.state = 3
        } catch (e: Throwable) {
        }

        val option1ID = dialog.findViewById<LinearLayout>(R.id.option1ID)
        val option2ID = dialog.findViewById<LinearLayout>(R.id.option2ID)
        val option3ID = dialog.findViewById<LinearLayout>(R.id.option3ID)
        val option4ID = dialog.findViewById<LinearLayout>(R.id.option4ID)
        val option5ID = dialog.findViewById<LinearLayout>(R.id.option5ID)
        val option6ID = dialog.findViewById<LinearLayout>(R.id.option6ID)
        val option7ID = dialog.findViewById<LinearLayout>(R.id.option7ID)
        val option8ID = dialog.findViewById<LinearLayout>(R.id.option8ID)
        val option9ID = dialog.findViewById<LinearLayout>(R.id.option9ID)

        // 8 is GONE and 0 is VISIBLE; a row missing from the layout is skipped by the safe calls.
        option1ID?.visibility = if (onOption1 == null) 8 else 0
        option2ID?.visibility = 0
        option3ID?.visibility = 8
        option4ID?.visibility = if (onOption4 == null) 8 else 0
        option5ID?.visibility = 0
        option6ID?.visibility = if (onOption6 == null) 8 else 0
        option7ID?.visibility = if (onOption7 == null) 8 else 0
        option8ID?.visibility = 0
        option9ID?.visibility = 0

        option1ID?.setOnClickListener(BottomSheetClickListener(onOption1, dialog, 0))
        option2ID?.setOnClickListener(BottomSheetClickListener(onOption2, dialog, 1))
        option3ID?.setOnClickListener(BottomSheetClickListener(null, dialog, 2))
        option4ID?.setOnClickListener(BottomSheetClickListener(onOption4, dialog, 3))
        option5ID?.setOnClickListener(BottomSheetClickListener(onOption5, dialog, 4))
        option6ID?.setOnClickListener(BottomSheetClickListener(onOption6, dialog, 5))
        option7ID?.setOnClickListener(BottomSheetClickListener(onOption7, dialog, 6))
        option8ID?.setOnClickListener(BottomSheetClickListener(onOption8, dialog, 7))
        option9ID?.setOnClickListener(BottomSheetClickListener(onOption9, dialog, 8))

        dialog.setOnDismissListener(DismissListener(0))

        dialog.show()
    }

    /**
     * Four-row menu for a home list row; every row is wired, with listener indices 9 to 12, which
     * do not overlap the document menu's 0 to 8. Unlike that menu, this sheet is not forced to
     * expand, and the timestamp is passed to formatDate without a null fallback.
     */
    fun showHomeFileMenu(docResult: DocResult,
                         onOption1: (() -> Any?)?,
                         onOption2: (() -> Unit)?,
                         onOption3: (() -> Unit)?,
                         onOption4: (() -> Any?)?) {
        val menuContext = this.context
        val sheetDialog = BottomSheetDialog(this.context)

        sheetDialog.setContentView(R.layout.bottom_sheet_home_file_menu)

        val linLayout1 = sheetDialog.findViewById<LinearLayout>(R.id.option1ID)
        val linLayout2 = sheetDialog.findViewById<LinearLayout>(R.id.option2ID)
        val linLayout3 = sheetDialog.findViewById<LinearLayout>(R.id.option3ID)
        val linLayout4 = sheetDialog.findViewById<LinearLayout>(R.id.option4ID)

        sheetDialog.findViewById<TextView>(R.id.dialog_title_name)!!.setText(docResult.title)
        val textDate = sheetDialog.findViewById<TextView>(R.id.dialog_title_date)!!
        val timestamp = docResult.timestamp
        val dateFormatStr = menuContext.getString(R.string.date_format)
        val formatedDate = DocUtils.formatDate(timestamp, dateFormatStr)
        textDate.setText(formatedDate)


        linLayout1?.setOnClickListener(BottomSheetClickListener(onOption1, sheetDialog, 9))
        linLayout2?.setOnClickListener(BottomSheetClickListener(onOption2, sheetDialog, 10))
        linLayout3?.setOnClickListener(BottomSheetClickListener(onOption3, sheetDialog, 11))
        linLayout4?.setOnClickListener(BottomSheetClickListener(onOption4, sheetDialog, 12))
        sheetDialog.setOnDismissListener(DismissListener(1))
        sheetDialog.show()
    }

    /** The share sheet (PDF, images, third action) of a home or search row. */
    fun showShareAs(
        ShareSuccessCallback: ((ScanQuality) -> Unit)?,
        ExportCallback: ((ScanQuality) -> Unit)?,
        scope: ((ScanQuality) -> Unit)? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) = showShareAsDialog(ShareSuccessCallback, ExportCallback, scope, false, launcher)

    /**
     * Share-as sheet with a quality picker and one confirm button; the chosen quality is handed,
     * with both callbacks and the launcher, to DialogClickListener. Within the shown code, onShare
     * only decides between share and save wording for the title and button; it is passed to no
     * listener.
     */
    fun showShareAsDialog(
        onPdf: ((ScanQuality) -> Unit)?,
        onImage: ((ScanQuality) -> Unit)?,
        onShare: ((ScanQuality) -> Unit)? = null,
        selectSecondTab: Boolean? = false,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val context = this.context
        val sheetDialog = BottomSheetDialog(context)
        sheetDialog.setContentView(R.layout.share_as_layout)

        // Only an explicit true selects the tab at index 1; null and false leave the layout's
        // default tab.
        if (selectSecondTab == true) {
            val shareHolderRecord = sheetDialog.findViewById<TabLayout>(R.id.tabLayShareAs)
            if (shareHolderRecord != null) {
                shareHolderRecord.selectTab(shareHolderRecord.getTabAt(1), true)
            }
        }

        // Without a share action the dialog works as a "save as" dialog
        if (onShare == null) {
            val textShareAs = sheetDialog.findViewById<TextView>(R.id.textViewShareAs)
            textShareAs?.setText(context.getString(R.string.save_as))

            val shareBtn = sheetDialog.findViewById<AppCompatButton>(R.id.shareBtn)
            shareBtn?.setText(context.getString(R.string.save))
        }

        // Scan quality cell, REGULAR by default, shared by the four quality listeners and the
        // confirm listener.
        val sharedPref = Ref.ObjectRef<ScanQuality>()
        sharedPref.element = ScanQuality.REGULAR

        sheetDialog.findViewById<TextView>(R.id.scanQualityLowTV)
            ?.setOnClickListener(QualityClickListener(sheetDialog, sharedPref, 0))

        sheetDialog.findViewById<TextView>(R.id.scanQualityMediumTV)
            ?.setOnClickListener(QualityClickListener(sheetDialog, sharedPref, 1))

        sheetDialog.findViewById<TextView>(R.id.scanQualityRegularTV)
            ?.setOnClickListener(QualityClickListener(sheetDialog, sharedPref, 2))

        val isPremium = PremiumChecker.isPremium(context)

        // Both branches use !!, so the layout must contain the premium icon or opening the sheet
        // throws.
        val premIcon = sheetDialog.findViewById<ImageView>(R.id.scanQualityDialogPremIcon)
        if (isPremium) {
            premIcon!!.visibility = 8
        } else {
            premIcon!!.visibility = 0
        }

        // Max quality uses the same QualityClickListener with index 3, where the rename dialog
        // uses a separate listener.
        sheetDialog.findViewById<TextView>(R.id.scanQualityMaxTV)
            ?.setOnClickListener(QualityClickListener(sheetDialog, sharedPref, 3))

        // The layout must contain shareBtn; the !! throws otherwise.
        sheetDialog.findViewById<AppCompatButton>(R.id.shareBtn)!!.setOnClickListener(
            DialogClickListener(sharedPref, this, launcher, sheetDialog, onImage, onPdf, 1)
        )
        sheetDialog.setOnDismissListener(DismissListener(2))
        sheetDialog.show()

        // Simulated click after show(), so the regular quality row is selected through its
        // listener when the sheet opens.
        sheetDialog.findViewById<TextView>(R.id.scanQualityRegularTV)?.performClick()
    }
}
