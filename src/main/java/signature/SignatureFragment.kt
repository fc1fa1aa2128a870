/*
 * Shows one scanned page in the sign screen's pager and places signatures on it. When the view is
 * created, the page gets a cropped image if it has none: the original is cropped with its saved
 * corner points and written to a file. The image is then shown in the status view with the filter
 * the activity picks for this page, and the activity's filter thumbnails are filled from the same
 * image. lastUri is shared state: prepareImage and bindPreviews set it, and loadPreview reads it
 * for every Glide request. Signatures go through processSignature, which waits for the page
 * container to be laid out before running ProcessSignatureTask on the UI thread.
 */
package signature

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ActionCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import docs.MySignatureEntity
import app.docs.Signature2
import app.signature2.DraggableSignView
import app.signature2.PreviewPositionAction
import app.signature2.SignPageListener
import filters.MagicFilter
import filters.ParamFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.StatusTouchListener
import logging.Logger
import me.pqpo.smartcropperlib.view.CropImageView
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import storage.DataSaver
import tasks.ProcessSignatureTask
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import app.util.ImageUtils
import app.util.ScannerHelpers
import java.util.Objects

class SignatureFragment : Fragment() {
    private var bAndWPreview: ImageView? = null
    private var polishPreview: ImageView? = null
    private var greyPreview: ImageView? = null
    private var origPreview: ImageView? = null
    private var lightenPreview: ImageView? = null
    private var magicPreview: ImageView? = null
    /**
     * The lazy value is computed on the first read of position and then kept, so the page index
     * stays fixed for this fragment's life; every DataSaver.imagesList lookup here depends on it.
     */
    private val positionLazy = lazy(PreviewPositionAction(this, 1))

    /**
     * Each thumbnail keeps its own transformation object, and the same object goes into every
     * Glide request made for that thumbnail.
     */
    private val lightenListener = ParamFilter(2)
    private val magicListener = ParamFilter(3)
    private val bAndWListener = ParamFilter(0)
    private val polishListener = MagicFilter()
    private val greyListener = ParamFilter(1)

    /**
     * This is the Uri that loadPreview loads. prepareImage and bindPreviews write it, and
     * loadPreview falls back to this page's croppedImg when it is null.
     */
    private var lastUri: Uri? = null
    val position: Int
        get() = (positionLazy.value as Number).toInt()

    /**
     * CenterInside is applied after a filter on thumbnails only, so the result fits inside the
     * view without cropping.
     */
    private val requestOptions: BitmapTransformation = CenterInside()

    fun prepareImage(onImageLoaded: (() -> Any?)?) {
        if (this.activity == null) return
        val pages = DataSaver.imagesList
        val pageCount = pages.size

        // When position is out of range, the activity's pager adapter is refreshed and nothing is
        // loaded.
        if (position < 0 || position >= pageCount) {
            (this.getActivity() as? SignActivity)?.refreshPagerAdapter()
            return
        }

        val currentPage = pages[position]
        currentPage.selected = true

        var croppedUriString = currentPage.croppedImg
        // Without a crop, one is made and saved now, so later calls reuse croppedImg. An in-memory
        // original bitmap is preferred; otherwise the file at org_img is loaded scaled.
        if (croppedUriString == null) {
            val cropView = CropImageView(requireActivity()).apply {
                setAutoScanEnable(CroppingActivity.autoScanEnabled)
            }

            val bitmap = currentPage.originalBitmap
                ?: Uri.parse(currentPage.org_img)
                    .let { ScannerHelpers.loadScaledBitmap(it, null) }

            cropView.setImageToCrop(bitmap)

            if (!currentPage.vertices.isNullOrEmpty()) {
                // Corners are given in the order top-left, top-right, bottom-right, bottom-left. A
                // corner that parseVertices does not supply stays null, and parseVertices runs
                // once per corner.
                val cropPoints = arrayOfNulls<Point>(4).apply {
                    set(0, currentPage.parseVertices()?.topLeft?.let { Point(it.x.toInt(), it.y.toInt()) })
                    set(1, currentPage.parseVertices()?.topRight?.let { Point(it.x.toInt(), it.y.toInt()) })
                    set(2, currentPage.parseVertices()?.bottomRight?.let { Point(it.x.toInt(), it.y.toInt()) })
                    set(3, currentPage.parseVertices()?.bottomLeft?.let { Point(it.x.toInt(), it.y.toInt()) })
                }

                position
                Objects.toString(cropPoints[0])
                Objects.toString(cropPoints[1])
                Objects.toString(cropPoints[2])
                Objects.toString(cropPoints[3])
                Logger.log()
                // With no saved vertices this step is skipped, and crop() works from the crop
                // view's own points.
                cropView.setCropPoints(cropPoints)
            }

            // The cropped bitmap is written to a file, and its file Uri string is what the page
            // keeps.
            val savedFile = ImageUtils.saveBitmap(requireActivity(), cropView.crop())
            croppedUriString = Uri.fromFile(savedFile).toString()
        }

        currentPage.croppedImg = croppedUriString

        // The main image loads only while the fragment's view exists. lastUri is reset to this
        // page first, so loadPreview shows this page and not whatever bindPreviews last set. A
        // null filter from the activity means no transform.
        if (view?.findViewById<ImageView>(R.id.status_image_view) != null) {
            lastUri = Uri.parse(pages[position].croppedImg)
            val statusImageView = requireView().findViewById<ImageView>(R.id.status_image_view)
            val transform =
                (this.getActivity() as? SignActivity)?.getFilterForPosition(position)
            loadPreview(statusImageView, transform, onImageLoaded)
        }

        // Previews are rebound even without a view, because they live in the activity.
        bindPreviews()
    }

