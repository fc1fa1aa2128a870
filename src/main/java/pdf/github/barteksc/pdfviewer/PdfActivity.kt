/*
 * Shows one PDF document in a viewer screen and offers orientation switching, sharing, printing,
 * renaming and details through a bottom navigation bar, an options menu and bottom sheets.
 * onCreate sets the layout, then InitializeViews reads preferences and the intent: a content uri
 * is copied into the cache on an IO coroutine, while a path extra must name an existing file.
 * displayFile configures PdfViewBuilder with this activity as page-change, load and error
 * listener. Its error handler chooses between a password prompt, one retry through a FileProvider
 * uri, and the corrupted-file alert. mCallBack links the password dialog to loadComplete, and the
 * companion's static dispatch methods forward outside handlers to the private members.
 */
package pdf.github.barteksc.pdfviewer

import actions.DocumentActions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.AppBase
import app.navigation.AppBridge
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.docs.DocResult
import files.saveUriToCache
import app.pdfimport.FileDialogs
import helpers.ImagesHolder
import items.DocumentItem
import java.io.File
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.pdf.pages.PageChangeListener
import app.pdf.pages.PageErrorListener
import app.pdf.pages.PageLoadListener
import logging.Logger2
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.copyFileToUri
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.pdf.R as PdfR
import pdfutils.PdfProtectionChecker
import pdfutils.PrintHelper
import app.pdfview2.PdfScrollHandle
import source.UriDocumentSource
import app.touch.TouchListener
import app.functions.Mapper
import app.pdfview.PasswordCallback
import app.pdfview.PdfActionTask
import app.pdfview.PdfFileCallback
import app.pdfview.PdfViewBuilder
import viewer.RenameCallback
import viewer.loadDocumentImages

/**
 * Implements the viewer's page-load, page-error, page-change and touch callbacks itself, so
 * displayFile can pass this activity as each listener.
 */
