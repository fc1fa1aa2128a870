package pdf.scanner.docscanner.scannerapp.free.database

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ImageAddedCallback
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.FolderRow
import app.docs.DocumentDao
import app.docs.PageImage as DocumentEntity
import app.docs.Folder
import app.docs.PageImage
import app.docs.QueryCallable
import app.docs.SignatureTable
import app.docs.CountRowsByIdTask
import app.docs.CountSignaturesTask
import app.docs.ImageEntry
import app.docs.UnusedFileCleanup
import kotlinx.coroutines.CoroutineScope
import ui.log

class ItemsViewModel(private val application1: Application) : AndroidViewModel(application1) {

    @JvmField
    val itemDao: DocumentDao = (application1 as AppDelegate).tertiaryLazy.value.getScanResultDao()

    // The same DAO under the names the screens use.
    @JvmField
    val dao: DocumentDao = itemDao

    @JvmField
    val documentDao: DocumentDao = itemDao

    val signatureDao: DocumentDao get() = itemDao

    val app: Application get() = application1

    val placedSignatures = ArrayList<app.docs.Signature2>()

    val pendingItems = ArrayList<DocumentEntity>()
    @JvmField
    val selectedItems = ArrayList<DocumentEntity>()
    var isReady = false
    var pendingCount = 0

    /** Set once the batch edit screen's pages have been cropped or filtered. */
    @JvmField
    var changed = false

    suspend fun insertDocument(doc: DocDraft): Long = withContext(Dispatchers.IO) {
        itemDao.insertDocument(doc)
    }


    /**
     * With processSync true, the optional document and then the page are inserted on IO and the
     * call waits; onComplete runs on that IO thread after both. Otherwise only the page insert is
     * started, doc and onComplete are ignored, and the call returns before the insert finishes.
     */
    suspend fun addImageOrSuspend(pageImage: PageImage, processSync: Boolean?, doc: DocDraft? = null, onComplete: (() -> Unit)?) {
        if (processSync == true) {
            viewModelScope.async(Dispatchers.IO) {
                // Only a document without a row: writing it again (INSERT OR REPLACE) would delete
                // the pages already stored under it (table_images ON DELETE CASCADE).
                if (doc != null && itemDao.getDocuments(doc.docId).isEmpty()) {
                    itemDao.insertDocument(doc)
                }
                itemDao.insertItem(pageImage)
                onComplete?.invoke()
            }.await()
        } else {
            GlobalScope.async(Dispatchers.IO) {
                itemDao.insertItem(pageImage)
            }
        }
    }

    /**
     * This runs on the caller's dispatcher without switching to IO. The parent document is
     * inserted only when no row exists for its id. If one exists with a non-null path, that path is
     * cleared (so the PDF is written again from the pages) before the new page is inserted.
     */
    suspend fun addImage(pageImage: PageImage, doc: DocDraft?, w: Int, h: Int, onComplete: ImageAddedCallback?) {


        if (doc != null) {
            // check if image has existing parent
            val documents = itemDao.getDocuments(doc.docId)

            if (documents.isEmpty()) {
                log()
                itemDao.insertDocument(doc)
            } else {
                // remove existing doc and image of id

                val document: DocDraft? = documents.firstOrNull()
                if(document?.path!=null){
                    itemDao.removeImageById(document.docId)
                }
            }
        }
        Log.e("TAG", "0addImage: -->>  -->> ${pageImage.docId}-->${pageImage.pageNum}")
        val inserted = itemDao.insertItem(pageImage)
        log()
        Log.e("TAG", "0.5addImage: -->>$inserted  -->> ${pageImage.docId}-->${pageImage.pageNum}")

        // The callback fires before the page size is updated.
        onComplete?.onImageAdded()

        itemDao.updatePageSize(w,h)
        Log.e("TAG", "1addImage: -->> -->> $w-->$h")
    }

    /**
     * The form the capture and batch-edit screens call; addToFirst is addImageOrSuspend's
     * processSync.
     */
    suspend fun addImage(pageImage: PageImage, addToFirst: Boolean?, doc: DocDraft? = null, call: (() -> Unit)?) =
        addImageOrSuspend(pageImage, addToFirst, doc, call)

    suspend fun insertPage(page: SignatureTable): Long {


        // Any failure is logged and reported as 0 instead of a row id.
        return try {
            withContext(Dispatchers.IO) {
                itemDao.insertItem(page)
            }
        } catch (e: Throwable) {
            log(
                e.message
            )
            0
        }
    }

    /**
     * This and the other GlobalScope calls are not awaited and outlive the ViewModel, so callers
     * get no completion signal or error.
     */
    fun deleteDocument(doc: DocDraft) {
        GlobalScope.async(Dispatchers.IO) { itemDao.deleteDocument(doc) }
    }

    fun updateDocumentStatus(id: Int, selected: Boolean?) {
        GlobalScope.async(Dispatchers.IO) { itemDao.updateDocumentStatus(id, selected) }
    }

    fun moveImage(from: Int, to: Int) {
        GlobalScope.async(Dispatchers.IO) {
            itemDao.moveImage(from, to)
        }
    }

