/*
 * Shows the import screen's image grid inside an ImportActivity and keeps most of its state in
 * that host. The selected album title lives in the host's view model, the loading dialog and the
 * import list come from the host, and the drag-select touch listener is stored back on it.
 * onCreate sets the title from the arguments. onViewCreated builds the popup menu, adapter, grid
 * and touch listener, then subscribes to the view model's results. onResume writes the title into
 * the toolbar, and returnSelection decides what happens once images are picked.
 */
package app.imagelist

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.camera.actions.DocumentType
import app.dispatch3.MultiTargetHandler
import app.merge.ToolbarMenuListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity
import pdf.scanner.docscanner.scannerapp.free.activities.imports.NpaGridLayoutManager
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder
import ui.Logger2

class AllImagesFragment : Fragment() {
    var popupMenu: PopupMenu? = null
    lateinit var adapter: ImportItemAdapter

    val selectionTag = "AllImagesSelection"

    private val dialog: Dialog?
        get() = (activity as? ImportActivity)?.loadingDialog

    private val selectedTitle:String?
        get() = (activity as? ImportActivity)?.viewModel?.selectedTitle

    fun setSelectedTitle(name: String?){
        (activity as? ImportActivity)?.viewModel?.selectedTitle = name
    }

    /**
     * Must run after the view exists, because the status observer is registered against
     * viewLifecycleOwner, which throws before onCreateView has returned a view. Image loading is
     * started in lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    fun setupPopupMenu() {
       // The popup is anchored to the host's back-button view.
       popupMenu = PopupMenu(activity as? ImportActivity, (activity as? ImportActivity)?.findViewById<ImageView>(R.id.importBack))
        // The all-files entry is added only while an album title is set.
        if (selectedTitle != null){
            popupMenu?.menu?.add(getString(R.string.all_files))?.setOnMenuItemClickListener(AllImagesMenuListener(this))
        }

        (activity as? ImportActivity)?.viewModel?.statusLiveData?.observe(viewLifecycleOwner, ToolbarMenuListener(this))

        lifecycleScope.launch(hf.d0_2.b, block = ImagesLoadBlock(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger2.kt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (savedInstanceState == null) {
                // This runs only on a first creation, so after recreation the title already held
                // by the host's view model is kept rather than reset from the arguments.
                setSelectedTitle(it.getString("param1"))
            }

        }
   }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger2.kt()
        return inflater.inflate(R.layout.fragment_all_images_import, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        Logger2.kt()
        (activity as? ImportActivity)?.findViewById<ConstraintLayout>(R.id.importAppBar)?.visibility = View.VISIBLE
        // Runs on every resume, so the label reads the current title from the view model and falls
        // back to the all-files string when it is null.
        if (selectedTitle != null){
            (activity as? ImportActivity)?.findViewById<TextView>(R.id.importDropDownMenu)?.text = selectedTitle
        }else{
            (activity as? ImportActivity)?.findViewById<TextView>(R.id.importDropDownMenu)?.text = getString(R.string.all_files)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.kt()

        setupPopupMenu()

        // The two FragmentMapper instances fill the adapter's onItemClick and onItemLongClick
        // slots and differ only in the 0 or 1 passed in.
        adapter = ImportItemAdapter(R.layout.item_status, StatusViewHolder::class.java, FragmentMapper(this,0), FragmentMapper(this,1))
        val layoutManager = NpaGridLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.galleryRecyclerViewImage).apply {
            this.layoutManager = layoutManager
            this.adapter = this@AllImagesFragment.adapter
        }

        // From here on the host must be an ImportActivity, or this cast throws a
        // ClassCastException.
        val activity = activity as ImportActivity

        // The touch listener is configured and stored on the host as progressController before it
        // is attached to the grid.
        val touchListener = fi.a_2(requireContext(),ActionHolder(this))
        dragSelectConfig(touchListener)
        activity.progressController = touchListener
        this.view?.findViewById<RecyclerView>(R.id.galleryRecyclerViewImage)?.addOnItemTouchListener(touchListener)



        if (this@AllImagesFragment.activity is ImportActivity) {
            observeResult(selectedTitle)
        }

        // The loading dialog is shown only while the host is neither finishing nor destroyed,
        // because adding a window for an activity that is going away fails.
        if (this@AllImagesFragment.activity?.isFinishing == false && this@AllImagesFragment.activity?.isDestroyed == false) {
            dialog?.show()
        }
    }

    /**
     * The title is boxed in a Ref.ObjectRef and handed, together with this fragment, to a
     * MultiTargetHandler that observes the view model's result list.
     */
    fun observeResult(name:String?) {
        val titleRef = Ref.ObjectRef<String?>()
        titleRef.element = name
        Logger2.kt()
        (activity  as? ImportActivity)?.viewModel?.resultLiveData?.apply {
            // The fragment view is the owner, so the observer is removed when the view is destroyed.
            // Each call adds another observer.
            observe(this@AllImagesFragment.viewLifecycleOwner, MultiTargetHandler(titleRef,20,this@AllImagesFragment))
        }
    }

    /** Shows those of the loaded images that belong to the album on screen. */
    fun observeResult(images: List<ImportMeta>) {
        val shown = (activity as ImportActivity).importItems
        adapter.setItems(images.filter { it in shown })
    }


    /** The host's loading dialog. */
    fun j(): Dialog? = dialog

    val logTag: String = "AllImagesFragment"

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    companion object{

        const val DEFAULT_INDEX = 0

        // settings applied to the drag-select listener right after it is created
        private val dragSelectConfig: (fi.a_2) -> Unit = { }

        // In retake mode (retakeId not -1) with at least one item, the first item's URI is
        // returned as RETAKE_URI with RESULT_OK and the host finishes; with an empty list the code
        // falls through. Otherwise the count view is clicked when the mode's count is met: exactly
        // 2 items for IDCARD, or at least 1 for PASSPORT, SINGLE or OCR. For example, IDCARD with
        // 1 item does nothing, and with 2 items it clicks.
        fun returnSelection(fragment: AllImagesFragment) {
            (fragment.activity as? ImportActivity)?.apply {
                val cropAction = cropMode
                // fails when no import list is attached yet
                viewModel.adapter?.items?.size!!
                Logger2.kt()
                if (retakeId != -1){
                    viewModel.adapter?.items?.let { its ->
                        if (its.isNotEmpty()){
                            val returnIntent = Intent().apply {
                                putExtra("RETAKE_URI", its[DEFAULT_INDEX].uri.toString())
                            }
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                            // Because let and apply are inline, this returns from returnSelection
                            // itself and skips the crop-mode checks.
                            return
                        }
                    }
                }

                if (cropAction == DocumentType.IDCARD) {
                    if (viewModel.adapter?.items?.size == 2) {
                        findViewById<TextView>(R.id.importCountTV)?.performClick()
                    }
                }else if (cropAction == DocumentType.PASSPORT || cropAction == DocumentType.SINGLE || cropAction == DocumentType.OCR ) {
                    if (viewModel.adapter?.items?.size!! >= 1) {
                        findViewById<TextView>(R.id.importCountTV)?.performClick()
                    }
                }


            }
        }
    }
}