class PdfActivity : BaseActivity(), PageLoadListener,
    PageErrorListener, PageChangeListener, TouchListener{
    var pageInfoLay: ConstraintLayout? = null
    var currentPage: TextView? = null
    var totalPage: TextView? = null
    /**
     * True between onTouchDown and onTouchUp; onPageChanged shows the page-info layout only while
     * it is set.
     */
    var handleTouched = false
    /**
     * Read from preferences with a default of true; displayFile receives it as hor and stores its
     * negation in swipeHorizontal, so true here gives swipeHorizontal false.
     */
    var isHorizontal = false
    /**
     * Whether the action bar and bottom bar are shown; toggle flips it on each tap of the viewer.
     */
    private var mVisible: Boolean = false
    var pdfFile: DocumentItem? = null
    var docResult: DocResult? = null
    var bottomNavigationView: BottomNavigationView? = null
    var pdfView: PDFView? = null
    var pathUri: Uri? = null
    /**
     * True only when a path extra named an existing file; uri sources leave it false, and
     * onPageChanged requires it.
     */
    var isPathGiven = false
    var filePathStr: String? = ""
    var isDarkMode = false
    /**
     * The second element is the password handed to displayFile on orientation changes and to
     * printPdfFile; while it is null, printing takes the unprotected branch.
     */
    var protectedFile: Pair<Boolean, String?> = Pair(false,null)
    val viewModel: ItemsViewModel by viewModels()
    var mainRl:RelativeLayout?=null
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private fun InitializeViews() {
        bottomNavigationView = findViewById(PdfR.id.bottom_nav_view)
        pdfView = findViewById(PdfR.id.pdfViewID)
        topAppBar = findViewById(PdfR.id.topAppBar)
        pageInfoLay = findViewById(PdfR.id.pageInfoLayID)
        currentPage = findViewById(PdfR.id.currentPageID)
        totalPage = findViewById(PdfR.id.totalPagesID)
        mainRl=findViewById(PdfR.id.mainRLID)
        isHorizontal = getBoolDefTrue(getString(R.string.is_horizontal_key))
        isDarkMode = getBoolValue(getString(R.string.is_dark_mode_key))
        // If the extras bundle is missing outside a view intent, the !! throws and the catch
        // finishes the activity; finish does not return, so the code below still runs.
        try {
            docResult = intent.getSerializableExtra("DocResultKeyForIntent") as? DocResult
            pdfFile = intent.getSerializableExtra("pdfFileKeyForIntent") as? DocumentItem
            Logger2.log()
            // A view intent carries the document as its data, while start() puts it in the "uri"
            // extra.
            pathUri = if (Intent.ACTION_VIEW == intent.action) {
                intent.data
            } else {
                intent.extras!!.get("uri") as Uri?
            }
        } catch (e: Exception) {
           finish()
        }
        // With a uri, the copy runs asynchronously, isPathGiven stays false and fileNameStr is
        // still empty when setFileTitle runs below.
        if (pathUri != null) {
            isPathGiven = false
            // Create a temporary file from the content URI
            createTempFileFromUri()
        } else {
            // Without a uri, the "path" extra must name an existing file: a missing file finishes
            // the activity, and a null or empty path shows the corrupted-file alert.
            filePathStr = intent.getStringExtra("path")
            if (!filePathStr.isNullOrEmpty()) {
                file = File(filePathStr!!)
                if (file!!.exists()) {
                    isPathGiven = true
                    fileNameStr = file!!.name
                }
                else{
                    finish()
                }
            } else {
                // Handle null or empty file path
                handleAlertDialog()
            }
        }
        pathUri.toString()
        Logger2.log()
        // The orientation icon needs isHorizontal and the title needs fileNameStr, both set above;
        // the toolbar becomes the action bar last.
        setUpInitialViews()
        setFileTitle(fileNameStr)
        setSupportActionBar(topAppBar)
    }
    /**
     * Requires pathUri to be non-null. The cache directory is emptied on the UI thread, then
     * saveUriToCache copies the uri's content on an IO coroutine and reports to PdfFileCallback
     * with code 0.
     */
    private fun createTempFileFromUri() {
        try {
            runOnUiThread {
                val uri = pathUri!!
                val callback = PdfFileCallback(this, 0)
                // Deletes every earlier cached copy before the new one is written.
                cacheDir.deleteRecursively()
                // GlobalScope is not tied to the activity's lifecycle, so the copy keeps running
                // if the screen closes.
                GlobalScope.launch(Dispatchers.IO) {
                    saveUriToCache(this@PdfActivity, uri, callback)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the orientation item match the stored preference: the horizontal icon and title when
     * isHorizontal is true, the vertical ones otherwise.
     */
    private fun setUpInitialViews() {
        if (isHorizontal) {
            bottomNavigationView?.menu?.findItem(R.id.orientationID)?.setIcon(
                R.drawable.ic_horizontal
            )
            bottomNavigationView?.menu?.findItem(R.id.orientationID)?.setTitle(R.string.horizontal)
        } else {
            bottomNavigationView?.menu?.findItem(R.id.orientationID)?.setIcon(
                R.drawable.ic_vertical
            )
            bottomNavigationView?.menu?.findItem(R.id.orientationID)?.setTitle(R.string.vertical)
        }
    }
    /**
     * Re-reads the DocResult extra in case it is still null. For a scanned document, returning to
     * this screen while ImagesHolder holds no images closes the viewer.
     */
    override fun onResume() {
        super.onResume()
        if (docResult==null){
            docResult = intent.getSerializableExtra("DocResultKeyForIntent") as? DocResult
        }
        if (docResult!=null){
            if (ImagesHolder.images.isEmpty()){
                onBackPressed()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lookup runs before setContentView, so the safe call allows for the view not being
        // found yet.
        val bottomView = findViewById<BottomNavigationView>(PdfR.id.bottom_nav_view)
        bottomView?.isEnabled = false
        try {
            // Initialization failures are only logged, and the screen still opens.
            AppBase.initialize(this,false)
        }catch (e:Throwable){
            Log.e("", "error in initialization 0----> ${e.message}")
        }
        // The layout must be in place before InitializeViews binds views and edgeToEdge receives
        // the root layout.
        setContentView(PdfR.layout.activity_pdf2)
        edgeToEdge(findViewById<RelativeLayout>(PdfR.id.mainRLID))
        mVisible = true
        isActivityActive = true
        InitializeViews()
        pdfView?.setOnClickListener{
            toggle()
        }
        topAppBar?.setNavigationOnClickListener { view -> onBackPressed() }
        // The same menu item becomes an edit action for scanned documents and a details action for
        // any other file.
        if (docResult != null) {
            bottomNavigationView?.menu?.findItem(R.id.editID)
                ?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_rename))
            bottomNavigationView?.menu?.findItem(R.id.editID)
                ?.setTitle(getString(R.string.edit))
        } else {
            bottomNavigationView?.menu?.findItem(R.id.editID)
                ?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_details_menu))
            bottomNavigationView?.menu?.findItem(R.id.editID)
                ?.setTitle(getString(R.string.details))
        }
        // Returning true for every item lets the bottom bar show the tapped item as selected.
        bottomNavigationView?.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.orientationID -> {
                    // The page is captured before the switch so the reload opens at the same
                    // place. For example, when reading index 6 in horizontal mode, shiftToVertical
                    // stores false, and displayFile reloads at index 6 with swipeHorizontal true.
                    val pageNumber = pdfView!!.currentPage
                    if (isHorizontal) {
                        shiftToVertical(it)
                    } else {
                        shiftToHoirzontal(it)
                    }
                    pathUri.toString()
                    Logger2.log()
                    displayFile(pathUri,pageNumber,isHorizontal,isDarkMode,protectedFile.second)
                }
                R.id.editID -> {
                    if (docResult != null) {
                        // Records the image count for onActivityResult, which compares it with
                        // ImagesHolder after request code 0 returns. Images load on an IO
                        // coroutine while the cropping screen starts.
                        lastImagesSize = ImagesHolder.images.size
                        GlobalScope.launch(Dispatchers.IO) {
                            loadDocumentImages(this@PdfActivity)
                        }
                        AppBridge.launchCroppingWithDefaults(
                            this,
                            0,
                            docResult?.id,
                            docName = docResult?.name
                        )
                    } else {
                        DocumentActions.showDetailsSheet(this, getDummyPdfFile())
                    }
                }
                R.id.shareBottomViewerID->{
                  shareDocument()
                }
                R.id.moreID->{
                    showMoreBottomSheet()
                }
            }
            true
        }
    }

    /**
     * Passes RenameCallback codes for each menu action, with null where the source does not allow
     * the action: code 5 only for scanned documents, 9 only without docResult, 11 only when
     * pdfFile or docResult exists, and the rename slot from renameDoc.
     */
    private fun showMoreBottomSheet() {
        FileDialogs(this).showDocumentFileMenu(
            pdfFile ?: getDummyPdfFile(),
            if (docResult != null) {
                RenameCallback(this, 5)
            } else null,
            RenameCallback(this, 6),
            if (docResult == null) RenameCallback(this, 9) else null,
            RenameCallback(this, 10),
            renameDoc(),
            if (pdfFile != null || docResult != null) {
                RenameCallback(
                    this,
                    11
                )
            } else {
                null
            },
            RenameCallback(this, 12),
            RenameCallback(this@PdfActivity, 13)
        )

    }
    /**
     * Builds an item from whatever is known when no pdfFile extra was given. The path falls back
     * to pathUri's path only when filePathStr is null, not when it is empty. Date and size come
     * from pdfFile first, then from docResult or fileSizeStr.
     */
    fun getDummyPdfFile():DocumentItem{
     return   DocumentItem(
            fileNameStr,
            filePathStr ?: pathUri?.path,
            pdfFile?.date ?: docResult?.date, pdfFile?.size?: fileSizeStr,
            0L, 0)
    }

    /**
     * Accepts a 1-based page number and jumps to the matching zero-based index; the keyboard's
     * Done action and the OK button apply the same check.
     */
    private fun goToPageBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = LayoutInflater.from(this)
            .inflate(
                R.layout.bottom_sheet_go_to_page,
                findViewById<ViewGroup>(R.id.bottomSheetContainerProp)
            )
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCancelable(true)
        try {
            // Opens the sheet fully expanded; if its parent has no bottom sheet behavior, the
            // exception is ignored and the default state stays.
            val behavior = BottomSheetBehavior.from(bottomSheetView.parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Throwable) {
        }
        val cancelButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.cancel_ID)
        val pageNumberText = bottomSheetDialog.findViewById<EditText>(R.id.clear_all_text)
        val okButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_ID)
        pageNumberText!!.inputType = InputType.TYPE_CLASS_NUMBER
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        pageNumberText.requestFocus()
        openSoftKeyboard()
        pageNumberText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val text = pageNumberText.text.toString()
                    if (text.isNotEmpty()) {
                        var pageNumber = text.toInt()
                        Log.e("ContentValues", "onEditorAction: pageCount--->>>" + pdfView?.pageCount)
                        Log.e("ContentValues", "onEditorAction: pageCount-pageNumber-->>>$pageNumber")
                        // Accepts 1 through pageCount. With 12 pages, entering 12 jumps to index
                        // 11, while 0 or 13 shows a toast. Text too large for an Int makes toInt
                        // throw, and the catch returns false.
                        if (pageNumber <= pdfView?.pageCount!! && pageNumber > 0) {
                            pageNumber--
                            pdfView?.jumpTo(pageNumber)
                            bottomSheetDialog.cancel()
                        } else {
                            Toast.makeText(this, "Enter Valid Page Number", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "Page No isn't empty", Toast.LENGTH_SHORT).show()
                    }
                    BaseActivity.closeSoftKeyboard(this)
                    // Returning true consumes the Done action after every numeric attempt, valid
                    // or not.
                    true
                } catch (e: Throwable) {
                    Logger2.log()
                    false
                }
            } else {
                false
            }
        }
        // Same range rule as the Done action, but a parse failure is only logged and the sheet
        // stays open.
        okButton?.setOnClickListener {
            try {
                val text = pageNumberText.text.toString()
                if (text.isNotEmpty()) {
                    var pageNumber = text.toInt()
                    if (pageNumber <= pdfView?.pageCount!! && pageNumber > 0) {
                        pageNumber--
                        pdfView?.jumpTo(pageNumber)
                        bottomSheetDialog.cancel()
                    } else {
                        Toast.makeText(this, "Enter Valid Page Number", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "Page No isn't empty", Toast.LENGTH_SHORT).show()
                }
                BaseActivity.closeSoftKeyboard(this)
            } catch (e: Throwable) {
                Logger2.log()
            }
        }
        cancelButton?.setOnClickListener {
            bottomSheetDialog.cancel()
            BaseActivity.closeSoftKeyboard(this)
        }
    }

    /**
     * Stores true, then reads the preference back, so isHorizontal matches what was saved; the
     * caller reloads the document afterwards.
     */
    private fun shiftToHoirzontal(it: MenuItem) {
        it.setIcon(R.drawable.ic_horizontal)
        it.title = getString(R.string.horizontal)
        saveBoolValue(
            getString(R.string.is_horizontal_key),
            true
        )
        isHorizontal = getBoolValue(getString(R.string.is_horizontal_key))
    }

    /**
     * Stores false and reads it back into isHorizontal, which the caller then passes to
     * displayFile.
     */
    private fun shiftToVertical(it: MenuItem) {
        it.setIcon(R.drawable.ic_vertical)
        it.title = getString(R.string.vertical)
        saveBoolValue(
            getString(R.string.is_horizontal_key),
            false
        )
        isHorizontal = getBoolValue(getString(R.string.is_horizontal_key))
    }

    /**
     * Rename is visible only when docResult or pdfFile is present, the same cases in which
     * renameDoc returns a callback.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_activity_menu, menu)
        menu.findItem(R.id.pdf_rename_menu).apply {
            setOnMenuItemClickListener {
                renameDoc()?.invoke()
                true
            }
            isVisible = docResult != null || pdfFile != null
        }
        menu.findItem(R.id.pdf_print_menu).apply {
            setOnMenuItemClickListener {
                printPdfFile()
                return@setOnMenuItemClickListener true
            }
        }
        return true
    }


    /**
     * With a stored password, PrintHelper prints the file at filePathStr and reports to
     * PdfFileCallback with code 1. Without one, the path is passed to ig_2.g0, and a null path
     * prints nothing.
     */
    fun printPdfFile() {
        val password = protectedFile.second
        if (password != null) {
            PrintHelper.print(
                this, filePathStr, fileNameStr
                , password,
                null,
                null, null, PdfFileCallback(this, 1)
            )
        } else {
            filePathStr?.apply {
                ig_2.g0(this@PdfActivity, this)
            }
        }
    }

    /**
     * Chooses the callback by source: code 3 for scanned documents, 4 for file items, and null
     * when neither is present, which callers skip through ?.invoke.
     */
    private fun renameDoc(): (() -> Unit)? {
        return if (docResult != null) {
            RenameCallback(
                this,
                3
            )
        } else if (pdfFile != null) {
            RenameCallback(
                this,
                4
            )
        } else {
            null
        }
    }

    /**
     * Rebuilds the viewer for fileUri and loads it, opening at pageNumber. It is called again by
     * itself for the provider retry and by the orientation item.
     */
    fun displayFile(
        fileUri: Uri?,
        pageNumber: Int,
        hor: Boolean,
        isDarkMode: Boolean,
        password: String? = null
    ) {
        pdfView!!.let {
            PdfViewBuilder(it, UriDocumentSource(fileUri)).apply {
                this.defaultPage = pageNumber
                this.onPageChangeListener = this@PdfActivity
                this.annotationRendering = true
                this.swipeHorizontal = !hor
                this.onLoadCompleteListener = this@PdfActivity
                this.nightMode = isDarkMode
                this.password = password
                this.scrollHandle = PdfScrollHandle(this@PdfActivity)
                this.spacing = 5
                this.autoSpacing = true
                this.onPageErrorListener = this@PdfActivity
                // Disables the bottom bar, then sorts the failure by its message and a protection
                // check into a password prompt, the corrupted-file alert, or one retry through the
                // app's provider uri.
                this.onErrorListener = { t ->
                    Log.e("", "0currupted--->>>>$t")
                    this@PdfActivity.findViewById<BottomNavigationView>(PdfR.id.bottom_nav_view)
                        ?.isEnabled = false
                    val message = t.message
                    if (message != null) {
                        Logger2.log()
                        // Any exception from the check, including one caused by a null
                        // filePathStr, counts as unprotected.
                        val isProtected = runCatching {
                            val checker = PdfProtectionChecker(filePathStr)
                            checker.isProtected(File(filePathStr!!), null)
                        }.getOrDefault(false)
                        // A file that is not protected and has no password message goes to this
                        // branch, where a corrupted-format message shows the alert directly.
                        if (!isProtected && !message.contains("Password required or incorrect password", false)) {
                            if (message.contains("File not in PDF format or corrupted", false)) {
                                handleAlertDialog()
                            } else {
                                // Retry through the app's content provider
                                try {
                                    Logger2.log()
                                    // If the failing uri already was this provider uri, the alert
                                    // is shown instead, so the retry happens at most once; the
                                    // retry opens at page 0.
                                    val providerUri = FileProvider.getUriForFile(
                                        this@PdfActivity,
                                        this@PdfActivity.packageName + ".provider",
                                        File(filePathStr!!)
                                    )
                                    Logger2.log()
                                    if (fileUri == providerUri) {
                                        handleAlertDialog()
                                    } else {
                                        displayFile(providerUri, 0, hor, isDarkMode, password)
                                    }
                                } catch (e: Throwable) {
                                    Logger2.log()
                                    handleAlertDialog()
                                }
                            }
                        } else {
                            Logger2.log()
                            // The first password failure creates the dialog and keeps its Mapper
                            // in mCallBack. Later failures call it with false, and loadComplete
                            // calls it with true once a password works.
                            val callBack = mCallBack
                            if (callBack == null) {
                                mCallBack = passwordDialog(
                                    this@PdfActivity,
                                    PdfActionTask(this@PdfActivity, 1),
                                    PasswordCallback(this@PdfActivity, fileUri, hor, isDarkMode)
                                )
                            } else {
                                callBack.invoke(false)
                            }
                        }
                    } else {
                        // An error without a message always shows the corrupted-file alert.
                        handleAlertDialog()
                    }
                }
            }.load()
        }
    }


    /**
     * Image count recorded before editing; it stays 0 until the edit action runs.
     */
    private var lastImagesSize = 0

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started. On RESULT_OK with a returned uri, the file at filePathStr is copied
     * to it.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.e("", "Return from Creating File")
            if (result.resultCode == RESULT_OK) {
                val data = result.data?.data
                if (data != null) {
                    val uri = Uri.fromFile(filePathStr?.let { File(it) })
                    if (uri != null) {
                        copyFileToUri(this, uri, data)
                    }
                }
            }
        }

    /**
     * A scanned document is passed to pi_2.s with its path as a uri and strings built from the app
     * name. Otherwise the pdfFile item is shared, or the item from getDummyPdfFile when there is
     * none.
     */
    fun shareDocument() {

        if (docResult!=null)
        {
            pi_2.s(this,
                getString(R.string.app_name) + " " + getString(R.string.export_as_pdf),
                getString(R.string.share_via),
                arrayOf(
                    pi_2.h(
                        this, docResult!!.path.toUri()
                    )
                ), false)
        }
        else{
            pdfFile?.apply {
                DocumentActions.sharePdfFile(this@PdfActivity,this)
            }
                ?:DocumentActions.sharePdfFile(this,getDummyPdfFile())
        }
    }

    /**
     * XOR toggles each of the three flags independently, so two calls restore the original flags:
     * 0 becomes HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY combined, and then 0 again. The
     * local copy of mVisible is taken before the field flips, so both bars follow the old value.
     */
    private fun toggle() {
        val mVisible = this.mVisible
        val uiOptions = window.decorView.systemUiVisibility
        // The OR leaves uiOptions unchanged only when IMMERSIVE_STICKY is already set, so this
        // branch means the flip below turns immersive mode off.
        if (uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == uiOptions) {
            Logger2.logMessage("Turning immersive mode mode off. ")
        } else {
            Logger2.logMessage("Turning immersive mode mode on.")
        }
        // Flip the immersive-mode system UI flags
        val newUiOptions = uiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION xor
                View.SYSTEM_UI_FLAG_FULLSCREEN xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = newUiOptions
        try {
            if (mVisible) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        } catch (e: Exception) {
            Logger2.logError()
        }
        // Hides the bottom bar together with the action bar and shows both again, keeping mVisible
        // in step with them.
        if (this.mVisible) {
            this.mVisible = false
            bottomNavigationView!!.visibility = View.GONE
        } else {
            this.mVisible = true
            bottomNavigationView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the page-info layout when the touch ends.
     */
    override fun onTouchUp() {
        pageInfoLay!!.isVisible = false
        handleTouched = false
    }

    /**
     * Sets the flag before showing page info, so onPageChanged can also show the layout during the
     * touch.
     */
    override fun onTouchDown() {
        handleTouched = true
        pageInfoLay!!.isVisible = true
    }

    /**
     * After request code 0 returns, a changed image count closes the viewer, so the stale pages
     * are not kept on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (lastImagesSize != ImagesHolder.images.size) {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    /**
     * Shared static flag: onCreate sets it to true and every stop clears it, whichever instance
     * stops.
     */
    override fun onStop() {
        super.onStop()
        isActivityActive = false
    }

    /**
     * Confirms a pending password dialog with true; when no dialog was created, nothing happens.
     */
    override fun loadComplete(nbPages: Int) {
        mCallBack?.invoke(true)
    }

    override fun onPageError(page: Int, t: Throwable) {
        Logger2.log()
    }

    /**
     * Shows the 1-based current page read from pdfView; the page-info layout appears only when
     * myDocOb is set, the source is a path, and a touch is active.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        currentPage!!.text = (pdfView!!.currentPage + 1).toString()
        totalPage!!.text = pdfView!!.pageCount.toString()
        if (myDocOb != null && isPathGiven && handleTouched) {
            pageInfoLay!!.visibility = View.VISIBLE
        }

    }

    private var myDocOb: DocumentItem? = null
    var file: File? = null
    var fileNameStr: String = ""
    var fileSizeStr: String = ""
    /**
     * Mapper returned by passwordDialog; it stays null until the first password failure.
     */
    var mCallBack: Mapper? = null
    /**
     * Shows the corrupted-file alert with RenameCallback code 2 as its action.
     */
    private fun handleAlertDialog() {

        myAlertDialog(this,
            getString(R.string.file_exception),
            getString(R.string.sorry_the_file_is_corrupted_and_cannot_be_opened),
            RenameCallback(this, 2)
        )
    }

    var topAppBar: MaterialToolbar? = null

    /** The file name shown as the title; setting it updates the top bar. */
    var fileTitle: String = ""
        /**
         * The JVM name putFileTitle keeps this setter from clashing with setFileTitle(String)
         * below, which has the same JVM signature.
         */
        @JvmName("putFileTitle")
        set(value) {
            field = value
            setFileTitle(value)
        }

    /**
     * Sets the title of the file on top bar
     */
    fun setFileTitle(fileName: String) {
        // Failures are swallowed, so the title stays as it was.
        try {
            var fTitle: String = fileName
            // Drops the last extension only when a dot appears after the first character:
            // "report.v2.pdf" becomes "report.v2", while ".hidden" stays as it is because indexOf
            // returns 0.
            if (fTitle.indexOf(".", 0, false) > 0) {
                fTitle = fTitle.substring(0, fTitle.lastIndexOf("."))
            }
            topAppBar?.title = fTitle
        } catch (e: Throwable) {
        }
    }

    /**
     * AppBase.attach runs after super, once the base context is in place.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppBase.attach(this)
    }
    /**
     * isActivityActive belongs to the class and not to one screen, so it reflects the most recent
     * onCreate or onStop.
     */
    companion object {
        @JvmField
        var isActivityActive = false

        /** Entry points of the screen's handlers for the app/pdfview listeners. */
        @JvmStatic
        fun dispatchCreateTempFile(activity: PdfActivity) {
            activity.createTempFileFromUri()
        }

        @JvmStatic
        fun dispatchToggleClick(activity: PdfActivity, view: View?) {
            activity.toggle()
        }

        @JvmStatic
        fun dispatchBackClick(activity: PdfActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun dispatchPrintMenuClick(activity: PdfActivity, item: MenuItem?): Boolean {
            activity.printPdfFile()
            return true
        }

        @JvmStatic
        fun dispatchRenameMenuClick(activity: PdfActivity, item: MenuItem?): Boolean {
            activity.renameDoc()?.invoke()
            return true
        }

        @JvmStatic
        fun dispatchSheetCancelClick(sheet: BottomSheetDialog, activity: PdfActivity, view: View?) {
            sheet.cancel()
            BaseActivity.closeSoftKeyboard(activity)
        }

        /** Runs the bottom navigation's own item handler for item. */
        @JvmStatic
        fun dispatchOptionsItemClick(activity: PdfActivity, item: MenuItem): Boolean {
            return activity.bottomNavigationView?.menu?.performIdentifierAction(item.itemId, 0) ?: false
        }

        /** The result of the create-document request: the file at filePathStr is copied to the picked uri. */
        @JvmStatic
        fun dispatchStartForResult(activity: PdfActivity, result: ActivityResult) {
            // Copies only on RESULT_OK with a returned uri, and nothing when filePathStr is null.
            val data = result.data?.data
            if (result.resultCode == android.app.Activity.RESULT_OK && data != null) {
                activity.filePathStr?.let { copyFileToUri(activity, Uri.fromFile(File(it)), data) }
            }
        }

        @JvmStatic
        fun start(
            ctx: Context,
            uri: Uri?,
            docResult: DocResult? = null,
            documentItem: DocumentItem? = null,
        ) {
            // All three extras are always written, even when null; documentItem is stored only
            // through the Serializable cast. InitializeViews reads them back under the same keys.
            ctx.startActivity(Intent(ctx, PdfActivity::class.java).apply {
                putExtra("uri", uri)
                putExtra("DocResultKeyForIntent", docResult)
                putExtra("pdfFileKeyForIntent", documentItem as? Serializable)
            })
        }
    }
}
