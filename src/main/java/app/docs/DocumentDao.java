package app.docs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import app.util2.CommonUtils;

/**
 * Every write follows the same order: b(), then c(), the statement, and l(). i() runs in finally.
 * Statements taken from a PageRenumberQueryAdapter via a() are handed back through c(), also in
 * finally, so they are returned even when the write throws.
 */
public final class DocumentDao {
    public final h2.c0_2 database;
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
     * The integer given to each adapter selects the statement it wraps. statement6, statement15,
     * statement16 and statement18 are known only by that number.
     */
    public DocumentDao(AppDatabase appDatabase) {
        this.database = appDatabase;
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
    }

    /**
     * a() runs before db.c() and outside the try. If a() throws, neither i() nor the adapter's c()
     * runs, and c() was never reached either.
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
     * Returns the row id from g(). l() is reached only when g() returns normally.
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
     * position is bound to placeholders 1, 2 and 4, and id to 3, so the SQL must use its
     * placeholders in that order. The value returned is whatever u() yields.
     */
    public final int countPages(int id, int position) {
        h2.c0_2 db = this.database;
        db.b();
        PageRenumberQueryAdapter pageRenumberQueryAdapter = this.countPagesStatement;
        l2.g_2 statement = pageRenumberQueryAdapter.a();
        // Widened to long once and reused for all three bindings.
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
     * width fills placeholder 1 and height fills placeholder 2.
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
     * Returns rows with the given doc_id, newest timestamp first, or an empty list. The query is
     * built anew on each call. It gets B() in finally, after the cursor is closed.
     */
    public final ArrayList getDocuments(int docId) {
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_document WHERE doc_id=? ORDER BY TIMESTAMP DESC");
        query.N(1, docId);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            int titleIndex = CommonUtils.getColumnIndexOrThrow(cursor, "title");
            int timestampIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timestamp");
            int pathIndex = CommonUtils.getColumnIndexOrThrow(cursor, "path");
            int parentIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "parent_id");
            int captureModeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "capture_mode");
            int docIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "doc_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DocDraft docDraft = new DocDraft(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(timestampIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex)), cursor.getInt(captureModeIndex));
                // doc_id is set after construction because the DocDraft constructor does not take
                // it.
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
     * Returns null when no row matches. If several rows match, only the first is used.
     */
    public final Folder getFolder(int folderId) {
        Folder folder;
        h2.g0_2 query = h2.g0_2.d(1, "SELECT * FROM table_folder WHERE folder_id=?");
        query.N(1, folderId);
        h2.c0_2 db = this.database;
        db.b();
        Cursor cursor = db.k(query);
        try {
            int titleIndex = CommonUtils.getColumnIndexOrThrow(cursor, "title");
            int timestampIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timestamp");
            int parentIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "parent_id");
            int folderIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "folder_id");
            if (cursor.moveToFirst()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                long timestamp = cursor.getLong(timestampIndex);
                // parent_id is read without a NULL check, unlike title.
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
     * parentId fills placeholders 1 and 3, id fills 2, and oldParentId fills 4.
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
}
