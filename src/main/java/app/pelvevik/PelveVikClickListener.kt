/*
 * Handles every button on the scan viewer with one click listener whose fixed actionId picks the
 * behaviour. The actions fall into groups: moving the pager, setting a named filter on the current
 * page or on all pages, launching the camera, crop, OCR, rename and delete flows, toggling the
 * filter panel, and choosing an ID-card side. Almost every branch reads or writes the shared
 * PageRegistry.pages list and indexes it by viewPager.currentItem. This only gives the right page
 * while pager positions follow the registry's order. Results of launched screens come back through
 * the activity's own launchers and callbacks, not through this class.
 */
package app.pelvevik

import com.bumptech.glide.load.engine.DiskCacheStrategy
import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import app.util.ImageUtils
import app.util.ScannerHelpers
import app.coroutine.PremiumChecker
import app.pdfimport.FileDialogs
import app.pdfimport.PageRegistry
import app.pdfimport.UiActionRunner
import app.camera.actions.DocumentType
import ui.Logger2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

/**
 * The listener holds no state of its own beyond the activity and actionId. Several instances can
 * share one activity, and each reads that activity's current views and fields at click time.
 */
class PelveVikClickListener(
    private val activity: PelveVikActivity,
    private val actionId: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never used; only actionId and the activity's state at the moment of
     * the click decide what happens.
     */
    override fun onClick(v: View?) {
        when (actionId) {

           // Moves forward one page only while the pager is not on its last page. For example,
           // with count 5 and currentItem 3, 4 > 3 moves to page 4; at 4 the test 4 > 4 fails and
           // nothing happens.
           0 -> {
               activity.run {
                           val pagerAdapter = mAdapter
                           if (pagerAdapter.count - 1 > viewPager.currentItem) {
                               this@run.viewPager.currentItem = this@run.viewPager.currentItem + 1
                           }
                       }
                    }

               // Moves back one page and stops at page 0, so there is no wrap-around.
               1 -> {
                    activity.run {
                                if (viewPager.currentItem > 0) {
                                    viewPager.currentItem = viewPager.currentItem - 1
                                }
                            }
                     }

               // Actions 2 to 7 follow one pattern. If the apply-to-all switch is checked, every
               // registered page gets the filter name; otherwise only the page at the pager's
               // current position does. The name is assigned before applyFilterToItem runs, so
               // that call sees the new value.
               2 -> {
                    activity.run {
                                val applyToAll = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                                if (applyToAll) {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        for (item in PageRegistry.pages) {
                                            item.filter = "ORIGINAL"
                                            applyFilterToItem(item)
                                        }
                                    }
                                } else {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        // Reads the registry at the pager position; if currentItem
                                        // is not below the list size, this indexing throws rather
                                        // than skipping.
                                        val item = PageRegistry.pages[viewPager.currentItem]
                                        item.filter = "ORIGINAL"
                                        applyFilterToItem(item)
                                    }
                                }
                            }
                     }

               // Same pattern as action 2, with the LIGHTEN filter name.
               3 -> {
                    activity.run {
                                val applyToAll = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                                if (applyToAll) {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        for (item in PageRegistry.pages) {
                                            item.filter = "LIGHTEN"
                                            applyFilterToItem(item)
                                        }
                                    }
                                } else {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        val item = PageRegistry.pages[viewPager.currentItem]

                                    item.filter = "LIGHTEN"
                                        applyFilterToItem(item)
                                    }
                                }
                            }
                     }

               // Same pattern as action 2, with the SKETCH filter name.
               4 -> {
                    activity.run {
                                val applyToAll = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                                if (applyToAll) {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        for (item in PageRegistry.pages) {
                                            item.filter = "SKETCH"
                                            applyFilterToItem(item)
                                        }
                                    }
                                } else {
                                    if (!PageRegistry.pages.isEmpty()) {
                                        val item = PageRegistry.pages[viewPager.currentItem]
                                        item.filter = "SKETCH"
                                        applyFilterToItem(item)
                                    }
                                }
                            }
                     }

               // Same switch-dependent pattern, with the GREY filter name.
               5 -> {
                activity.run {
                        val applyToAll =
                                findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                        if (applyToAll) {

                        if (!PageRegistry.pages.isEmpty()) {
                            for (item in PageRegistry.pages) {
                                item.filter = "GREY"
                                applyFilterToItem(item)
                            }
                        }

                    } else {
                        if (!PageRegistry.pages.isEmpty()) {
                            val item = PageRegistry.pages[viewPager.currentItem]
                            item.filter = "GREY"
                            applyFilterToItem(item)
                        }
                    }


                        if (!PageRegistry.pages.isEmpty()) {
                            val item = PageRegistry.pages[viewPager.currentItem]
                            item.filter = "GREY"
                            applyFilterToItem(item)
                        }
                    }
            }

               // Same pattern as action 2, with the MAGIC filter name.
               6 -> {
                activity.run {
                        val applyToAll =
                                findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                        if (applyToAll) {
                        if (!PageRegistry.pages.isEmpty()) {
                            for (item in PageRegistry.pages) {
                                item.filter = "MAGIC"
                                applyFilterToItem(item)
                            }
                        }
                    } else {
                        if (!PageRegistry.pages.isEmpty()) {
                            val item = PageRegistry.pages[viewPager.currentItem]
                            item.filter = "MAGIC"
                            applyFilterToItem(item)
                        }
                    }
                    }
            }

               // Same pattern as action 2; the name is stored exactly as "B_and_W", with this
               // mixed case.
               7 -> {
                activity.run {
                        val applyToAll =
                                findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch).isChecked
                        if (applyToAll) {
                        if (!PageRegistry.pages.isEmpty()) {
                            for (item in PageRegistry.pages) {
                                item.filter = "B_and_W"
                                applyFilterToItem(item)
                            }
                        }
                    } else {
                        if (!PageRegistry.pages.isEmpty()) {
                            val item = PageRegistry.pages[viewPager.currentItem]
                            item.filter = "B_and_W"
                            applyFilterToItem(item)
                        }
                    }
                    }
            }

               // Chooses which page index the camera retakes. By default this is the pager
               // position. In ID-card mode the selected side replaces it: side 1 gives 0, and side
               // 2 gives 1. Side 2 is checked last, so if both were selected it would win.
               8 -> {
                activity.run {
                        unusedIndex = viewPager.currentItem

                        Logger2.log()
                        if (cropCaptureMode == DocumentType.IDCARD) {
                        if (findViewById<ImageView>(R.id.linLayImage1).isSelected) {
                            unusedIndex = 0
                        }
                        if (findViewById<ImageView>(R.id.linLayImage2).isSelected) {
                            unusedIndex = 1
                        }

                        // An ID card needs one of its two sides selected
                        if (findViewById<ImageView>(R.id.linLayImage2).isSelected || findViewById<ImageView>(
                                        R.id.linLayImage1
                                ).isSelected
                        ) {
                        } else {
                            Logger2.log()
                            // return@run leaves only the run block, which ends this click without
                            // launching the camera.
                            return@run
                        }
                    }
                        Logger2.log()
                        // The chosen index, the filterParentId as pdfName, the capture mode and
                        // addSignExtra all travel in the intent. It goes through cropLauncher, so
                        // the result is handled by whatever callback the activity registered for
                        // that launcher.
                        val intent = CameraActivity.createIntent(
                                this@run,
                                unusedIndex,
                                pdfName = filterParentId,
                                docType = cropCaptureMode,
                                addSign = addSignExtra
                        )

                        this@run.cropLauncher.launch(intent)
                    }
            }

               // ID-card and passport modes process every page: a progress dialog starts with
               // pages.size - 1, then each page goes to ah_2.g wrapped in a UiActionRunner with
               // code 4. All other modes reload only the current page's cropped image.
               9 -> {
                activity.run {
                        if (cropCaptureMode == DocumentType.IDCARD || cropCaptureMode == DocumentType.PASSPORT) {
                        ScannerHelpers.showProgressDialog(this@run, PageRegistry.pages.size - 1) { }

                        if (!PageRegistry.pages.isEmpty()) {
                            for (pageImg in PageRegistry.pages) {
                                ah_2.g(this@run, UiActionRunner(this@run, pageImg, this@run, 4))
                            }
                        }
                    } else {

                        PageRegistry.pages.let {
                            if (!it.isEmpty()) {
                                // Bounds check so a pager position outside the registry leaves
                                // this click without effect instead of throwing.
                                if (viewPager.currentItem in 0 until it.size) {
                                    val resultUri =
                                            Uri.parse(it[viewPager.currentItem].croppedImg)
                                    ScannerHelpers.loadScaledBitmap(resultUri, null)

                                    it[viewPager.currentItem].croppedImg

                                    Logger2.log()


                                    val pageImg = it[viewPager.currentItem]

                                    // The cropped file is decoded through Glide with disk caching
                                    // off, so the bytes do not come from Glide's disk cache. The
                                    // activity's bitmapTransformation is applied, and the bitmap
                                    // is handed to CropResultTarget, which stores it back on the
                                    // same page.
                                    Glide.with(this@run)
                                            .asBitmap()
                                            .load(Uri.parse(pageImg.croppedImg))
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(bitmapTransformation)
                                            .into(CropResultTarget(this@run, pageImg))
                                    // The Glide load runs asynchronously; returning here ends the
                                    // click while the page update happens later in
                                    // CropResultTarget.
                                    return@run
                                }
                            }

                        }
                    }
                    }
            }

               // Picks the page for OCR the same way as the camera action: the pager position, or
               // the selected ID-card side. In ID-card mode with no side selected, the early
               // return also skips the premium check further down.
               10 -> {
                activity.run {
                        var imageUriIndex: Int
                        imageUriIndex = viewPager.currentItem

                        if (cropCaptureMode == DocumentType.IDCARD) {
                        imageUriIndex = if (findViewById<ImageView>(R.id.linLayImage1).isSelected) 0 else imageUriIndex
                        imageUriIndex = if (findViewById<ImageView>(R.id.linLayImage2).isSelected) 1 else imageUriIndex


                        if (!findViewById<ImageView>(R.id.linLayImage2).isSelected && !findViewById<ImageView>(
                                        R.id.linLayImage1
                                ).isSelected
                        ) return@run

                    }


                        PageRegistry.pages.let { imagesList ->
                            if (!imagesList.isEmpty() && imagesList.size > imageUriIndex) {


                                val pageImage = imagesList[imageUriIndex]

                                // The freshest available image is used: the filtered result if
                                // present, else the original bitmap, else a decode of originalImg.
                                // The !! throws if that decode also yields null.
                                val workingBitmap: Bitmap =
                                        pageImage.finalBitmap
                                                ?: pageImage.originalBitmap
                                                ?: ScannerHelpers.loadScaledBitmap(Uri.parse(pageImage.originalImg), null)!!

                                // The chosen bitmap is written out through ImageUtils.saveBitmap,
                                // and that file's URI string is what the OCR screen receives.
                                val uriStringLocal = ImageUtils.saveBitmap(this@run, workingBitmap).toUri().toString()




                                "Filter Act Uri=   $uriStringLocal"
                                Logger2.log()


                                val ocr: Int? = pageImage.ocrId
                                // Play Core's split-install manager reports the names of installed
                                // feature modules. The name looked for is whatever
                                // AppDelegate.trialText holds.
                                val verifier = SplitInstallManagerFactory.create(this@run)
                                val appIds = verifier.installedModules
                                val products = appIds
                                // The OCR screen lives in a feature module that may not be installed yet
                                if (products.contains((applicationContext as AppDelegate).trialText)) {
                                    // The OCR activity is addressed by a class-name string rather
                                    // than a class reference. It is launched through
                                    // optionsLauncher with the image URI and the page's ocrId,
                                    // which may be null.
                                    val newIntent = Intent().setClassName(
                                            this@run, "com.canhub.cropper.ocr.OcrActivity"
                                    )
                                    newIntent.putExtra("ocr_uri_key", uriStringLocal)
                                    newIntent.putExtra("ocr_id_key", ocr)
                                    optionsLauncher.launch(newIntent)
                                } else {
                                    // When the module is missing, the user only sees a short toast
                                    // and no screen opens.
                                    Toast.makeText(
                                            this@run,
                                            getString(R.string.ocr_not_downloaded),

                                            Toast.LENGTH_SHORT,
                                    )
                                            .show()

                                }
                            }
                        }



                        // Runs after the OCR attempt whether or not OCR opened. Non-premium users
                        // are sent to the premium screen on every such click, even right after OCR
                        // starts.
                        val isPremium = PremiumChecker.isPremium(this@run)
                        if (!isPremium) {
                                    Premium_1_Activity.start(this@run)
                        }
                    }
            }

               11 -> {
                            // Delegates to the activity's back handling, so this button behaves
                            // the same as the system back action.
                            this.activity.onBackPressed()
                     }

               // Normal documents crop the page at the pager position with request code 1234. ID
               // cards and passports instead crop the whole document by filterDocId, with 0 used
               // when that id is null, and pass the flag true.
               12 -> {
                activity.run {
                        if (cropCaptureMode != DocumentType.IDCARD && cropCaptureMode != DocumentType.PASSPORT) {
                        unusedIndex = viewPager.currentItem

                        CroppingActivity.startCropping(
                                this@run,
                                1234,
                                null,
                                unusedIndex,filterParentId,(cropCaptureMode),addSignExtra
                        )
                    } else {


                        CroppingActivity.startCroppingDocument(
                                this@run,
                                1234,
                                this@run.filterDocId?:0,filterParentId,true,(cropCaptureMode),addSignExtra)
                    }
                }
                      }

               // Toggles the filter panel. If the panel is GONE it is shown and the Filter label
               // is coloured primary and activated; otherwise it is hidden and the label reset. A
               // missing layout (null) falls into the hide branch, and the safe calls there make
               // it do nothing.
               13 -> {
                              activity.run {

                                          val filterView = findViewById<LinearLayout>(R.id.filterLayout)
                                          if (filterView != null && filterView.visibility == View.GONE) {
                                              findViewById<LinearLayout>(R.id.filterLayout)?.visibility = View.VISIBLE
                                              findViewById<TextView>(R.id.filterFilter)?.setTextColor(resources.getColor(R.color.primary))
                                              findViewById<TextView>(R.id.filterFilter)?.isActivated = true
                                          } else {
                                              findViewById<LinearLayout>(R.id.filterLayout)?.visibility = View.GONE
                                              findViewById<TextView>(R.id.filterFilter)?.setTextColor(resources.getColor(R.color.text_Color))
                                              findViewById<TextView>(R.id.filterFilter)?.isActivated = false
                                          }
                            }
                             }

               // Opens the delete sheet with ActionHolder(activity, 2) as its handler; the four
               // null arguments are passed through as given.
               14 -> {
                activity.run {
                        showDeleteBottomSheet(this, null, null, null, null, ActionHolder(this@run,2))
                }
            }

               // Reads load_scan_complete_inter_ad, which defaults to true, and stores false
               // before the rename dialog opens. The value from before this click is captured in
               // loadingAppOpen. A first rename therefore passes true, and later ones false.
               15 -> {
                activity.run {
                        val prefs = PreferenceManager.getDefaultSharedPreferences(this@run)
                        val loadingAppOpen = prefs.getBoolean("load_scan_complete_inter_ad",true)


                        val prefs2 = PreferenceManager.getDefaultSharedPreferences(this@run)
                        // core-ktx's edit applies the change asynchronously by default, so the
                        // write is not guaranteed to be on disk when the dialog appears.
                        prefs2.edit { putBoolean("load_scan_complete_inter_ad", false) }


                        // The rename dialog starts with the toolbar's current title.
                        // RenameCallback gets code 0 for confirm and 1 for cancel, and both get
                        // the same captured flag.
                        FileDialogs(this@run).showRenameDialog(
                                initialText = findViewById<MaterialToolbar>(R.id.filterTopAppBar).title.toString()

                        ,

                                onResult = RenameCallback(this@run,loadingAppOpen,0)

                            ,
                                onCancel = RenameCallback(this@run,loadingAppOpen,1))
                    }
            }

               // Actions 16 to 21 ignore the apply-to-all switch and always set the filter name on
               // every registered page. They use applyFilterAndRefresh rather than
               // applyFilterToItem, and an empty registry makes them do nothing.
               16 -> {


                PageRegistry.pages.forEach { item ->
                    item.filter = "ORIGINAL"
                    this.activity.applyFilterAndRefresh(item)
                }
            }

               17 -> {
                PageRegistry.pages.forEach { item ->
                    item.filter = "LIGHTEN"
                    this.activity.applyFilterAndRefresh(item)
                }
            }

               18 -> {
                PageRegistry.pages.forEach { item ->
                    item.filter = "SKETCH"
                    this.activity.applyFilterAndRefresh(item)
                }
            }

               // Same all-pages form, with the GREY filter name.
               19 -> {

                       PageRegistry.pages.forEach { item ->
                                   item.filter = "GREY"
                                   this.activity.applyFilterAndRefresh(item)
                               }
            }

               20 -> {
                PageRegistry.pages.forEach { item ->
                    item.filter = "MAGIC"
                    this.activity.applyFilterAndRefresh(item)
                }
            }

               21 -> {
                PageRegistry.pages.forEach { item ->
                    item.filter = "B_and_W"
                    this.activity.applyFilterAndRefresh(item)
                }
            }

           // Selects or deselects ID-card side 1 and always clears side 2, so after this branch at
           // most one side is selected. updateFilterButtons then refreshes the buttons that depend
           // on that selection.
           22 -> {
                            activity.findViewById<ImageView>(R.id.linLayImage1).isSelected =
                                    !activity.findViewById<ImageView>(R.id.linLayImage1).isSelected
                            activity.findViewById<ImageView>(R.id.linLayImage2).isSelected =
                                    false
                            this.activity.updateFilterButtons()

                        }

            else -> {
                            // Every actionId not matched above, including negatives and values
                            // over 22, lands here. It mirrors action 22: side 1 is cleared and
                            // side 2 toggled, keeping the two sides exclusive.
                            activity.findViewById<ImageView>(R.id.linLayImage1).isSelected =
                                    false
                            activity.findViewById<ImageView>(R.id.linLayImage2).isSelected =
                                    !activity.findViewById<ImageView>(R.id.linLayImage2).isSelected
                            this.activity.updateFilterButtons()


                        }
        }
    }
}