    /**
     * Seeds the root folder (folder_id 0) that documents without a folder belong to, once: its
     * INSERT has no conflict clause, so a second run would fail on the existing row.
     */
    fun clearDatabase() {
        GlobalScope.launch(Dispatchers.IO) {
            if (itemDao.getFolder(0) == null) itemDao.clearAll()
        }
    }


    // DATA RETRIEVAL
    fun getAllDocuments(): LiveData<List<DocResult>> {
        // Only documents with at least one page are listed. page_num is the page count and
        // final_img comes from page 0. This list sorts by title descending, while the other
        // document queries sort by timestamp.
        val query = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT table_document.doc_id,table_document.capture_mode,table_document.title,table_document.timestamp,table_document.path,(SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id) AS page_num,(SELECT final_img  from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id AND page_num=0) AS final_img,table_document.parent_id  FROM table_document WHERE (SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id)>0 ORDER BY TITLE DESC",
            0
        )
        // The returned LiveData re-runs the query whenever either listed table changes.
        return itemDao.database.invalidationTracker.createLiveData(
            arrayOf("TABLE_IMAGES", "table_document"), false, QueryCallable(itemDao, query, 1)
        ) as LiveData<List<DocResult>>
    }

    fun getDocumentsByFolder(folderId: Int): LiveData<List<DocResult>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT table_document.doc_id,table_document.capture_mode,table_document.title,table_document.timestamp,table_document.path,(SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id) AS page_num,(SELECT final_img  from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id AND page_num=0) AS final_img,table_document.parent_id  FROM table_document WHERE TABLE_DOCUMENT.parent_id=? AND (SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id)>0  ORDER BY TIMESTAMP DESC",
            1
        )
        query.bindLong(1, folderId.toLong())
        return itemDao.database.invalidationTracker.createLiveData(
            arrayOf("TABLE_IMAGES", "table_document"), false, QueryCallable(itemDao, query, 3)
        ) as LiveData<List<DocResult>>
    }

    fun getDocumentById(docId: Long): LiveData<List<DocResult>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT table_document.doc_id,table_document.capture_mode,table_document.title,table_document.timestamp,table_document.path,(SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id) AS page_num,(SELECT final_img  from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id AND page_num=0) AS final_img,table_document.parent_id FROM table_document WHERE doc_id=? AND (SELECT  COUNT(*) from TABLE_IMAGES where TABLE_IMAGES.doc_id=TABLE_DOCUMENT.doc_id)>0   ORDER BY TIMESTAMP DESC ",
            1
        )
        query.bindLong(1, docId)
        return itemDao.database.invalidationTracker.createLiveData(
            arrayOf("TABLE_IMAGES", "table_document"), false, QueryCallable(itemDao, query, 4)
        ) as LiveData<List<DocResult>>
    }



    fun getFoldersByParent(parentId: Int): LiveData<List<FolderRow>> {
        // Each folder row also counts the documents and subfolders whose parent_id is that folder.
        val query = RoomSQLiteQuery.acquire(
            "SELECT table_folder.title,table_folder.timestamp,table_folder.folder_id,table_folder.parent_id,(SELECT COUNT(*) FROM table_document WHERE table_document.parent_id=table_folder.folder_id) as child_count_document,(SELECT COUNT(*) FROM table_folder as a  WHERE a.parent_id=table_folder.folder_id) as child_count_folder FROM table_folder WHERE parent_id=?",
            1
        )
        query.bindLong(1, parentId.toLong())
        // Only document and folder changes trigger a refresh here; changes to images do not.
        return itemDao.database.invalidationTracker.createLiveData(
            arrayOf("table_document", "table_folder"), false, QueryCallable(itemDao, query, 5)
        ) as LiveData<List<FolderRow>>

    }

    suspend fun getPageCount(parentId: Int): List<PageImage> {
        return withContext(Dispatchers.IO) {
            itemDao.getImages(parentId)
        }
    }

    fun removeImageById(id: Int) {
        GlobalScope.async(Dispatchers.IO) {
            itemDao.removeImageById(id)

        }
    }

    /** Writes the document row back (title, path, folder). */
    fun updateDocument(doc: DocDraft) = updateImage(doc)

    fun updateImage(pageImage: DocDraft) {
        GlobalScope.async(Dispatchers.IO) {
            itemDao.updateDocument(pageImage)
        }
    }


    suspend fun swapImagesPage(id1: Int, id2: Int,angle: Int) = withContext(Dispatchers.IO) {
        itemDao.swapPages(id1, id2, angle)
    }

    /**
     * This uses viewModelScope, so the update is cancelled if the ViewModel is cleared first.
     */
    fun collectState(it: Folder) {
        viewModelScope.async(Dispatchers.IO) {
            itemDao.updateFolder(it)
        }
    }


    /**
     * The home screen's start: seeds the root folder when it is missing (the DAO's clearAll
     * insert; a splash seeding it at the same moment wins), then removes the stored images and
     * PDFs that no row names any more (UnusedFileCleanup), such as a deleted document's. The
     * unfinished scan (-5) stays, for the home screen's resume sheet.
     */
    suspend fun clearAll() = withContext(Dispatchers.IO) {
        runCatching { if (itemDao.getFolder(0) == null) itemDao.clearAll() }
        UnusedFileCleanup(this@ItemsViewModel).run()
    }

    /**
     * A new camera session starts without the pages of the last one: deletes the draft
     * document -5 and its pages.
     */
    suspend fun clearHistory() = withContext(Dispatchers.IO) {
        itemDao.deleteDocument(DocDraft(-5, "", 0L, "", 0))
    }

    /**
     * Deletes the document with this id, then refreshes the lists unless the id is the draft's
     * (-5) or flag is false.
     */
    fun clearDocument(id: Int, flag: Boolean?) {
        GlobalScope.launch(Dispatchers.IO) {
            itemDao.updateDocumentStatus(id, flag)
            if (id != -5 && flag != false) {
                reloadItems()
            }
        }
    }

    fun reload(id: Int, flag: Boolean?) = clearDocument(id, flag)

    fun setState(id: Int, flag: Boolean?) = clearDocument(id, flag)

    fun deleteDocument(id: Int, flag: Boolean?) = clearDocument(id, flag)

    fun clearPages(id: Int, flag: Boolean?) = clearDocument(id, flag)

    fun reloadItems() {
        itemDao.database.invalidationTracker.refreshVersionsAsync()
    }

    suspend fun insertImage(page: PageImage) = withContext(Dispatchers.IO) {
        itemDao.insertItem(page)
    }

    /**
     * Deletes the page at position and closes the gap in the page numbers after it.
     */
    fun deletePage(docId: Int, position: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            itemDao.moveImage(docId, position)
        }
    }

    /**
     * The document's pages changed, so its saved PDF is written again from them.
     */
    fun refreshDocument(docId: Int) = removeImageById(docId)

    suspend fun savePage(page: SignatureTable) = insertPage(page)

    /** Stores a page row (the sign screen's working copy of a page). */
    suspend fun savePage(page: PageImage) = insertImage(page)

    fun getDocumentById(docId: Int): LiveData<List<DocResult>> = getDocumentById(docId.toLong())

    fun getDocById(docId: Int): LiveData<List<DocResult>> = getDocumentById(docId.toLong())

    @get:JvmName("allDocuments")
    val allDocuments: LiveData<List<DocResult>> get() = getAllDocuments()

    /** Without a document id, the pages of the session being captured (document -5). */
    suspend fun getImagesByIdForCrop(docId: Int?): List<PageImage> = getImagesByIdForCrop(docId ?: -5)

    suspend fun getImagesByIdForCrop(docId: Int): List<PageImage> = withContext(Dispatchers.IO) {
        itemDao.getImages(docId)
    }

    suspend fun insertFolder(folder: Folder): Int = withContext(Dispatchers.IO) {
        itemDao.insertFolder(folder).toInt()
    }

    fun listFolders(folderId: Int) = getFoldersByParent(folderId)

    fun getFilteredItems(folderId: Int) = getDocumentsByFolder(folderId)

    suspend fun getFolderById(id: Int): Folder? = withContext(Dispatchers.IO) {
        itemDao.getFolder(id)
    }
    /**
     * Writes a page back: its row is replaced, found by its id.
     */
    suspend fun updateImage(page: PageImage, processSync: Boolean?, onComplete: (() -> Unit)?) =
        addImageOrSuspend(page, processSync, null, onComplete)
    fun getViewModelScope() = viewModelScope

    fun update(doc: DocDraft) = updateImage(doc)

    fun updateFolder(folder: Folder) = collectState(folder)

    suspend fun getPages(docId: Int): List<PageImage> = getPageCount(docId)
    // Under the names the filter screen and the scan viewer use.

    /** Deletes the document with this id (after a save, the -5 draft) and refreshes the lists. */
    fun updateFolder(id: Int, flag: Boolean?) = clearDocument(id, flag)

    fun insertDraft(doc: DocDraft) = updateImage(doc)

    suspend fun updatePageImage(page: PageImage, processSync: Boolean?, onComplete: (() -> Unit)?) =
        updateImage(page, processSync, onComplete)

    /** Writes the document row back (with its PDF path, after the save). */
    fun saveDocument(doc: DocDraft) = updateImage(doc)

    fun saveDraft(doc: DocDraft) = updateImage(doc)

    /** The saved OCR text row with this id, or null when there is none. */
    suspend fun getOcrResultSuspend(id: Int): ImageEntry? = withContext(Dispatchers.IO) {
        itemDao.getOcrResult(id)
    }

    /** Inserts an OCR text row and answers its new id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun countSignatures(entry: ImageEntry): Long =
        withContext(Dispatchers.IO, CountSignaturesTask(this, entry, null) as suspend CoroutineScope.() -> Long)

    /** Deletes the OCR text row with this id and answers the number of rows deleted. */
    @Suppress("UNCHECKED_CAST")
    suspend fun countRowsById(id: Int): Int =
        withContext(Dispatchers.IO, CountRowsByIdTask(this, id, null) as suspend CoroutineScope.() -> Int)
}
