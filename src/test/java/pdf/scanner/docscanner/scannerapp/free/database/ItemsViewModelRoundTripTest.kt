/*
 * Drives ItemsViewModel through a whole document lifecycle on a fresh database. It inserts a
 * document and three pages out of order. It reads them back sorted, renames the document, deletes
 * the middle page and checks the renumbering, then deletes the document. Several view-model calls
 * return before their write lands, so each of those is followed by a polling wait instead of a
 * direct assert.
 */
package pdf.scanner.docscanner.scannerapp.free.database

import app.docs.DocDraft
import app.docs.PageImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A document with pages through ItemsViewModel: inserted, read in page order, renamed, deleted with its pages. */
@RunWith(RobolectricTestRunner::class)
class ItemsViewModelRoundTripTest {
    /**
     * Polls every 20 ms. If the check is still false after 5 seconds, withTimeout throws and the
     * test fails.
     */
    private suspend fun until(check: suspend () -> Boolean) = withTimeout(5000) {
        while (!check()) delay(20)
    }

    @Test
    fun documentRoundTrip() = runBlocking(Dispatchers.IO) {
        val model = ItemsViewModel(RuntimeEnvironment.getApplication())
        model.clearDatabase()
        // clearDatabase completes asynchronously. Waiting for root folder 0 to exist again ensures
        // the document inserted with parent 0 has a folder to belong to.
        until { model.itemDao.getFolder(0) != null }
        val docId = model.insertDocument(DocDraft("Scan", 5L, null, 0, 0)).toInt()
        // Pages are inserted as 2, 0, 1, so the order check below only passes if reads sort by
        // pageNum.
        for (page in intArrayOf(2, 0, 1)) {
            model.insertImage(PageImage(page, docId, null, "page$page.jpg", null))
        }
        assertEquals(listOf(0, 1, 2), model.getPageCount(docId).map { it.pageNum })
        // Index 1 of the crop list is page 1, which again shows the list is in page order.
        assertEquals("page1.jpg", model.getImagesByIdForCrop(docId)[1].originalImg)

        val stored = model.itemDao.getDocuments(docId)[0]
        stored.title = "Invoice"
        // updateImage is handed the document row here, and the write is asynchronous, so the title
        // is polled for.
        model.updateImage(stored)
        until { model.itemDao.getDocuments(docId)[0].title == "Invoice" }

        // Removes page 1 of 0..2. The old page 2 must then be renumbered to 1, which gives 0 and 1
        // holding page0.jpg and page2.jpg.
        model.deletePage(docId, 1)
        // the delete and the renumbering are two transactions: wait for the second
        until { model.getPageCount(docId).map { it.pageNum } == listOf(0, 1) }
        assertEquals(listOf("page0.jpg", "page2.jpg"), model.getPageCount(docId).map { it.originalImg })

        model.deleteDocument(docId, null)
        until { model.itemDao.getDocuments(docId).isEmpty() }
        // The document's pages go with it, so the page list for the id is empty too.
        assertTrue(model.getPageCount(docId).isEmpty())
    }
}
