/*
 * Runs one prepared query against DocumentDao's database and maps the cursor rows into results,
 * with classId choosing the mapping. call returns a single nullable Integer for classId 0 and
 * passes every other classId to queryList, which switches again: 1, 3 and 4 give DocResult lists,
 * 2 and 5 give FolderRow lists, 6 gives PageThumbnail lists, and anything else gives
 * SignatureTable lists. The cursor is closed after each run but the query is kept, so the callable
 * can run repeatedly, as it does behind getAllSignatures' LiveData. B is called on the query only
 * from finalize.
 */
package app.docs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class QueryCallable implements Callable {
    // Selects which query this callable reads and how its rows are mapped.
    public final int classId;
    public final DocumentDao this$0;
    /**
     * The prepared query, held for the callable's whole life so that repeated calls reuse it.
     */
    public final h2.g0_2 val$_statement;

    /**
     * Any classId is accepted. Values outside 0 to 6 reach queryList's default branch and come
     * back as SignatureTable lists.
     */
    public QueryCallable(DocumentDao documentDao, h2.g0_2 statement, int classId) {
        this.classId = classId;
        this.this$0 = documentDao;
        this.val$_statement = statement;
    }

    /**
     * Wraps a Room RoomSQLiteQuery in a new h2.g0_2 and delegates, so both constructors set the
     * same three fields.
     */
    public QueryCallable(DocumentDao documentDao, androidx.room.RoomSQLiteQuery statement, int classId) {
        this(documentDao, new h2.g0_2(statement), classId);
    }

    /**
     * Each branch runs the stored query, sizes the list to the cursor's row count and closes the
     * cursor in finally; an empty result gives an empty list. classId 0 never arrives here from
     * call, and it would fall to the default branch if it did.
     */
    public final ArrayList queryList() {
        DocumentDao documentDao = this.this$0;
        h2.g0_2 statement = this.val$_statement;
        switch (this.classId) {
            case 1: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the SELECT must list doc id, capture
                        // mode, title, timestamp, path, page number, final image and parent id in
                        // that order. DocResult takes them in a different order, with captureMode
                        // last.
                        int docId = cursor.getInt(0);
                        // captureMode, title, path, pageNumber, finalImage and parentId become
                        // null for NULL cells, while docId and timestamp are read as plain
                        // numbers.
                        Integer captureMode = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                        String title = cursor.isNull(2) ? null : cursor.getString(2);
                        long timestamp = cursor.getLong(3);
                        String path = cursor.isNull(4) ? null : cursor.getString(4);
                        String pageNumber = cursor.isNull(5) ? null : cursor.getString(5);
                        String finalImage = cursor.isNull(6) ? null : cursor.getString(6);
                        Integer parentId = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        arrayList.add(new DocResult(docId, title, timestamp, path, pageNumber, finalImage, parentId, captureMode));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Positional again: title, timestamp, folder id, parent id, then two counts. FolderRow
            // takes folderId last, after parentId and the counts.
            case 2: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String title = cursor.isNull(0) ? null : cursor.getString(0);
                        long timestamp = cursor.getLong(1);
                        int folderId = cursor.getInt(2);
                        int parentId = cursor.getInt(3);
                        int docCount = cursor.getInt(4);
                        int folderCount = cursor.getInt(5);
                        arrayList.add(new FolderRow(title, timestamp, parentId, docCount, folderCount, folderId));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Same columns and mapping as case 1; only the query passed in differs.
            case 3: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int docId = cursor.getInt(0);
                        Integer captureMode = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                        String title = cursor.isNull(2) ? null : cursor.getString(2);
                        long timestamp = cursor.getLong(3);
                        String path = cursor.isNull(4) ? null : cursor.getString(4);
                        String pageNumber = cursor.isNull(5) ? null : cursor.getString(5);
                        String finalImage = cursor.isNull(6) ? null : cursor.getString(6);
                        Integer parentId = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        arrayList.add(new DocResult(docId, title, timestamp, path, pageNumber, finalImage, parentId, captureMode));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Third copy of the DocResult mapping, so a column change must be made in cases 1, 3
            // and 4 alike.
            case 4: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int docId = cursor.getInt(0);
                        Integer captureMode = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                        String title = cursor.isNull(2) ? null : cursor.getString(2);
                        long timestamp = cursor.getLong(3);
                        String path = cursor.isNull(4) ? null : cursor.getString(4);
                        String pageNumber = cursor.isNull(5) ? null : cursor.getString(5);
                        String finalImage = cursor.isNull(6) ? null : cursor.getString(6);
                        Integer parentId = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        arrayList.add(new DocResult(docId, title, timestamp, path, pageNumber, finalImage, parentId, captureMode));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Same FolderRow mapping as case 2, and the two must change together.
            case 5: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String title = cursor.isNull(0) ? null : cursor.getString(0);
                        long timestamp = cursor.getLong(1);
                        int folderId = cursor.getInt(2);
                        int parentId = cursor.getInt(3);
                        int docCount = cursor.getInt(4);
                        int folderCount = cursor.getInt(5);
                        arrayList.add(new FolderRow(title, timestamp, parentId, docCount, folderCount, folderId));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Used by getAllSignatures. Columns are found by name, uri goes to path and mySignId
            // to pageNumber, and the null passed to the constructor is overwritten at once.
            case 6: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int mySignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mySignId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PageThumbnail pageThumbnail = new PageThumbnail(null);
                        pageThumbnail.path = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                        pageThumbnail.pageNumber = cursor.getInt(mySignIdIndex);
                        arrayList.add(pageThumbnail);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Any classId outside 1 to 6 maps signature rows by column name into SignatureTable,
            // with psX, psY, widthPer and heightPer left null for NULL cells.
            default: {
                Cursor cursor = documentDao.database.k(statement);
                try {
                    // Each index is looked up once, before the loop, and a missing column throws
                    // before any row is read.
                    int sNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_no");
                    int pageNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_num");
                    int docIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doc_id");
                    int psXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "psX");
                    int psYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "psY");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int drawingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDrawingEnable");
                    int pageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageWidth");
                    int pageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageHeight");
                    int signatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature_id");
                    int widthPerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widthPer");
                    int heightPerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heightPer");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int sNo = cursor.getInt(sNoIndex);
                        int pageNum = cursor.getInt(pageNumIndex);
                        int docId = cursor.getInt(docIdIndex);
                        Float psX = cursor.isNull(psXIndex) ? null : Float.valueOf(cursor.getFloat(psXIndex));
                        Float psY = cursor.isNull(psYIndex) ? null : Float.valueOf(cursor.getFloat(psYIndex));
                        int width = cursor.getInt(widthIndex);
                        int height = cursor.getInt(heightIndex);
                        // Any non-zero stored value counts as enabled; for example, both 1 and 2
                        // give true.
                        boolean isDrawingEnable = cursor.getInt(drawingIndex) != 0;
                        int pageWidth = cursor.getInt(pageWidthIndex);
                        int pageHeight = cursor.getInt(pageHeightIndex);
                        int signatureId = cursor.getInt(signatureIdIndex);
                        Float widthPer = cursor.isNull(widthPerIndex) ? null : Float.valueOf(cursor.getFloat(widthPerIndex));
                        Float heightPer = cursor.isNull(heightPerIndex) ? null : Float.valueOf(cursor.getFloat(heightPerIndex));
                        SignatureTable signatureTable = new SignatureTable(sNo, pageNum, docId, psX, psY, width, height, isDrawingEnable, pageWidth, pageHeight, signatureId, widthPer, heightPer);
                        // The id column is not a constructor argument, so it is stored in
                        // pendingCount after construction.
                        signatureTable.pendingCount = cursor.getInt(idIndex);
                        arrayList.add(signatureTable);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                DocumentDao documentDao = this.this$0;
                h2.g0_2 statement = this.val$_statement;
                h2.c0_2 db = documentDao.database;
                Cursor cursor = db.k(statement);
                try {
                    // A first row whose value is NULL gives null just as an empty result does, so
                    // callers cannot tell the two apart.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            return Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            case 1:
                return queryList();
            case 2:
                return queryList();
            case 3:
                return queryList();
            case 4:
                return queryList();
            case 5:
                return queryList();
            case 6:
                return queryList();
            default:
                return queryList();
        }
    }

    @Override
    public final void finalize() {
        // Every branch does the same thing: B on the stored query when the object is finalized.
        // This is the only place the class calls it.
        switch (this.classId) {
            case 0:
                this.val$_statement.B();
                return;
            case 1:
                this.val$_statement.B();
                return;
            case 2:
                this.val$_statement.B();
                return;
            case 3:
                this.val$_statement.B();
                return;
            case 4:
                this.val$_statement.B();
                return;
            case 5:
                this.val$_statement.B();
                return;
            case 6:
                this.val$_statement.B();
                return;
            default:
                this.val$_statement.B();
                return;
        }
    }
}
