/*
 * Wraps the app's AppDatabase in fixed statement adapters and hand-written cursor readers for
 * documents, pages, folders, signatures and OCR text. Every write follows one order: b on the
 * database, a on the adapter to get a statement, slot binding, c, the statement's run, l inside
 * try, then i and the adapter's c in finally. Reads build a query with d, run it through k, map
 * each row into a model object, and close the cursor and call B on the query in finally. The
 * coroutine classes reach these adapters through the public fields and repeat the same order.
 */
package app.docs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import androidx.room.util.CursorUtil;

public final class DocumentDao {
    /**
     * database and db hold the same AppDatabase, and every method here uses database.
     */
    public final h2.c0_2 database;
    public final h2.c0_2 db;
    public final PageRenumberQueryAdapter clearAllStatement;
    public final PageRenumberQueryAdapter countPagesStatement;
    public final PageRenumberQueryAdapter deleteSignaturesByPageStatement;
    public final EntityUpdateDeleteAdapter documentDeleteStatement;
    public final EntityUpdateDeleteAdapter documentUpdateStatement;
    public final EntityUpdateDeleteAdapter folderDeleteStatement;
    public final EntityInsertAdapter folderInsertStatement;
    public final EntityUpdateDeleteAdapter folderUpdateStatement;
    public final EntityInsertAdapter itemInsertStatement;
    public final EntityInsertAdapter ocrInsertStatement;
    public final EntityInsertAdapter pageInsertStatement;
    public final PageRenumberQueryAdapter pageRenumberStatement;
    public final EntityInsertAdapter pageThumbnailInsertStatement;
    public final EntityInsertAdapter signatureInsertStatement;
    public final PageRenumberQueryAdapter statement6;
    public final PageRenumberQueryAdapter statement15;
    public final PageRenumberQueryAdapter statement16;
    public final PageRenumberQueryAdapter statement18;
    public final PageRenumberQueryAdapter updatePageSizeStatement;
    public final PageRenumberQueryAdapter updateParentStatement;
    public final PageRenumberQueryAdapter updateSignatureStatement;
    public final PageRenumberQueryAdapter updateSignaturesByPageStatement;
    /**
     * These seven fields are second names for adapters built earlier: folderDao for
     * folderDeleteStatement, folderUpdateAdapter for folderUpdateStatement, thumbnailInsertAdapter
     * for ocrInsertStatement, imageInsertAdapter for pageThumbnailInsertStatement,
     * updateStatusPool for pageRenumberStatement, verticalImagesPool for statement6 and
     * keyedRowsPool for statement16.
     */
    public final EntityUpdateDeleteAdapter folderDao;
    public final EntityUpdateDeleteAdapter folderUpdateAdapter;
    public final EntityInsertAdapter thumbnailInsertAdapter;
    public final EntityInsertAdapter imageInsertAdapter;
    public final PageRenumberQueryAdapter updateStatusPool;
    public final PageRenumberQueryAdapter verticalImagesPool;
    public final PageRenumberQueryAdapter keyedRowsPool;