    /**
     * The thumbnails are found in the activity's layout, not the fragment's, so every page
     * fragment binds the same views. Whichever fragment binds last decides what they show.
     */
    fun bindPreviews() {
        // The auto and no-shadow previews are looked up but not kept
        (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.autoImagePrev)
        origPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.origImagePrev)
        lightenPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.lightenImagePrev)
        greyPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.greyImagePrev)
        polishPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.polishImagePrev)
        bAndWPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.bAndWImagePrev)
        (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.noShadowImagePrev)
        magicPreview =
            (this.getActivity() as? SignActivity)?.findViewById<ImageView?>(R.id.magicImagePrev)
        // The pager's current item is used in preference to this fragment's position, so even an
        // offscreen fragment fills the thumbnails with the visible page.
        val currentItem = (this.getActivity() as? SignActivity)?.findViewById<ViewPager2?>(R.id.signViewPager)?.getCurrentItem()
            ?: position

        Logger.log()
        // Any exception here, such as an index outside the list, keeps the previous lastUri.
        val imagePath = runCatching {
            val pageList = DataSaver.imagesList
            val imageData = pageList[currentItem]
            Uri.parse(imageData.croppedImg)
        }.getOrElse { lastUri }
        // Writing lastUri here also changes what a later loadPreview on this fragment's status
        // view will load.
        lastUri = imagePath

        origPreview?.apply {
            setClipToOutline(true)
            // The original preview uses requestOptions as its only transformation.
            loadPreview(this, requestOptions, null)
        }
        lightenPreview?.apply {
            setClipToOutline(true)
            loadPreview(this, lightenListener, null)
        }
        magicPreview?.apply {
            setClipToOutline(true)
            loadPreview(this, magicListener, null)
        }
        polishPreview?.apply {
            setClipToOutline(true)
            loadPreview(this, polishListener, null)
        }
        greyPreview?.apply {
            setClipToOutline(true)
            loadPreview(this, greyListener, null)
        }
        bAndWPreview?.apply {
            setClipToOutline(true)
            loadPreview(this, bAndWListener, null)
        }
    }

    suspend fun processSignature(
        signatureData: MySignatureEntity,
        activity: SignActivity,
        placement: Signature2?
    ) {
        // Glide's submit().get() blocks, so the load runs on the IO dispatcher. It is skipped when
        // the entity already holds a bitmap.
        val signatureBitmap = signatureData.bitmap ?: withContext(Dispatchers.IO) {
            Glide.with(activity).asBitmap().load(signatureData.sig).submit().get()
        }

        // The result of pi_2.o replaces signatureData.bitmap, so later calls for the same entity
        // skip the Glide load.
        signatureData.bitmap = pi_2.o(signatureBitmap, 500, 150)

        delay(20L)

        // Wait until the page container has been laid out
        while (view?.findViewById<FrameLayout>(R.id.parentView).let {
                it == null || it.width <= 0 || it.height <= 0
            }
        ) {
            // If the fragment is detached while waiting, the method returns quietly and the task
            // never runs.
            if (!isAdded) return
            delay(20L)
        }

        // Callers run this from IO coroutines, so the view work is posted to the UI thread.
        activity.runOnUiThread(
            ProcessSignatureTask(
                this,
                activity,
                signatureData,
                placement,
                10
            )
        )
    }

    fun loadPreview(imageView: ImageView, transform: BitmapTransformation?, onSuccess: (() -> Any?)?) {

        // A null lastUri falls back to this page's croppedImg.
        if (lastUri == null) {
            // Fallback recovery logic
            val uriString = DataSaver.imagesList[position].croppedImg
            lastUri = Uri.parse(uriString)
        }

        if (lastUri != null) {
            imageView.toString()
            Objects.toString(transform)
            Logger.log()

            // Clearing the view first cancels its earlier request, so an old, slower load cannot
            // replace the new image.
            Glide.with(requireActivity()).clear(imageView)
            val requestBuilder = Glide.with(requireActivity()).load(lastUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
            if (transform != null) {
                // The status view gets the filter alone; any other view gets the filter followed
                // by CenterInside, applied in that order.
                if (imageView == view?.findViewById<ImageView>(R.id.status_image_view)) {
                    requestBuilder.transform(transform)
                } else {
                    requestBuilder.transform(transform, requestOptions)
                }
            }
            requestBuilder.addListener(SignPageListener(onSuccess)).into(imageView)
        }
    }

    fun refreshSignatures(b: Boolean?) {
        b?.let { b }
        Logger.log()
        val signActivity = getActivity() as? SignActivity ?: return
        // Only placements whose pageNumber equals this page's position are processed again.
        val saved = signActivity.getSignatures()
            .filter { it.pageNumber == position }
        position
        saved.size

        Logger.log()

        this.activity?.apply {
            // The coroutine runs in the activity's lifecycle scope, so it can outlive this
            // fragment's view. Placements without a signature are skipped, and the others are
            // processed one after another, each waiting for layout.
            lifecycleScope.launch(Dispatchers.IO) {
                saved.forEach { placement ->
                    placement.signature?.let { processSignature(it, signActivity, placement) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signature, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (this.activity as? SignActivity)?.apply {
            // pendingFilter is replaced on every resume with a callback bound to this fragment, so
            // it refers to the page now resumed.
            pendingFilter = ActionCallback(this@SignatureFragment, 14, this)
            val parent = requireView().findViewById<FrameLayout>(R.id.parentView)

            val childCount = parent.childCount

            // When the page container has any child views, selectSignature(null) is called.
            if (childCount != 0)
                this.selectSignature(null)
            bindPreviews()

            val pages = DataSaver.imagesList

            val pageCount = pages.size
            // The range check keeps onPageShown from receiving an index outside the list.
            if (!pages.isEmpty() && this@SignatureFragment.position in 0..<pageCount) {

                val currentPage = pages[this@SignatureFragment.position]

                this.onPageShown(currentPage)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pages = DataSaver.imagesList

        val pageCount = pages.size
        // Loading starts only for a valid position and when hosted by SignActivity; otherwise the
        // view stays empty.
        if (!pages.isEmpty() && position in 0..<pageCount) {

            if ((this.activity as? SignActivity) != null) {

                prepareImage(PreviewPositionAction(this, 0))
                requireView().findViewById<ImageView>(R.id.status_image_view)
                    ?.apply {
                        setOnTouchListener(StatusTouchListener(this@SignatureFragment, 2))
                    }

            }
        }
    }

    /**
     * With a signature, places it on this page as a new placement of the sign screen. With null,
     * the page's image is loaded again (its filter changed).
     */
    fun refresh(signature: MySignatureEntity?) {
        val signActivity = activity as? SignActivity ?: return
        if (signature == null) {
            prepareImage(null)
            return
        }
        // The placement is built with this page's position and the signature. It is added to the
        // activity's list before processing, so refreshSignatures finds it later.
        val placement = Signature2(0, 0, position, null, null, 0, 0, true, 0, 0, 0, 0, signature, null, null)
        signActivity.getSignatures().add(placement)
        lifecycleScope.launch(Dispatchers.IO) {
            processSignature(signature, signActivity, placement)
        }
    }

    /** Placed signatures of this page take touches and show their border only while editable. */
    fun setEditable(editable: Boolean) {
        // Nothing happens when the view is gone. Only DraggableSignView children change; other
        // children are left as they are.
        val parent = view?.findViewById<FrameLayout>(R.id.parentView) ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is DraggableSignView) {
                child.isEnabled = editable
                child.setLayoutVisible(editable)
                // Redrawing makes the border change show at once.
                child.invalidate()
            }
        }
    }

    companion object {

        const val defaultIndex: Int = 0
    }
}
