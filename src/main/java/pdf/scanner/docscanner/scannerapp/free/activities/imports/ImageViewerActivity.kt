/*
 * Shows a list of images passed in the intent as full-size pages in a pager, with a thumbnail
 * strip, both fed from the same allImages list. A Select control adds the image at currentPosition
 * to selectedImages, or removes it if already there, and each toggle refreshes the import button's
 * count. The selection goes back to the caller under "SelectedListKey": RESULT_OK from the import
 * button, RESULT_CANCELED from back. ImageViewerPageListener gets this activity when the pager is
 * set up.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.imports

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity2
import app.imagelist.ImageViewerPageListener
import app.imagelist.ImportItemAdapter
import app.imagelist.ImportMeta
import pdf.scanner.docscanner.scannerapp.free.R
import ui.Logger2

class ImageViewerActivity : BaseActivity2() {
    @JvmField
    var pagerAdapter: ImportItemAdapter? = null
    @JvmField
    var thumbnailAdapter: ImportItemAdapter? = null
    @JvmField
    val allImages: ArrayList<ImportMeta> = arrayListOf()
    @JvmField
    val selectedImages: ArrayList<ImportMeta> = arrayListOf()
    @JvmField
    var currentPosition: Int = 0
    @JvmField
    var pageCount = 0

    override fun onBackPressed() {
        // A copy is sent, so the extra holds the selection as it stands at leaving; the local name
        // shadows the field.
        val selectedImages = ArrayList(selectedImages)
        val intent = Intent()
        intent.putExtra("SelectedListKey", selectedImages)
        // Back still returns the picks, but as RESULT_CANCELED, so the caller can tell it apart
        // from the import button's RESULT_OK.
        setResult(RESULT_CANCELED, intent)
        Logger2.log()
        super.onBackPressed()
    }
    companion object {
        const val initialPosition = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        edgeToEdge(findViewById(R.id.outerLayout))

        // Without this extra allImages stays empty, both adapters show nothing, and the Select
        // click's getOrNull returns null and does nothing.
        intent.getParcelableArrayListExtra<ImportMeta>("OriginalListKey")?.let { allImages.addAll(it) }
        Logger2.log()

        findViewById<ImageView>(R.id.importBack)?.setOnClickListener { onBackPressed() }

        // Image Viewer setup
        pagerAdapter = ImportItemAdapter(
            R.layout.item_status_3,
            StatusViewHolder::class.java,
        )
        val viewPagerView = findViewById<ViewPager2>(R.id.imageViewerViewPager)
        viewPagerView?.adapter = pagerAdapter

        thumbnailAdapter = ImportItemAdapter(
            R.layout.item_status_2,
            StatusViewHolder2::class.java,
            )
        findViewById<RecyclerView>(R.id.importHorizontalRecyclerViewImage).adapter = thumbnailAdapter


        if (pagerAdapter != null) {
            pagerAdapter?.setItems(allImages)
        }
        thumbnailAdapter?.setItems(allImages)

        findViewById<ConstraintLayout>(R.id.bottom_bar)?.visibility = View.VISIBLE
        findViewById<ViewPager2>(R.id.imageViewerViewPager)?.registerOnPageChangeCallback(ImageViewerPageListener(this))
        intent?.let {
            val position = it.getIntExtra("PositionKey", initialPosition)
            // Passing false jumps straight to the page without a scroll animation; with no
            // "PositionKey" the pager opens at 0.
            findViewById<ViewPager2>(R.id.imageViewerViewPager)?.setCurrentItem(position, false)
        }

        findViewById<LinearLayout>(R.id.imageViewerSelect)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // Toggles the selection of the image currently shown
                val image = allImages.getOrNull(currentPosition) ?: return@setOnClickListener
                // Membership uses ImportMeta equality, so an image is never added twice; a second
                // tap removes it.
                if (selectedImages.contains(image)) {
                    selectedImages.remove(image)
                } else {
                    selectedImages.add(image)
                }
                showImportCount()
            }
        }
        findViewById<TextView>(R.id.importCountTV)?.setOnClickListener {
            val resultIntent = Intent()
            // Unlike back, this passes the live selectedImages list rather than a copy.
            resultIntent.putExtra("SelectedListKey", selectedImages)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        // Set from the selection at creation, which is empty, so the button starts as "(0)"
        // and disabled; each toggle refreshes it.
        showImportCount()
    }

    private fun showImportCount() {
        // With two picks the label is the import string followed by "(2)"; the button is enabled
        // only while at least one image is picked.
        findViewById<TextView>(R.id.importCountTV)?.text = this.getString(R.string.import_string) + "(${selectedImages.size})"
        findViewById<TextView>(R.id.importCountTV)?.isEnabled = selectedImages.isNotEmpty()
    }
}