    /**
     * All adapters are built on the same appDatabase. Insert adapters get kinds 0 to 5. Update and
     * delete adapters get kinds 0, 2, 3 and 5 together with this DAO. Query adapters get kinds 0,
     * 2 to 9, 15, 16 and 18.
     */
    public DocumentDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.db = appDatabase;
        this.pageInsertStatement = new EntityInsertAdapter(appDatabase, 0);
        this.itemInsertStatement = new EntityInsertAdapter(appDatabase, 1);
        this.folderInsertStatement = new EntityInsertAdapter(appDatabase, 2);
        this.pageThumbnailInsertStatement = new EntityInsertAdapter(appDatabase, 3);
        this.ocrInsertStatement = new EntityInsertAdapter(appDatabase, 4);
        this.signatureInsertStatement = new EntityInsertAdapter(appDatabase, 5);
        this.documentDeleteStatement = new EntityUpdateDeleteAdapter(this, appDatabase, 3);
        new AtomicBoolean(false);
        this.folderDeleteStatement = new EntityUpdateDeleteAdapter(this, appDatabase, 5);
        this.documentUpdateStatement = new EntityUpdateDeleteAdapter(this, appDatabase, 0);
        new AtomicBoolean(false);
        this.folderUpdateStatement = new EntityUpdateDeleteAdapter(this, appDatabase, 2);
        this.pageRenumberStatement = new PageRenumberQueryAdapter(appDatabase, 0);
        new AtomicBoolean(false);
        this.updateParentStatement = new PageRenumberQueryAdapter(appDatabase, 2);
        this.countPagesStatement = new PageRenumberQueryAdapter(appDatabase, 3);
        this.updatePageSizeStatement = new PageRenumberQueryAdapter(appDatabase, 4);
        this.clearAllStatement = new PageRenumberQueryAdapter(appDatabase, 5);
        this.statement6 = new PageRenumberQueryAdapter(appDatabase, 6);
        this.updateSignatureStatement = new PageRenumberQueryAdapter(appDatabase, 7);
        this.updateSignaturesByPageStatement = new PageRenumberQueryAdapter(appDatabase, 8);
        this.deleteSignaturesByPageStatement = new PageRenumberQueryAdapter(appDatabase, 9);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.statement15 = new PageRenumberQueryAdapter(appDatabase, 15);
        this.statement16 = new PageRenumberQueryAdapter(appDatabase, 16);
        new AtomicBoolean(false);
        this.statement18 = new PageRenumberQueryAdapter(appDatabase, 18);
        // These aliases copy fields that are already set above; moved before those assignments,
        // they would copy null.
        this.folderDao = this.folderDeleteStatement;
        this.folderUpdateAdapter = this.folderUpdateStatement;
        this.thumbnailInsertAdapter = this.ocrInsertStatement;
        this.imageInsertAdapter = this.pageThumbnailInsertStatement;
        this.updateStatusPool = this.pageRenumberStatement;
        this.verticalImagesPool = this.statement6;
        this.keyedRowsPool = this.statement16;
    }

    /**
     * Runs clearAllStatement with nothing bound, calling Z on it where the other writes call u,
     * and returns nothing.
     */
    public final void clearAll() {
        h2.c0_2 db = this.database;
        db.b();
        PageRenumberQueryAdapter pageRenumberQueryAdapter = this.clearAllStatement;
        l2.g_2 statement = pageRenumberQueryAdapter.a();
        db.c();
        try {
            statement.Z();
            db.l();
        } finally {
            db.i();
            pageRenumberQueryAdapter.c(statement);
        }
    }

    /**
     * Returns the long that g yields for the draft, taken before l runs. If g throws, i still runs
     * and nothing is returned.
     */
    public final long insertDocument(DocDraft docDraft) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            long rowId = this.pageInsertStatement.g(docDraft);
            db.l();
            return rowId;
        } finally {
            db.i();
        }
    }

    /**
     * Same order as insertDocument, but it calls f and the caller gets nothing back.
     */
    public final void insertItem(PageImage pageImage) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            this.itemInsertStatement.f(pageImage);
            db.l();
        } finally {
            db.i();
        }
    }

    /**
     * Binds position to slots 1, 2 and 4 and id to slot 3, then returns the int that u yields. For
     * example, countPages(7, 2) binds 2, 2, 7, 2. swapPages calls it with a page number as id and
     * docId as position.
     */
    public final int countPages(int id, int position) {
        h2.c0_2 db = this.database;
        db.b();
        PageRenumberQueryAdapter pageRenumberQueryAdapter = this.countPagesStatement;
        l2.g_2 statement = pageRenumberQueryAdapter.a();
        long value = position;
        statement.N(1, value);
        statement.N(2, value);
        statement.N(3, id);
        statement.N(4, value);
        db.c();
        try {
            int updated = statement.u();
            db.l();
            return updated;
        } finally {
            db.i();
            pageRenumberQueryAdapter.c(statement);
        }
    }

    /**
     * Binds width to slot 1 and height to slot 2. moveImage calls it first, with docId and pageNum
     * in those two slots.
     */
    public final void updatePageSize(int width, int height) {
        h2.c0_2 db = this.database;
        db.b();
        PageRenumberQueryAdapter pageRenumberQueryAdapter = this.updatePageSizeStatement;
        l2.g_2 statement = pageRenumberQueryAdapter.a();
        statement.N(1, width);
        statement.N(2, height);
        db.c();
        try {
            statement.u();
            db.l();
        } finally {
            db.i();
            pageRenumberQueryAdapter.c(statement);
        }
    }

    /**
     * Reads every table_document row with this doc_id, newest timestamp first, as drafts; no match
     * gives an empty list.
     */
    public final ArrayList<DocDraft> getDocuments(int docId) {
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_document WHERE doc_id=? ORDER BY TIMESTAMP DESC");
        query.N(1, docId);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            // Indexes are looked up by name once, before the loop, so column order in the table
            // does not matter, but a missing column throws.
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int captureModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capture_mode");
            int docIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doc_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // title, path and parent_id may be NULL and become null, while timestamp and
                // capture_mode are read as plain numbers. docId is not a constructor argument, so
                // it is set on each draft afterwards.
                DocDraft docDraft = new DocDraft(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(timestampIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex)), cursor.getInt(captureModeIndex));
                docDraft.docId = cursor.getInt(docIdIndex);
                arrayList.add(docDraft);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.B();
        }
    }

    /**
     * Returns only the first row with this folder_id as a Folder, or null when no row matches.
     */
    public final Folder getFolder(int folderId) {
        Folder folder;
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_folder WHERE folder_id=?");
        query.N(1, folderId);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder_id");
            if (cursor.moveToFirst()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long timestamp = cursor.getLong(timestampIndex);
                // parent_id is read without a NULL check here, so Folder always receives an int
                // parent.
                int parentId = cursor.getInt(parentIdIndex);
                Folder found = new Folder(parentId, timestamp, title);
                found.folderId = cursor.getInt(folderIdIndex);
                folder = found;
            } else {
                folder = null;
            }
            return folder;
        } finally {
            cursor.close();
            query.B();
        }
    }

    /**
     * Binds parentId to slots 1 and 3, id to slot 2 and oldParentId to slot 4. swapPages calls it
     * twice with the page numbers exchanged and docId last, for example updateParent(1, 4, 9) then
     * updateParent(4, 1, 9).
     */
    public final void updateParent(int id, int oldParentId, int parentId) {
        h2.c0_2 db = this.database;
        db.b();
        PageRenumberQueryAdapter pageRenumberQueryAdapter = this.updateParentStatement;
        l2.g_2 statement = pageRenumberQueryAdapter.a();
        long value = parentId;
        statement.N(1, value);
        statement.N(2, id);
        statement.N(3, value);
        statement.N(4, oldParentId);
        db.c();
        try {
            statement.u();
            db.l();
        } finally {
            db.i();
            pageRenumberQueryAdapter.c(statement);
        }
    }
    /**
     * Same order as DeleteDocumentCoroutine's body, without the clearDatabase call that follows it
     * there.
     */
    public final void deleteDocument(DocDraft docDraft) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            this.documentDeleteStatement.e(docDraft);
            db.l();
        } finally {
            db.i();
        }
    }

    /**
     * Deletes the document with the given id; its pages follow by the foreign key cascade.
     */
    public final void updateDocumentStatus(int id, Boolean confirmed) {
        // updateStatusPool is the same adapter as pageRenumberStatement, and only id is bound into
        // it, in slot 1.
        runWithId(this.updateStatusPool, id);
    }

    /**
     * Forgets the document's saved PDF, so that it is written again from its pages.
     */
    public final void removeImageById(int docId) {
        // Runs statement15 with docId in slot 1 through the shared helper.
        runWithId(this.statement15, docId);
    }

    /**
     * Shared by the one-id writes: it binds id to slot 1 and keeps the b, a, c, u, l order, with i
     * and the adapter's c in finally even when u throws.
     */
    private void runWithId(PageRenumberQueryAdapter adapter, int id) {
        h2.c0_2 db = this.database;
        db.b();
        l2.g_2 statement = adapter.a();
        statement.N(1, id);
        db.c();
        try {
            statement.u();
            db.l();
        } finally {
            db.i();
            adapter.c(statement);
        }
    }

    /**
     * Deletes page pageNum of the document and moves the pages after it down by one: first above
     * the last page, then back to one below where they were, so that no two pages of the document
     * share a number on the way.
     */
    public final void moveImage(int docId, int pageNum) {
        // updatePageSize completes its own c–l–i sequence before raise and lower are prepared, and
        // those two then share one sequence.
        updatePageSize(docId, pageNum);
        h2.c0_2 db = this.database;
        db.b();
        // Both statements are taken before c, and both get their adapter's c in the same finally,
        // even if raise.u throws before lower runs.
        l2.g_2 raise = this.updateSignaturesByPageStatement.a();
        l2.g_2 lower = this.deleteSignaturesByPageStatement.a();
        raise.N(1, docId);
        raise.N(2, docId);
        // raise binds docId, docId, pageNum, and lower binds docId in all three slots. With docId
        // 9 and pageNum 3, that is 9, 9, 3 and 9, 9, 9.
        raise.N(3, pageNum);
        lower.N(1, docId);
        lower.N(2, docId);
        lower.N(3, docId);
        db.c();
        try {
            raise.u();
            lower.u();
            db.l();
        } finally {
            db.i();
            this.updateSignaturesByPageStatement.c(raise);
            this.deleteSignaturesByPageStatement.c(lower);
        }
    }

    /**
     * Swaps pages first and second of the document, by way of page numbers above the last page.
     */
    public final int swapPages(int first, int second, int docId) {
        // Four separate sequences: two updateParent calls, then two countPages calls, and only the
        // last countPages result is returned. For first 1, second 4 and docId 9, the calls are
        // updateParent(1, 4, 9), updateParent(4, 1, 9), countPages(1, 9) and countPages(4, 9).
        updateParent(first, second, docId);
        updateParent(second, first, docId);
        countPages(first, docId);
        return countPages(second, docId);
    }

    /**
     * Overload of insertItem for signatures. Unlike the PageImage form, it calls g and returns its
     * long.
     */
    public final long insertItem(SignatureTable signatureTable) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            long rowId = this.signatureInsertStatement.g(signatureTable);
            db.l();
            return rowId;
        } finally {
            db.i();
        }
    }
    public final void updateDocument(DocDraft docDraft) {
        runEntity(this.documentUpdateStatement, docDraft);
    }

    public final void updateFolder(Folder folder) {
        runEntity(this.folderUpdateStatement, folder);
    }

    /**
     * Shared by updateDocument and updateFolder: it calls e on the given adapter between c and l,
     * with i in finally.
     */
    private void runEntity(EntityUpdateDeleteAdapter adapter, Object entity) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            adapter.e(entity);
            db.l();
        } finally {
            db.i();
        }
    }

    /**
     * Returns g's long for the folder, in the same order as insertDocument.
     */
    public final long insertFolder(Folder folder) {
        h2.c0_2 db = this.database;
        db.b();
        db.c();
        try {
            long rowId = this.folderInsertStatement.g(folder);
            db.l();
            return rowId;
        } finally {
            db.i();
        }
    }

    /**
     * The document's pages in page order.
     */
    public final ArrayList<PageImage> getImages(int docId) {
        // Unlike getDocuments, column indexes are looked up inside the loop for every row. An
        // empty result gives an empty list.
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_images WHERE doc_id=? ORDER BY page_num");
        query.N(1, docId);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // vertices, org_img, cropped_img, final_img and filter are read with getString
                // without NULL checks. Only ocr_id is checked, so a page without an OCR row gets a
                // null ocrId.
                PageImage pageImage = new PageImage(cursor.getInt(cursor.getColumnIndexOrThrow("page_num")), cursor.getInt(cursor.getColumnIndexOrThrow("doc_id")), cursor.getString(cursor.getColumnIndexOrThrow("vertices")), cursor.getString(cursor.getColumnIndexOrThrow("org_img")), cursor.getString(cursor.getColumnIndexOrThrow("cropped_img")));
                pageImage.finalImg = cursor.getString(cursor.getColumnIndexOrThrow("final_img"));
                pageImage.filter = cursor.getString(cursor.getColumnIndexOrThrow("filter"));
                pageImage.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                int ocrIndex = cursor.getColumnIndexOrThrow("ocr_id");
                pageImage.ocrId = cursor.isNull(ocrIndex) ? null : cursor.getInt(ocrIndex);
                arrayList.add(pageImage);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.B();
        }
    }

    /**
     * The saved signatures, kept up to date.
     */
    public final androidx.lifecycle.LiveData getAllSignatures() {
        // Room's invalidation tracker re-runs the kind-6 QueryCallable whenever MySignature
        // changes. Each run gives a list of PageThumbnail with uri in path and mySignId in
        // pageNumber. false asks Room not to run the query inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"MySignature"}, false, new QueryCallable(this, h2.g0_2.d(0, "SELECT * FROM MySignature"), 6));
    }

    /**
     * The OCR row with this id, or null; columns are read back the way EntityInsertAdapter kind 3
     * binds them (img to name, txt to path, id to pageIndex).
     */
    public final ImageEntry getOcrResult(int id) {
        // The finally block also runs on the early null return, so the cursor is closed and B is
        // called in every case.
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_ocr_txt WHERE id=?");
        query.N(1, id);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ImageEntry entry = new ImageEntry(cursor.getString(cursor.getColumnIndexOrThrow("img")), cursor.getString(cursor.getColumnIndexOrThrow("txt")));
            entry.pageIndex = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            return entry;
        } finally {
            cursor.close();
            query.B();
        }
    }
}
