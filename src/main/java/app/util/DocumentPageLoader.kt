/*
 * Copies document pages into a target document and starts an import flow around an app-open ad.
 * loadDocumentPages reads the target's row and page count, then walks the source documents, giving
 * each page image a new page number after the pages already counted and adding it to the target
 * through the model, and finally runs LoadingStatusCoroutine for the adapter. handleAppOpenAd
 * stores an ImportCoroutine as the delegate's failedCallback and either runs it at once or leaves
 * it stored, depending on the ad state and the flag b.
 */
package app.util

import android.net.Uri
import android.util.Log
import app.actions.ImportCoroutine
import app.actions.LoadingStatusCoroutine
import app.base.ui.PasswordBaseActivity
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.PageImage
import app.functions.ValueSupplier
import app.navigation.AppBridge
import app.pdfimport.ItemListAdapter
import app.pelvevik.ConstantProvider
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2

object DocumentPageLoader {

@JvmStatic
suspend fun loadDocumentPages(
    model: ItemsViewModel,
    adapter: ItemListAdapter?,
    docId: Int
) {
    // Without an adapter nothing is copied and the status coroutine never runs.
    if (adapter == null) return

    var selectedDocuments = adapter.selectedItems
    // An empty selection means every document in the AppBridge list is used as a source.
    if (selectedDocuments.isEmpty()) {
        selectedDocuments = AppBridge.getDocumentList()
    }

    val selectedCount = selectedDocuments.size
    val trackerCount = adapter.selectionTracker?.selection?.size()
    val docListSize = AppBridge.getDocumentList().size


    Logger2.log()

    val dao = model.itemDao
    // The WHERE clause keeps the target only when it has at least one image; page_num is that
    // image count and final_img is the image whose page_num is 0.
    val query = "SELECT DISTINCT table_document.doc_id,table_document.capture_mode,table_document.title,table_document.timestamp,table_document.path,(SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id) AS page_num,(SELECT final_img  from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id AND page_num=0) AS final_img,table_document.parent_id FROM table_document WHERE doc_id=? AND (SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id)>0   ORDER BY TIMESTAMP DESC "

    val sqlQuery = h2.g0_2.d(1, query)
    sqlQuery.N(1, docId.toLong())

    val database = dao.database
    database.b()
    val cursor = database.k(sqlQuery)
    // The finally block closes the cursor and calls B on the query even when reading a row throws.
    val finalDocList = try {
        val documents = ArrayList<DocResult>(cursor.count)
        while (cursor.moveToNext()) {
            val documentId = cursor.getInt(0)
            val captureMode = if (cursor.isNull(1)) null else cursor.getInt(1)
            val title = if (cursor.isNull(2)) null else cursor.getString(2)
            val timestamp = cursor.getLong(3)
            val path = if (cursor.isNull(4)) null else cursor.getString(4)
            // page_num comes from COUNT but is read as a string here and converted to Int further
            // down.
            val pageNum = if (cursor.isNull(5)) null else cursor.getString(5)
            val finalImg = if (cursor.isNull(6)) null else cursor.getString(6)
            val parentId = if (cursor.isNull(7)) null else cursor.getInt(7)
            documents.add(DocResult(documentId, title, timestamp, path, pageNum, finalImg, parentId, captureMode))
        }
        documents
    } finally {
        cursor.close()
        sqlQuery.B()
    }

    // the pages of the selected documents are appended after the target's pages
    // The query only returns a target that has pages: an empty or missing target takes nothing.
    var totalPages = finalDocList.firstOrNull()?.pageNum?.toInt() ?: return

    for (doc in selectedDocuments) {
        val item = doc as? DocResult
        item.toString()
        Logger2.log()

        if (item != null) {
            val pageImages = model.getPageCount(item.docId)
            val pageCount = pageImages.size

            for (pageImage in pageImages) {
                finalDocList.toString()
                Logger2.log()

                val targetDocId = finalDocList.first()
                targetDocId.toString()
                Logger2.log()

                // Example: a target with 3 pages and a source whose images have pageNum 0 and 1
                // gives new numbers 3 and 4; totalPages then becomes 5, so the next source's page
                // 0 becomes 5.
                val newPageNum = totalPages + pageImage.pageNum
                val draft = DocDraft(targetDocId)
                Log.e("TAG", "-1addImage: -->>\$")
                model.addImage(
                    PageImage(pageImage).apply {
                        pageNum = newPageNum
                        this.docId = draft.docId
                    },
                    draft,
                    pageImage.docId,
                    pageImage.pageNum,
                    ConstantProvider.PROVIDER_6
                )
            }

            // The number of returned images, not the highest pageNum, advances the offset.
            totalPages += pageCount
        }
    }
    // Reached only after every source was processed; the early returns above skip it.
    val mainDispatcher = kotlinx.coroutines.internal.m_2.a
    DocUtils.runWithContext(mainDispatcher, LoadingStatusCoroutine(adapter , null))
}


@JvmStatic
@JvmName("loadDocument")
fun handleAppOpenAd(activity: PasswordBaseActivity, uri: Uri?, b: Boolean?, callback: ValueSupplier?) {
    val taskState = kotlin.jvm.internal.Ref.ObjectRef<Uri?>().apply { element = uri }
    val appDelegate = activity.applicationContext as? AppDelegate
    var isAdHandled = false

    if (appDelegate != null) {
        appDelegate.failedCallback = ImportCoroutine(
            kotlin.jvm.internal.Ref.BooleanRef(),
            taskState,
            activity,
            callback,
            appDelegate
        )

        // With an ad present, the callback runs now only when b is true or the manager is
        // disabled; otherwise it stays stored in failedCallback.
        if (appDelegate.appOpenManager?.appOpenAd != null) {
            Logger2.log()
            isAdHandled = true

            if (b == true || appDelegate.appOpenManager?.enabled == false) {
                if (appDelegate.failedCallback != null) {
                    appDelegate.failedCallback?.invoke()
                } else {
                    isAdHandled = false
                }
            }
        }

        // Without an ad the stored callback runs immediately.
        if (!isAdHandled) {
            Logger2.log()

            if (appDelegate.failedCallback != null) {
                appDelegate.failedCallback?.invoke()
                isAdHandled = true
            }
        }
    }

    if (!isAdHandled) {
        Logger2.log()
    }
}
}
