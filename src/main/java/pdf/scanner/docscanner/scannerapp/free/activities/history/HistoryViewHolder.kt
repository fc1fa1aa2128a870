/*
 * Binds one list row for either a folder or a scanned document and wires its click handling.
 * bindData branches on the item type. Folder rows show a placeholder icon and a child count.
 * Document rows load their final image through Glide and attach per-button listeners that depend
 * on whether the host is MainActivity, FolderActivity or MovePageActivity. Both branches call
 * checkVisibilityOfOptions, which sets the action icons and the selection checkbox from the
 * ItemSelector state. The companion's static handlers read itemVM, so viewModelObject must run
 * before save, menu or share are used.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.history

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import app.actions.ClickHandler
import app.actions.HistoryBindAction
import app.actions.HistoryClickListener
import app.actions.HistoryFragment
import app.actions.HistoryItemAction
import app.actions.HistoryLoadCoroutine
import app.actions.HistoryMenuAction
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.compat.CompatHolder
import app.compat.DrawableLoader
import app.folder.FolderFragment
import androidx.appcompat.app.AppCompatActivity
import app.merge.ActionClickListener
import app.merge.DialogClickListener
import app.docs.DocResult
import app.docs.Folder
import app.move.LoadPagesCoroutine
import app.navigation.AppBridge
import app.premium.ClickRouter
import app.pdfimport.BaseViewHolder
import app.pdfimport.FileDialogs
import app.selection.ItemSelector
import app.util.DocUtils
import app.util.DocumentActions
import app.util.FolderNavigator
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import com.bumptech.glide.request.RequestOptions
import ui.Logger2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class HistoryViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Set by viewModelObject and read by the companion handlers. It stays null until then, so
     * onSaveClick does nothing and onMenuClick and onShareClick throw on the !! dereference.
     */
    var itemVM: ItemsViewModel? = null

    /**
     * Keeps the base class handling and also caches the view model on this holder for the static
     * click handlers.
     */
    override fun viewModelObject(itemViewModel: ItemsViewModel) {
        super.viewModelObject(itemViewModel)
        itemVM = itemViewModel
    }

    override fun bindData(
        data1: Any?,
        count: Int,
        currentItem: Int,
        itemSelector: ItemSelector?
    ) {
        val holder = this
        // Run before the type branch, so folder rows and document rows both get the
        // selector's bind action. It is skipped when there is no selector.
        itemSelector?.let { HistoryBindAction(holder, itemView, data1!!, it, count).invoke() }
        // Folder rows hide the merge overlay and the second image, and the page-count field shows
        // the folder's child count.
        if (data1 is Folder) {
            itemView.findViewById<LinearLayout>(R.id.disable_layout)?.visibility = View.GONE
            val internalStorageImg = itemView.findViewById<ImageView>(R.id.saved_item_image1)
            internalStorageImg.visibility = View.GONE

            val itemTitle = itemView.findViewById<TextView>(R.id.saved_item_title_tv)
            itemTitle.text = data1.title

            val folderDate = itemView.findViewById<TextView>(R.id.saved_item_date_tv)
            folderDate.text = getDate(
                data1.timestamp, (itemView.context.getString(R.string.date_format))
            )

            val dateTime = itemView.findViewById<TextView>(R.id.saved_item_time_tv)
            dateTime.text = getDate(
                data1.timestamp, (itemView.context.getString(R.string.time_format))
            )

            val textView2 = itemView.findViewById<TextView>(R.id.saved_item_page_num_tv)
            textView2.text = data1.childCount.toString()

            checkVisibilityOfOptions(itemView, data1, itemSelector, count)

            val context = itemView.context
            val circularProgressDrawable = CompatHolder.value

            val picture = DrawableLoader.getDrawable(context, R.drawable.ic_folder_place_holder)
            if (itemView.findViewById<ImageView?>(R.id.saved_item_image) != null) {

                val glide = Glide.with(itemView.context)
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                // The same folder drawable serves as load source, placeholder and error image, so
                // the row shows the folder placeholder whatever the request outcome.
                glide.load(picture)
                    .apply(options)
                    .placeholder(picture)
                    .error(picture)
                    .dontAnimate()
                    .into(itemView.findViewById<ImageView>(R.id.saved_item_image))
            }
            itemView.setOnClickListener(ClickHandler(0, itemView, data1))

        } else {
            Logger2.log()

            val disableLayout = itemView.findViewById<LinearLayout>(R.id.disable_layout)
            // The overlay shows only inside FolderActivity while its static mergeMode flag is set.
            // In MainActivity or MovePageActivity it is always hidden.
            val isVisible = (itemView.context is FolderActivity && FolderActivity.mergeMode)
            disableLayout?.visibility = (if(isVisible) View.VISIBLE else View.GONE)

            // Comparing with true sends a null selectionMode value, or any host other than
            // FolderActivity, to the else branch.
            if((itemView.context as? FolderActivity)?.selectionMode?.value == true){
                itemView.findViewById<LinearLayout>(R.id.disable_layout_color)?.visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.disable_layout)?.setOnClickListener(
                    ActionClickListener(holder,7,data1))
            } else{
                itemView.findViewById<LinearLayout>(R.id.disable_layout_color)?.visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.disable_layout)?.setOnClickListener(ClickRouter(8))
            }

            val internalStorageImg = itemView.findViewById<ImageView>(R.id.saved_item_image1)
            // Document rows show the second image again, since a recycled view may last have been
            // bound as a folder, which hid it.
            internalStorageImg.visibility = View.VISIBLE

            // Any item that is not a Folder is treated as a DocResult, and this cast throws
            // ClassCastException for any other type.
            val docResult = data1 as DocResult

            val itemTitle = itemView.findViewById<TextView>(R.id.saved_item_title_tv)
            itemTitle.text = docResult.title

            val folderDate = itemView.findViewById<TextView>(R.id.saved_item_date_tv)
            folderDate.text = getDate(
                docResult.timestamp, (itemView.context.getString(R.string.date_format))
            )

            val dateTime = itemView.findViewById<TextView>(R.id.saved_item_time_tv)
            dateTime.text = getDate(
                docResult.timestamp, (itemView.context.getString(R.string.time_format))
            )
            checkVisibilityOfOptions(itemView, data1, itemSelector, count)

            val textView2 = itemView.findViewById<TextView>(R.id.saved_item_page_num_tv)
            // Shows the document's page count in the same field that folder rows use for their
            // child count.
            textView2.text = docResult.pageNum.toString()
            val photoView = itemView.findViewById<ImageView?>(R.id.saved_item_image)
            // Clipping to the outline makes the thumbnail follow the view's background shape.
            photoView?.clipToOutline = true

            val context = itemView.context
            val circularProgressDrawable = CompatHolder.value

            val picture = DrawableLoader.getDrawable(context, R.drawable.ic_pdf_place_holder)
            val titleImage = docResult.finalImg

            // A document with no finalImg gets no Glide load and shows the placeholder.
            if (titleImage != null && itemView.findViewById<ImageView?>(R.id.saved_item_image) != null) {
                itemView.findViewById<ImageView?>(R.id.saved_item_image)?.clipToOutline = true
                val glide = Glide.with(itemView.context)

                glide.load(Uri.parse(titleImage))
                    .placeholder(picture)
                    .error(picture)
                    .dontAnimate()
                    .into(itemView.findViewById<ImageView>(R.id.saved_item_image))
            } else {
                // Clearing the Glide request stops an earlier load on a recycled view from later
                // replacing the placeholder set next.
                itemView.findViewById<ImageView?>(R.id.saved_item_image)?.let { imageView ->
                    Glide.with(itemView.context).clear(imageView)
                    imageView.setImageDrawable(picture)
                }
            }
            // In MovePageActivity the three buttons are made unclickable and only the row listener
            // is set. The early return also skips super.bindData for these rows, and these lookups
            // are not null-checked, so the buttons must exist in the layout.
            if (itemView.context is MovePageActivity) {
                itemView.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon).isClickable = false
                itemView.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon).isClickable = false
                itemView.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon).isClickable = false
                itemView.setOnClickListener(HistoryClickListener(holder, docResult, 0))
                return
            } else {
                // Each button gets a listener with its own numeric code, except the menu button,
                // which uses DialogClickListener. Each listener replaces whatever an earlier bind
                // of a recycled row left.
                itemView.setOnClickListener(HistoryClickListener(holder, docResult, 1))
                itemView.findViewById<AppCompatImageButton?>(R.id.saved_item_save_icon)?.setOnClickListener(
                    HistoryClickListener(holder, docResult, 2)
                )
                itemView.findViewById<AppCompatImageButton?>(R.id.saved_item_menu_icon)
                    ?.setOnClickListener(DialogClickListener(holder, docResult, itemView, 7))
                itemView.findViewById<AppCompatImageButton?>(R.id.saved_item_share_icon)
                    ?.setOnClickListener(HistoryClickListener(holder, docResult, 3))
            }
        }
        // Reached for folder rows and for document rows outside MovePageActivity.
        super.bindData(data1, count, currentItem, itemSelector)
    }


    /**
     * Formats an epoch-millisecond timestamp with the given SimpleDateFormat pattern in the
     * default locale and time zone. A timestamp of exactly 0L returns the literal string "0" for
     * any pattern, not the epoch date.
     */
    private fun getDate(timeStamp: Long, format: String): String {
        val formatter: DateFormat = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        return if (timeStamp == 0L) {
            "0"
        } else formatter.format(calendar.time)
    }


    /**
     * Sets the share, menu and save icons and the checkbox for one row. The folder check uses the
     * item from the current fragment's adapter at adapterPosition when that lookup succeeds, else
     * the passed data.
     */
    fun checkVisibilityOfOptions(
        view: View,
        data: Any,
        selectionTracker: ItemSelector?,
        count: Int
    ) {
        var fragData: Any = data
        val pageTV = view.findViewById<TextView>(R.id.saved_item_page_num_tv)
        pageTV?.visibility = View.VISIBLE
        // Prefer the item currently held by the visible list fragment's adapter
        runCatching {
            val mainActivity = view.context as? MainActivity
            val fragment = mainActivity?.supportFragmentManager?.fragments
                ?.lastOrNull { it is HistoryFragment } as? HistoryFragment
            // runCatching swallows any exception from these lookups, for example an index out of
            // range when adapterPosition is -1, and fragData then keeps the value it already had.
            fragData = fragment?.historyAdapter?.items?.get(adapterPosition) ?: fragData

            val folderActivity = view.context as? FolderActivity
            val folderFragment = folderActivity?.supportFragmentManager?.fragments
                ?.lastOrNull { it is FolderFragment } as? FolderFragment
            // At most one of the two lookups can match, because the context is either MainActivity
            // or FolderActivity. When neither matches, fragData stays as data.
            fragData = folderFragment?.adapter?.items?.get(adapterPosition) ?: fragData
        }
        val selectionActive = selectionTracker?.hasSelection() == true

        // Icons are hidden while any selection is active or when the row is a folder. They are
        // shown only for documents when nothing is selected.
        if (selectionActive) {
            view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)?.visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)?.visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon)?.visibility = View.GONE
        } else if (fragData is Folder){
            view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)?.visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)?.visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon)?.visibility = View.GONE
        } else {
            view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)?.visibility = View.VISIBLE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)?.visibility = View.VISIBLE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon)?.visibility = View.VISIBLE
        }

        // The checkbox appears only while the selector has a selection. The same check drives the
        // icon hiding above.
        view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box)?.visibility =
            if (selectionTracker?.hasSelection() == true) View.VISIBLE else View.GONE

        // The checked state is looked up by this row's position as a Long key.
        view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box)?.isChecked =
            (selectionTracker?.isSelected(
                position.toLong()) == true)
    }

    companion object {
        /**
         * Does nothing unless the row is hosted in MovePageActivity. In that case it starts
         * LoadPagesCoroutine for the document in the scope of that activity's view model.
         */
        @JvmStatic
        fun onMoveClick(view: View, holder: HistoryViewHolder, data: DocResult) {
            (holder.itemView.context as? MovePageActivity)?.let { activity ->
                DocUtils.launchWithDefaults(
                    CommonUtils.getViewModelScope(activity.itemsViewModel),
                    LoadPagesCoroutine(activity, data)
                )
            }
        }

        /**
         * Opens the folder by its id: through AppBridge from MainActivity, through FolderNavigator
         * from FolderActivity, and not at all from any other context. data must be a Folder or the
         * cast throws.
         */
        @JvmStatic
        fun onFolderClick(it: View, data: Any, view: View) {
            if (it.context is MainActivity) {
                Logger2.log()
                if (FolderActivity.mergeMode){

                }

                AppBridge.launchFolder(it.context, (data as Folder).folderId)
            } else if (it.context is FolderActivity) {
                it.context.toString()
                Logger2.log()
                FolderNavigator.openFolder(it.context as AppCompatActivity, (data as Folder).folderId)
            }
        }

        /**
         * Only logs the call.
         */
        @JvmStatic
        fun onDisabledClick(view: View) {
            Logger2.log()
        }

        /**
         * Starts HistoryLoadCoroutine for this document in the scope of the cached view model. It
         * silently does nothing when itemVM is null.
         */
        @JvmStatic
        fun onSaveClick(view: View, holder: HistoryViewHolder, data: DocResult) {
            holder.itemVM?.let { itemVM ->
                DocUtils.launchWithDefaults(
                    CommonUtils.getViewModelScope(itemVM),
                    HistoryLoadCoroutine(holder,data)
                )
            }
        }

        /**
         * Ends a merge pick in FolderActivity. It returns the chosen document's docId to the
         * caller under CurrentFolderIdKey, with FROM_MERGE_KEY set to true and RESULT_OK, then
         * clears the static mergeMode flag before finishing. Outside FolderActivity nothing
         * happens, and data must be a DocResult.
         */
        @JvmStatic
        fun onMergeClick(holder: HistoryViewHolder, data: Any, view: View) {
            Logger2.log()
            Log.e("TAG", "0bindData: ")
            (holder.itemView.context as? FolderActivity)?.let { ac ->
                data as DocResult
                val i = Intent(ac , MainActivity::class.java)
                i.putExtra("CurrentFolderIdKey",data.docId)
                i.putExtra("FROM_MERGE_KEY",true)
                ac.setResult(Activity.RESULT_OK, i)
                // Clearing the flag here means rows bound afterwards no longer show the merge
                // overlay.
                FolderActivity.mergeMode = false
                Log.e("TAG", "1bindData: ")
                ac.finish()
            }
        }

        /**
         * Throws if the context is not a AppCompatActivity or itemVM is unset. The result holder is
         * MainActivity's documentLauncher, else FolderActivity's resultHolder, else null.
         */
        @JvmStatic
        fun onMenuClick(view: View, holder: HistoryViewHolder, data: DocResult) {

                DocumentActions.openDocument(
                    holder.itemView.context as AppCompatActivity,
                    data, holder.itemVM!!,
                    true,
                    listener = holder.updateListener,
                    resultHolder1 = (holder.itemView.context as?
                            MainActivity)?.documentLauncher ?:
                    (holder.itemView.context as? FolderActivity)?.resultHolder
                )
        }

        /**
         * Shows the home file menu for the document. It passes two HistoryMenuAction and two
         * HistoryItemAction callbacks, each pair built with its own constructor argument order.
         */
        @JvmStatic
        fun showItemMenu(holder: HistoryViewHolder, data: DocResult, thisApply: View, it: View) {
            FileDialogs(holder.itemView.context).showHomeFileMenu(
                data,
                HistoryMenuAction(holder, data, thisApply),
                HistoryItemAction(holder, data),
                HistoryMenuAction(thisApply, holder, data),
                HistoryItemAction(data, holder)
            )
        }

        /**
         * Uses the same document-opening path and the same throw conditions as onMenuClick, but
         * passes neither the true flag nor the update listener, so openDocument's defaults apply
         * to those.
         */
        @JvmStatic
        fun onShareClick(view: View, holder: HistoryViewHolder, data: DocResult) {

                DocumentActions.openDocument(
                    holder.itemView.context as AppCompatActivity,
                    data, holder.itemVM!!,
                    resultHolder1 = (holder.itemView.context as? MainActivity)?.documentLauncher ?: (holder.itemView.context as? FolderActivity)?.resultHolder
                )
        }
    }

}
