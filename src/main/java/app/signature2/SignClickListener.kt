/*
 * Handles clicks on the signing screen through one listener class whose constructor action number
 * picks the behaviour: going back, opening the signature pad, paging the ViewPager2, launching the
 * camera, OCR or signature editor, toggling the filter and signature panels, or setting a named
 * filter on pages. Every branch works on state held by SignActivity, such as the binding views,
 * pageCount and the pager's current item. Pages are looked up in the shared PageRegistry.pages
 * list using the pager's current item as the index. The filter branches write a filter name into
 * each page they change and then call activity.applyFilter on that page.
 */
package app.signature2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.camera.actions.DocumentType
import app.coroutine.PremiumChecker
import app.docs.PageImage
import app.navigation.AppBridge
import app.pdfimport.PageRegistry
import app.util.ImageUtils
import app.util.ScannerHelpers
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet
import ui.Logger2

/**
 * Each instance is fixed to one action number when it is constructed, so one class can serve many
 * controls, each with its own listener.
 */
class SignClickListener(private val activity: SignActivity, private val action: Int) :
    View.OnClickListener {
    /**
     * State such as the pager position and the apply-to-all switch is read when the click happens,
     * not when the listener is created.
     */
    override fun onClick(view: View) {
        when (action) {
            // Actions 0 and 8 both defer to the activity's back handling.
            0 -> activity.onBackPressed()
            1 -> {
                // Request code 101 tags the result that comes back from SignaturePadActivity.
                activity.startActivityForResult(
                    Intent(activity, SignaturePadActivity::class.java),
                    101
                )
            }

            2 -> {
                // Moves forward one page only while a later page exists. With itemCount 3 and
                // currentItem 2, the test 3 - 1 > 2 is false and the pager stays where it is.
                if (activity.pagerdapter.itemCount - 1 > activity.binding.signViewPager.currentItem) {
                    activity.binding.signViewPager.currentItem =
                        activity.binding.signViewPager.currentItem + 1
                }
            }

            3 -> {
                // Moves back one page and stops at the first page, so the index never goes below
                // 0.
                if (activity.binding.signViewPager.currentItem > 0) {
                    activity.binding.signViewPager.currentItem =
                        activity.binding.signViewPager.currentItem - 1
                }
            }

            4 -> {
                activity.showRatingPrompt()
            }

            5 -> {

                // The current pager index is stored in pageCount before the intent is built. The
                // same value is then passed to createCameraIntent along with the activity's
                // filterParentId and cropCaptureMode.
                activity.pageCount = activity.binding.signViewPager.currentItem
                Logger2.log()
                Logger2.log()
                val pager = activity.binding.signViewPager
                val intent =
                    AppBridge.createCameraIntent(
                        activity,
                        activity.pageCount,
                        null,
                        this.activity.filterParentId,
                        this.activity.cropCaptureMode,
                        null,
                        36
                    )
                // The intent is launched through the activity's cropLauncher, so its result goes
                // to whatever callback that launcher was registered with.
                activity.cropLauncher.launch(intent, null)
            }

            6 -> {
                val imageFiles = PageRegistry.pages

                // Nothing happens when the registry is empty or the pager index falls outside it.
                // For 4 pages, only indexes 0 to 3 pass.
                if (imageFiles.isNotEmpty()) {
                    val i = imageFiles.size
                    val currentVisibleIndex = activity.binding.signViewPager.currentItem
                    if (currentVisibleIndex >= 0 && currentVisibleIndex < i) {
                        val oriUri = Uri.parse(
                            (imageFiles[activity.binding.signViewPager.currentItem] as PageImage).croppedImg
                        )
                        ScannerHelpers.loadScaledBitmap(oriUri, null)
                        val croppedPath =
                            (imageFiles[activity.binding.signViewPager.currentItem] as PageImage).croppedImg

                        Logger2.log()
                        // to get image position inside ViewPager2 using index
                        val imageFile =
                            imageFiles[activity.binding.signViewPager.currentItem] as PageImage
                        // Glide loads the page's cropped image as a bitmap with disk caching
                        // turned off and applies activity.unusedFilter as the transform. The
                        // result is delivered to a PageAdapter target built from this page and the
                        // activity.
                        val request = com.bumptech.glide.Glide.with(activity)
                            .asBitmap().load(Uri.parse(imageFile.croppedImg))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(activity.unusedFilter)
                        request.into(PageAdapter(imageFile, activity))
                    }
                }
            }

            7 -> {
                // The pager position selects which registered page is sent on to OCR.
                val position = activity.binding.signViewPager.currentItem

                var oriImg: String?
                if (PageRegistry.pages.isNotEmpty() &&
                    PageRegistry.pages.size > position
                ) {
                    val img = PageRegistry.pages[position] as PageImage
                    // The bitmap falls back from finalBitmap to originalBitmap and then to a
                    // scaled decode of originalImg. If the decode also returns null, the !!
                    // throws.
                    val bmp = img.finalBitmap ?: img.originalBitmap
                    ?: ScannerHelpers.loadScaledBitmap(Uri.parse(img.originalImg), null)!!
                    // The chosen bitmap is written to a file by ImageUtils.saveBitmap and passed
                    // on as a file Uri string.
                    val uri = Uri.fromFile(ImageUtils.saveBitmap(activity, bmp)).toString()
                    "Filter Act Uri=   $uri"
                    Logger2.log()
                    oriImg = uri
                    val id = img.ocrId
                    val launcher = activity.optionsLauncher
                    val con = activity
                    val installManager = b9.o_2.e(activity)
                    // The OCR screen opens only when the collection returned by installManager.b()
                    // contains the app delegate's trial text. Otherwise a short toast shows the
                    // ocr_not_downloaded string.
                    if (installManager.b()
                            .contains((con.applicationContext as AppDelegate).getTrialText())
                    ) {
                        // The OCR activity is addressed by class name. It receives the image Uri
                        // under ocr_uri_key and the page's ocrId under ocr_id_key, and its result
                        // comes back through optionsLauncher.
                        val intent = Intent().setClassName(con, "com.canhub.cropper.ocr.OcrActivity")
                        intent.putExtra("ocr_uri_key", oriImg)
                        intent.putExtra("ocr_id_key", id)
                        launcher.launch(intent, null)
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.ocr_not_downloaded),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // This premium check sits outside the page check, so it runs on every tap of this
                // action, whether or not a page was found.
                if (PremiumChecker.isPremium(activity).not()) {
                    AppBridge.launchPremiumWithDefaults(activity, null, 1, 6)
                }
            }

            8 -> {
                activity.onBackPressed()
            }

            9 -> {
                // ID card and passport modes skip the signature editor altogether. For every other
                // mode, pageCount is set to the current page before launchSignatureEditor is
                // called.
                if (activity.cropCaptureMode != DocumentType.IDCARD && activity.cropCaptureMode != DocumentType.PASSPORT) {
                    activity.pageCount = activity.binding.signViewPager.currentItem
                    activity.launchSignatureEditor()
                }
            }

            10 -> {
                // Opening or closing the filter panel first closes the signature panel and resets
                // its label colour and activated state, so this branch never leaves both panels
                // open.
                activity.binding.signBottomLayout?.visibility = View.GONE
                activity.binding.filterSignature?.setTextColor(
                    activity.resources.getColor(R.color.text_Color)
                )
                activity.binding.filterSignature?.isActivated = false

                // Toggles the filter panel. When it is hidden, it is shown and its label is
                // switched to the primary colour and activated; otherwise it is hidden and the
                // label is reset.
                if (activity.binding.filterLayout?.visibility == View.GONE) {
                    activity.binding.filterLayout?.visibility = View.VISIBLE
                    activity.binding.filterFilter?.setTextColor(
                        activity.resources.getColor(R.color.primary)
                    )
                    activity.binding.filterFilter?.isActivated = true

                } else {
                    activity.binding.filterLayout?.visibility = View.GONE
                    activity.binding.filterFilter?.setTextColor(
                        activity.resources.getColor(R.color.text_Color)
                    )
                    activity.binding.filterFilter?.isActivated = false

                }
                // Runs in both toggle directions, after the panel state has already changed.
                activity.disableCurrentSignature()
            }

            11 -> {

                // Mirrors action 10 with the panels swapped: the filter panel is closed first, and
                // then the signature panel is toggled.
                activity.binding.filterLayout?.visibility = View.GONE
                activity.binding.filterFilter?.setTextColor(
                    activity.resources.getColor(R.color.text_Color)
                )
                activity.binding.filterFilter?.isActivated = false

                if (activity.binding.signBottomLayout?.visibility == View.GONE) {
                    activity.binding.signBottomLayout?.visibility = View.VISIBLE
                    activity.binding.filterSignature?.setTextColor(
                        activity.resources.getColor(R.color.primary)
                    )
                    activity.binding.filterSignature?.isActivated = true

                } else {
                    activity.binding.signBottomLayout?.visibility = View.GONE
                    activity.binding.filterSignature?.setTextColor(
                        activity.resources.getColor(R.color.text_Color)
                    )
                    activity.binding.filterSignature?.isActivated = false

                }
                // As in action 10, disableCurrentSignature runs whichever way the panel toggled.
                activity.disableCurrentSignature()
            }

            12 -> {
                // Opens the delete bottom sheet, with a SignActivityCallback2 built from the
                // activity and 2 as the delete callback.
                activity.showDeleteBottomSheet(
                    delete = SignActivityCallback2(activity, 2)
                )
            }

            13 -> {
                // Actions 13 to 17 and the fallback share one pattern. With apply-to-all checked,
                // every registered page gets the filter name and applyFilter runs on each page in
                // list order; otherwise only the page at the pager's current item changes. The
                // name is always set before applyFilter is called on that page.
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "ORIGINAL"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    // Only emptiness is checked here; the current item is used directly as the
                    // index into the registry.
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "ORIGINAL"
                        activity.applyFilter(image)
                    }
                }
            }

            14 -> {
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "LIGHTEN"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    val images = PageRegistry.pages
                    // With the switch off, an empty registry leaves everything unchanged.
                    // Otherwise the page at the current item is cast to PageImage, and the cast
                    // throws if the page is another type.
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "LIGHTEN"
                        activity.applyFilter(image)
                    }
                }
            }

            15 -> {
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "SKETCH"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "SKETCH"
                        activity.applyFilter(image)
                    }
                }
            }

            16 -> {
                // As with the other filters, the switch decides between changing every page and
                // changing only the current one.
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "GREY"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "GREY"
                        activity.applyFilter(image)
                    }
                }

                val images = PageRegistry.pages
                if (images.isNotEmpty()) {
                    val image =
                        images[activity.binding.signViewPager.currentItem] as PageImage
                    image.filter = "GREY"
                    activity.applyFilter(image)
                }
            }

            17 -> {
                // MAGIC uses the same switch-driven choice between all pages and the current page.
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "MAGIC"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "MAGIC"
                        activity.applyFilter(image)
                    }
                }
            }

            else -> {
                // Any action not matched above lands here, so 18 or -1, for example, applies
                // B_and_W in the same two ways.
                if (activity.binding.switchApplyToAllSwitch.isChecked) {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        for (image in images) {
                            image.filter = "B_and_W"
                            activity.applyFilter(image)
                        }
                    }
                } else {
                    val images = PageRegistry.pages
                    if (images.isNotEmpty()) {
                        val image =
                            images[activity.binding.signViewPager.currentItem] as PageImage
                        image.filter = "B_and_W"
                        activity.applyFilter(image)
                    }
                }
            }
        }
    }
}
