/*
 * Crops every page of a cropping screen and then routes the user onward; whatever value kind
 * holds, the single else branch runs. For each PageImage the task points the activity's
 * currentIndex at it and reads that page's CropFragment. It stores a crop taken with the
 * full-image points as originalBitmap and the view's default crop as finalBitmap, then writes the
 * final bitmap to a file. OCR documents open the OCR screen for every page, while other types act
 * only after the last page: they finish with a result or start CounterPref.startFilter or
 * CounterPref.startPelveVik. The call always returns false.
 */
package app.background

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import me.pqpo.smartcropperlib.view.CropImageView
import java.util.concurrent.Callable
import app.util.DocUtils
import app.util.ImageUtils
import app.util.OcrLauncher
import app.util.ScannerHelpers
import app.util2.CommonUtils
import app.docs.PageImage
import app.crop.CropFragment
import app.crop.OcrLambda
import app.camera.actions.DocumentType
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import ui.Logger2
import v2.CounterPref

/**
 * [Callable] running one of several background jobs, selected by [kind].
 */
internal class BackgroundTask(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
) : Callable<Any?> {
    /**
     * Crops the pages and returns false.
     */
    override fun call(): Any? = when (kind) {
        else -> {
            val imagesList = first as ArrayList<PageImage>
            val activity = second as CroppingActivity
            imagesList.forEach { imageData ->
                val index: Int = imagesList.indexOf(imageData)
                // currentIndex selects the adapter fragment read below, so it must be set before
                // each fragment lookup; it matches index.
                activity.currentIndex = imagesList.indexOf(imageData)
                // When the activity has a docId, its Int value replaces the page's; when it is
                // null, the page keeps its own.
                imageData.docId = activity.docId?.toInt() ?: imageData.docId
                val id: Int = imageData.pageNum
                imagesList.size
                Logger2.log()
                var originalBitmap: Bitmap?
                try {
                    // If the list lookup or the cast throws, the outer catch logs and keeps the
                    // page's existing original bitmap.
                    val cropFrag =
                        activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                    originalBitmap =
                        try {
                            // Crops with the full image's corner points; if the view is gone or
                            // cropping throws, the inner catch yields null and the elvis falls
                            // back to the stored original bitmap.
                            cropFrag.requireView()
                                .findViewById<CropImageView>(R.id.iv_crop)
                                .crop(
                                    cropFrag.requireView()
                                        .findViewById<CropImageView>(
                                            R.id.iv_crop
                                        ).getFullImgCropPoints()
                                )
                        } catch (e: Exception) {
                            null
                        } ?: imageData.originalBitmap
                } catch (e: Throwable) {
                    e.message
                    Logger2.log()
                    originalBitmap = imageData.originalBitmap
                }
                imageData.originalBitmap = originalBitmap
                // Only a retake saves the fragment's crop result; a failure there is logged and
                // the loop goes on.
                if (activity.retakePosition != null) {
                    try {
                        val cropFrag =
                            activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                        cropFrag.saveCropResult()
                    } catch (e: Throwable) {
                        e.message
                        Logger2.log()
                    }
                }
                var queryBitmap: Bitmap?
                try {
                    val cropFrag1 =
                        activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                    queryBitmap =
                        try {
                            // crop() with no points uses the view's current selection, and this
                            // result becomes the page's finalBitmap.
                            cropFrag1.requireView()
                                .findViewById<CropImageView>(R.id.iv_crop)
                                .crop()
                        } catch (e: Exception) {
                            null
                        } ?: imageData.originalBitmap
                } catch (e: Throwable) {
                    e.message
                    Logger2.log()
                    // When the fragment can't be read, the done button is made clickable again
                    // before falling back to the original bitmap.
                    val view: View? = activity.findViewById<AppCompatButton>(R.id.cropDoneBtn)
                    if (view != null) {
                        view.isClickable = true
                    }
                    queryBitmap = imageData.originalBitmap
                }
                imageData.finalBitmap = queryBitmap
                // Falls back in order to the final crop, then the original bitmap, then the image
                // loaded from org_img; the !! throws if that load returns null, which ends the
                // call with an exception.
                val bitmap: Bitmap = queryBitmap
                    ?: imageData.originalBitmap
                    ?: ScannerHelpers.loadScaledBitmap(
                        Uri.parse(imageData.org_img), null
                    )!!
                val croppedfile = ImageUtils.saveBitmap(
                    activity,
                    bitmap
                )
                // This file Uri string is what the OCR screen receives for the page.
                val uri = Uri.fromFile(croppedfile)
                    .toString()
                val message =
                    "Filter Act Uri=   $uri"
                Logger2.log()
                // The OCR branch runs for every page, not just the last: it launches OcrLambda in
                // the view model's scope, then the OCR activity with this page's ocrId.
                if (activity.documentType == DocumentType.OCR) {
                    DocUtils.launchWithDefaults(
                        CommonUtils.getViewModelScope(
                            activity.viewModel
                        ),
                        block = {
                            OcrLambda(activity)()
                        })
                    OcrLauncher.openOcrActivity(
                        activity,
                        activity,
                        uri,
                        imageData.ocrId,
                        activity.ocrLauncher
                    )
                } else {
                    val integer = activity.docId
                    // Non-OCR routing happens once, on the final page; with 3 pages, only index 2
                    // reaches this block.
                    if (index == imagesList.size - 1) {
                        activity.isAddingPages
                        Logger2.log()
                        // Adding pages to a document whose docId is set and not -1 finishes with
                        // result -1, Activity.RESULT_OK.
                        if (activity.isAddingPages == true && integer != null && integer != -1) {
                            activity.setResult(-1)
                            activity.finish()
                        } else if ((activity.retakePosition
                                ?.let {
                                    // For a retake the let block returns Unit, a non-null value,
                                    // so the filter branch is skipped; a null retakePosition makes
                                    // the expression null and falls through to it.
                                    it.toInt()
                                    activity.setResult(-1)
                                    activity.finish()
                                }) == null
                        ) {
                            // Passports and ID cards go to startPelveVik and every other type to
                            // startFilter, both with the same docId, edit mode, type and entry
                            // source.
                            if (activity.documentType != DocumentType.PASSPORT && activity.documentType != DocumentType.IDCARD) {
                                CounterPref.startFilter(
                                    activity,
                                    integer,
                                    null,
                                    activity.editMode,
                                    activity.documentType,
                                    activity.entrySource,
                                    4
                                )
                            } else {
                                activity.documentType.toString()
                                Logger2.log()
                                CounterPref.startPelveVik(
                                    activity,
                                    integer,
                                    activity.editMode,
                                    activity.documentType,
                                    activity.entrySource,
                                    4
                                )
                            }
                        }
                    }
                }
            }
            // The result is fixed, so callers can't tell from it which branch ran.
            false
        }
    }
}
