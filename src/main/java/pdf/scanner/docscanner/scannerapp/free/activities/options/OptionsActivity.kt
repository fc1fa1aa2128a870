/*
 * Shows a finished document. It reads the PDF path and document id from the launching intent,
 * watches that row through ItemsViewModel to fill document and the toolbar title, and shows the
 * first page held in PageRegistry as a thumbnail. Each action view gets a listener object that is
 * given this activity and a numeric code, so those listeners can reach document, defaultPdfPath
 * and the launchers through it. A feedback panel stays hidden once its stored answer is -1, and an
 * outline reveal runs in the lifecycle scope after setup.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.options

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.PrefsStore
import app.base2.BaseActivity2
import app.docs.DocResult
import app.options.FeedbackClickListener
import app.options.OptionsActivityCallback
import app.options.OptionsMenuClickListener
import app.options.SignDocumentClickListener
import app.options.revealOutline
import app.pdfimport.PageRegistry
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

/**
 * The screen a saved scan lands on: the document's PDF (uri_key, doc_id_key) with view, share,
 * save, rename, sign and add-page actions, and a one-time feedback prompt.
 */
class OptionsActivity : BaseActivity2() {

    /**
     * viewModels creates it lazily on first access, here the observe call in onCreate, and keeps
     * it across configuration changes.
     */
    val itemViewModel: ItemsViewModel by viewModels()

    fun getViewModel(): ItemsViewModel = itemViewModel

    @JvmField
    var document: DocResult? = null

    val docResult: DocResult? get() = document

    /** The document, under the name the save-copy callback (ActionCallback) reads. */
    val viewBinding: DocResult? get() = document

    /**
     * Holds the uri_key extra, so a document row without a path can be given one.
     */
    @JvmField
    var defaultPdfPath: String? = null

    /**
     * All three launchers are registered while the activity is constructed, since
     * registerForActivityResult must run before the activity is started. Results go to
     * OptionsActivityCallback with code 0, except for saveTarget, which uses 1.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OptionsActivityCallback(this, 0))

    @JvmField
    val saveTarget: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OptionsActivityCallback(this, 1))

    val signLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OptionsActivityCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)
        edgeToEdge(findViewById(R.id.outerLayout))

        defaultPdfPath = intent.getStringExtra("uri_key")
        // -1 stands for a missing extra and is passed to the query unchanged.
        val docId = intent.getLongExtra("doc_id_key", -1L)

        val toolbar = findViewById<MaterialToolbar>(R.id.optionsTopAppBar)
        toolbar.setNavigationOnClickListener(OptionsMenuClickListener(this, 2))
        toolbar.setOnMenuItemClickListener(OptionsActivityCallback(this, 0))

        // Runs on every change of the row. An empty result leaves document as it was.
        itemViewModel.getDocumentById(docId).observe(this) { docs ->
            val doc = docs.firstOrNull() ?: return@observe
            // The stored row may lack a path, so the intent's path is set on the loaded object
            // before any action reads it.
            if (doc.path == null) doc.path = defaultPdfPath
            document = doc
            toolbar.title = doc.title
        }

        val thumbnail = findViewById<ImageView>(R.id.optionThumbnail)
        // The thumbnail comes from the first page in PageRegistry, not from the observed document.
        // It prefers an in-memory bitmap (final, then cropped, then original). Otherwise Glide
        // loads the first non-null image URI string. With no page at all, the view is left
        // unchanged.
        PageRegistry.pages.firstOrNull()?.let { page ->
            val bitmap = page.finalBitmap ?: page.croppedBitmap ?: page.originalBitmap
            if (bitmap != null) thumbnail.setImageBitmap(bitmap)
            else (page.finalImg ?: page.croppedImg ?: page.originalImg)?.let { Glide.with(this).load(Uri.parse(it)).into(thumbnail) }
        }

        findViewById<View>(R.id.optionViewPDF).setOnClickListener(OptionsMenuClickListener(this, 10))
        findViewById<View>(R.id.optionOpen).setOnClickListener(OptionsMenuClickListener(this, 11))
        findViewById<View>(R.id.optionShare).setOnClickListener(OptionsMenuClickListener(this, 7))
        findViewById<View>(R.id.optionSave).setOnClickListener(OptionsMenuClickListener(this, 3))
        findViewById<View>(R.id.optionRename).setOnClickListener(OptionsMenuClickListener(this, 13))
        findViewById<View>(R.id.optionAddPages).setOnClickListener(OptionsMenuClickListener(this, 8))
        findViewById<View>(R.id.optionMore).setOnClickListener(OptionsMenuClickListener(this, 1))
        findViewById<View>(R.id.optionHome).setOnClickListener(OptionsMenuClickListener(this, 5))
        findViewById<View>(R.id.optionSign).setOnClickListener(SignDocumentClickListener(this, docId))

        // The feedback prompt shows until it is answered once (the answer stores -1).
        val tinyDb = PrefsStore(applicationContext)
        val feedback = findViewById<View>(R.id.option_con_FB_layout)
        // Hidden when the stored answer is -1. Any other value, including none stored, shows the
        // panel.
        feedback.visibility = if (tinyDb.getInt(0, getString(R.string.love_it)) == -1) View.GONE else View.VISIBLE
        findViewById<View>(R.id.optionFbLoveIt).setOnClickListener(FeedbackClickListener(this, tinyDb, 0))
        findViewById<View>(R.id.optionFbNotReally).setOnClickListener(FeedbackClickListener(this, tinyDb, 1))
        findViewById<View>(R.id.optionFbClose).setOnClickListener(OptionsMenuClickListener(this, 0))

        // Launched in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { revealOutline(this@OptionsActivity) }
    }
}
