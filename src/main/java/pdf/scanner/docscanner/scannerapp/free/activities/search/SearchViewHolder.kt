/*
 * Binds one row of a search list to one of four kinds of item (Folder, DocResult, DocumentItem or
 * a plain String), chosen by the runtime type of the bound object. bindData fills the row's shared
 * title, date, page-count and thumbnail views and wires the click listeners for that kind. It then
 * calls checkVisibilityOfOptions, which shows or hides the checkbox and action buttons by
 * selection state and item type. The ItemsViewModel handed in through viewModelObject is kept in
 * itemVM and is used later by the DocResult tap and save handlers. The companion object repeats
 * the folder-open and menu logic as static handlers.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.search

import android.net.Uri
import android.view.View
import ui.Logger2
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.selection.SelectionTracker

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.util.DocUtils
import app.util.DocumentActions
import app.util.FolderNavigator

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.launch

import app.search.action.GroupItemsLoader
import app.search.action.QualityClickHandler
import app.search.action.SearchItemAction

import app.docs.DocResult
import app.docs.Folder

import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

import app.pdfimport.BaseViewHolder
import app.pdfimport.FileDialogs

import app.batch.work.ActionDispatch

import ti.DocumentItem

import ui.logit

/**
 * One holder class serves every row kind, so each bind must set the visibility of every view it
 * uses; a recycled view otherwise keeps the state left by its previous item.
 */
class SearchViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Any type not matched below gets no row setup of its own and only reaches super.bindData.
     */
    override fun bindData(data: Any?, position: Int, type: Int, tracker: SelectionTracker<Long>?) {
        val view = itemView
        if (data is Folder) {
            // The second image view is hidden for folders and shown again for documents, so a
            // recycled row never keeps the other kind's state.
            view.findViewById<ImageView>(R.id.saved_item_image1).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.saved_item_title_tv).text = data.title
            itemView.findViewById<TextView>(R.id.saved_item_date_tv).text =
                getDate(
                    data.timestamp,
                    view.context.getString(R.string.date_format),
                )
            // INVISIBLE rather than GONE keeps the page-count slot's space, so folder and document
            // rows keep the same layout.
            itemView.findViewById<TextView>(R.id.saved_item_page_num_tv).visibility =
                View.INVISIBLE
            checkVisibilityOfOptions(view, data, tracker)
            val placeHolder = ContextCompat.getDrawable(view.context, R.drawable.ic_folder_place_holder)
            // The thumbnail view is checked for null because some row layouts may not contain it.
            if (itemView.findViewById<ImageView>(R.id.saved_item_image) != null) {
                // The request loads the placeholder drawable itself, so there is nothing worth
                // caching on disk.
                Glide
                    .with(view.context)
                    .load(placeHolder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .dontAnimate()
                    .into(itemView.findViewById(R.id.saved_item_image))
            }
            view.setOnClickListener {
                // Opening a folder from the search screen starts the folder screen, inside it the folder is shown in place
                if (view.context is SearchActivity) {
                    "SearchViewHolderopenItem1".logit()
                    FolderActivity.launchWithDefaults(view.context, data.folderId)
                } else if (view.context is FolderActivity) {
                    (view.context.toString() + "SearchViewHolderopenItem2").logit()
                    FolderNavigator.openFolder(view.context as AppCompatActivity, data.folderId)
                }
            }
        } else if (data is DocResult) {
            view.findViewById<ImageView>(R.id.saved_item_image1).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.saved_item_title_tv).text = data.title
            itemView.findViewById<TextView>(R.id.saved_item_date_tv).text =
                getDate(
                    data.timestamp,
                    view.context.getString(R.string.date_format),
                )
            itemView.findViewById<TextView>(R.id.saved_item_page_num_tv).visibility =
                View.VISIBLE
            // The page count's text is set after the visibility pass; it is filled in even when
            // selection mode has changed other controls.
            checkVisibilityOfOptions(view, data, tracker)
            itemView.findViewById<TextView>(R.id.saved_item_page_num_tv).text =
                data.pageNum
                    .toString()
            if (itemView.findViewById<ImageView>(
                    R.id.saved_item_image,
                ) !=
                null
            ) {
                // Clipping to the outline makes the thumbnail follow the shape of the view's
                // background.
                itemView.findViewById<ImageView>(R.id.saved_item_image).clipToOutline = true
            }
            val placeHolder1 = ContextCompat.getDrawable(view.context, R.drawable.ic_pdf_place_holder)
            val finalImg = data.finalImg
            // finalImg is a string and is parsed into a Uri; with no string, the else branch shows
            // the placeholder instead.
            if (finalImg != null && itemView.findViewById<ImageView>(R.id.saved_item_image) != null) {
                Glide
                    .with(view.context)
                    .load(Uri.parse(finalImg))
                    .placeholder(placeHolder1)
                    .error(placeHolder1)
                    .dontAnimate()
                    .into(itemView.findViewById(R.id.saved_item_image))
            } else {
                // Clearing first cancels any Glide load still running for this recycled view, so
                // an older item's thumbnail cannot arrive after the placeholder is set.
                itemView.findViewById<ImageView?>(R.id.saved_item_image)?.let { imageView ->
                    Glide.with(view.context).clear(imageView)
                    imageView.setImageDrawable(placeHolder1)
                }
            }

            itemView.setOnClickListener {
                // If viewModelObject has not been called yet, itemVM is null and a tap does
                // nothing.
                itemVM?.let {
                    // GroupItemsLoader is passed as the coroutine body, so it runs in the view
                    // model's scope rather than the view's.
                    it.viewModelScope.launch(block = GroupItemsLoader(this, data))
                }
            }
            itemView.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon)?.setOnClickListener {
                // Unlike the row tap, the save tap uses itemVM!!, so it throws if no view model
                // has been supplied.
                DocumentActions.saveItem(
                    itemView.context as AppCompatActivity,
                    data,
                    itemVM!!,
                    true,
                    null,
                    updateListener,
                )
            }
            itemView.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon)?.setOnClickListener {
                // The same menu as showItemMenu, with the document itself passed as the item.
                FileDialogs(itemView.context)
                    .showHomeFileMenu(
                        data,
                        ActionDispatch(view, 4, data),
                        SearchItemAction(this, data, view, data),
                        SearchItemAction(view, this, data, data),
                        ActionDispatch(data, 5, this),
                    )
            }
            itemView.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon)?.setOnClickListener {
                // Each share option gets its own handler, told apart only by the index 0, 1 or 2;
                // the fourth option is null.
                FileDialogs(itemView.context as AppCompatActivity)
                    .showShareAs(
                        QualityClickHandler(this, data, 0),
                        QualityClickHandler(this, data, 1),
                        QualityClickHandler(this, data, 2),
                        null,
                    )
            }
        } else if (data is DocumentItem) {
            // DocumentItem rows are filled by DocUtils.bindSavedItem; the visibility pass runs
            // after it, so its rules win over whatever that call set.
            DocUtils.bindSavedItem(view, data, this.updateListener)
            checkVisibilityOfOptions(view, data, tracker)
        } else if (data is String) {
            view.findViewById<TextView>(R.id.saved_item_title_string_tv).text = data
            checkVisibilityOfOptions(view, data, tracker)
            // An empty listener replaces any listener a recycled view kept from a folder or
            // document, so tapping a text row does nothing.
            view.setOnClickListener { }
        }
        // The base class binds last, after this holder's views and listeners are in place.
        super.bindData(data, position, type, tracker)
    }

    /**
     * Set only through viewModelObject; read lazily by the DocResult listeners when they fire.
     */
    var itemVM: ItemsViewModel? = null
    override fun viewModelObject(itemViewModel: ItemsViewModel) {
        super.viewModelObject(itemViewModel)
        itemVM = itemViewModel
    }

    /**
     * Has two modes: while any row is selected, every row shows a checkbox in place of its action
     * buttons; otherwise each view's visibility follows the item type.
     */
    private fun checkVisibilityOfOptions(
        view: View,
        data: Any,
        tracker: SelectionTracker<Long>?,
    ) {
        // hasSelection covers the whole list, so one selected row puts every bound row into
        // checkbox mode.
        if (tracker != null && tracker.hasSelection()) {
            view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box).visibility = View.VISIBLE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon).visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon).visibility = View.GONE
            view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon).visibility = View.GONE
            // The checkbox state uses the adapter position as the selection key, so the tracker's
            // keys must be positions.
            view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box).isChecked = tracker.isSelected(
                position.toLong(),
            )
        } else {
            // In this branch each view is looked up and null-checked separately, because row
            // layouts may lack some of them.
            if (view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box) != null) {
                view.findViewById<AppCompatCheckBox>(R.id.saved_item_check_box).visibility =
                    View.GONE
            }
            if (view.findViewById<ImageView>(R.id.saved_item_image) != null) {
                view.findViewById<ImageView>(R.id.saved_item_image).visibility =
                    if (data is String) View.GONE else View.VISIBLE
            }
            if (view.findViewById<TextView>(R.id.saved_item_date_tv) != null) {
                view.findViewById<TextView>(R.id.saved_item_date_tv).visibility =
                    if (data is String) View.GONE else View.VISIBLE
            }
            if (view.findViewById<TextView>(R.id.saved_item_page_num_tv) != null) {
                // For example, a Folder or DocumentItem keeps the slot but hides it (INVISIBLE), a
                // String removes it (GONE), and a DocResult shows its page count.
                view.findViewById<TextView>(R.id.saved_item_page_num_tv).visibility =
                    if (data is DocumentItem || data is Folder) {
                        View.INVISIBLE
                    } else if (data is String) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (view.findViewById<TextView>(R.id.seperator_line) != null) {
                view.findViewById<TextView>(R.id.seperator_line).visibility =
                    if (data is String) View.GONE else View.VISIBLE
            }
            if (view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon) != null) {
                view.findViewById<AppCompatImageButton>(R.id.saved_item_share_icon).visibility =
                    if (data is Folder || data is String) View.GONE else View.VISIBLE
            }
            if (view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon) != null) {
                view.findViewById<AppCompatImageButton>(R.id.saved_item_menu_icon).visibility =
                    if (data is Folder || data is String) View.GONE else View.VISIBLE
            }
            if (view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon) != null) {
                // Only DocResult rows, or any type not listed here, show the save button.
                view.findViewById<AppCompatImageButton>(R.id.saved_item_save_icon).visibility =
                    if (data is Folder || data is DocumentItem || data is String) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            if (view.findViewById<TextView>(R.id.saved_item_title_tv) != null) {
                view.findViewById<TextView>(R.id.saved_item_title_tv).visibility =
                    if (data is String) View.GONE else View.VISIBLE
            }
            // String rows show only this title view; every other row shows the normal title
            // instead.
            if (view.findViewById<TextView>(R.id.saved_item_title_string_tv) != null) {
                view.findViewById<TextView>(R.id.saved_item_title_string_tv).visibility =
                    if (data is String) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Formats a millisecond timestamp with the given pattern, taken from the date_format string
     * resource.
     */
    private fun getDate(
        time: Long,
        format: String,
    ): String {
        // The formatter uses the device's default locale and time zone, and a new one is built on
        // each call.
        val sdf = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // A zero timestamp returns the literal "0" instead of the formatted epoch date; any other
        // value, for example 86400000L, is formatted through the calendar.
        return if (time == 0L) "0" else sdf.format(calendar.time)
    }

    companion object {
        /** A tap on a row's disabled layout only logs. */
        @JvmStatic
        fun onItemClick(view: View) {
            Logger2.log()
        }

        /** The row menu of the menu button, for the search row in view. */
        @JvmStatic
        fun showItemMenu(holder: SearchViewHolder, data: DocResult, view: View, item: Any?, it: View) {
            // The menu is built on the holder's context, not on the context of the view passed in.
            FileDialogs(holder.itemView.context)
                .showHomeFileMenu(
                    data,
                    ActionDispatch(view, 4, data),
                    SearchItemAction(holder, data, view, item),
                    SearchItemAction(view, holder, data, item),
                    ActionDispatch(data, 5, holder),
                )
        }

        /**
         * A tapped folder row (ClickHandler): from the search screen the folder screen starts,
         * inside the folder screen the folder opens in place.
         */
        @JvmStatic
        fun openItem(view: View, data: Any, clicked: View) {
            // data must be a Folder, or the casts below throw; if the context is neither screen,
            // the tap does nothing.
            if (view.context is SearchActivity) {
                "SearchViewHolderopenItem1".logit()
                FolderActivity.launchWithDefaults(view.context, (data as Folder).folderId)
            } else if (view.context is FolderActivity) {
                (view.context.toString() + "SearchViewHolderopenItem2").logit()
                FolderNavigator.openFolder(view.context as AppCompatActivity, (data as Folder).folderId)
            }
        }
    }
}
