/*
 * Checks for pages stored under document id -5 and either offers to resume them or clears them.
 * The loaded pages are copied into the shared PageRegistry.pages list, then narrowed to those
 * whose originalImg can still be opened through the content resolver. When readable pages remain,
 * the unfinished flag is set and RunOnUiCoroutine starts on the view model's scope. A bottom sheet
 * is then shown, whose callback and dismiss listener share one BooleanRef. Otherwise, and on any
 * exception, the flag is reset and the -5 pages are cleared.
 */
package app.actions

import android.net.Uri
import app.docs.PageImage
import app.logging.Logger2
import app.navigation.AppBridge
import app.pdfimport.DialogDismissListener
import app.pdfimport.PageRegistry
import app.base.ui.SearchCallback
import app.util2.CommonUtils
import app.util.PrefsUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.buildDeleteBottomSheet
import pdf.scanner.docscanner.scannerapp.free.R

class ResumeUnfinishedCoroutine(private val f: HomeFragment) {
    suspend fun run() {
        try {
            val viewModel = f.getItemViewModel()
            val imagePath = viewModel.getPageCount(-5).toMutableList()
            // Filters and cropped paths are collected before the readability check, so they cover
            // every loaded page. Pages whose values are null add nothing.
            val filters = ArrayList<String>()
            for (p0 in imagePath) {
                p0.filter?.let { filters.add(it) }
            }
            val croppedImages = ArrayList<String>()
            for (p0 in imagePath) {
                p0.croppedImg?.let { croppedImages.add(it) }
            }
            val registeredPages = PageRegistry.pages
            imagePath.size
            Logger2.log()
            // The registry is filled with every loaded page, then narrowed to the readable ones.
            registeredPages.clear()
            registeredPages.addAll(imagePath)
            // Keep only the pages whose original image can still be opened
            val readablePages = ArrayList<PageImage>()
            for (page in registeredPages) {
                val parse = Uri.parse(page.originalImg)
                // The stream is opened only to test access. Any Throwable from opening it drops
                // the page.
                try {
                    val applicationContext = AppBridge.getApplicationContext()
                    val stream = applicationContext.contentResolver.openInputStream(parse)

                    readablePages.add(page)
                    // A null stream from openInputStream still counts the page as readable.
                    stream?.close()
                } catch (e: Throwable) {
                }
            }
            registeredPages.clear()
            registeredPages.addAll(readablePages)
            // readablePages also decides this branch. Clearing imagePath here sends control to the
            // else branch below, which resets the flag and clears -5 again.
            if (readablePages.isEmpty()) {
                val applicationContext = AppBridge.getApplicationContext();
                PrefsUtils.setUnfinishedFlag(applicationContext, false);
                imagePath.clear()
                registeredPages.clear()
                f.getItemViewModel().clearPages(-5, null)
            }
            if (!imagePath.isEmpty()) {
                val applicationContext = AppBridge.getApplicationContext();
                PrefsUtils.setUnfinishedFlag(applicationContext, true);
                // One BooleanRef is given to both SearchCallback and DialogDismissListener, so
                // they read and write the same flag.
                val k_ = Ref.BooleanRef()
                val itemViewModel = f.getItemViewModel()
                val viewModelScope = CommonUtils.getViewModelScope(itemViewModel)
                viewModelScope.launch(Dispatchers.IO) {
                    RunOnUiCoroutine(f).run()
                }
                val activity = f.activity
                // With no attached activity the sheet is skipped, but the flag stays set and
                // RunOnUiCoroutine has already been launched.
                if (activity != null) {
                    activity.let {
                        buildDeleteBottomSheet(
                            it,
                            f.getString(R.string.resume_unfinished_title),
                            f.getString(
                                R.string.resume_unfinished_desc
                            ),
                            f.getString(R.string.ok),
                            f.getString(R.string.discard_),
                            R.layout.resume_unfinished_bottom_sheet,
                            false,
                            SearchCallback(k_, f, croppedImages, filters, 2)
                        ).setOnDismissListener(DialogDismissListener(k_, 2, f))
                    }
                }
            } else {
                val applicationContext = AppBridge.getApplicationContext();
                PrefsUtils.setUnfinishedFlag(applicationContext, false);
                f.getItemViewModel().clearPages(-5, null)
            }
        } catch (e: Throwable) {
            // Any failure, including one from the view model, ends with the flag off, the -5 pages
            // cleared and the registry emptied.
            val applicationContext = AppBridge.getApplicationContext();
            PrefsUtils.setUnfinishedFlag(applicationContext, false);
            f.getItemViewModel().clearPages(-5, null)
            PageRegistry.pages.clear()
        }
    }
}
