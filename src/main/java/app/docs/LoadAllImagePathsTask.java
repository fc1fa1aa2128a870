/*
 * Builds one flat list of stored path strings by running five single-column queries through the
 * DAO's database in turn and appending each result. The work sits in k; i runs it on a fresh copy
 * made by b, while invoke runs k directly on this instance, which the one-argument constructor
 * sets up with a null continuation. Each query follows the same pattern: build it with d(0, sql),
 * run it through k on the database, copy the rows, then close the cursor and call B in finally.
 */
package app.docs;

import android.database.Cursor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class LoadAllImagePathsTask extends te.g_2 implements ye.p_2 {
    public final ItemsViewModel viewModel;
    public LoadAllImagePathsTask(ItemsViewModel model, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }


    public LoadAllImagePathsTask(ItemsViewModel model) {
        this(model, null);
    }

    /**
     * Collects the paths here and now, on the calling thread.
     */
    public final ArrayList<String> invoke() {
        return (ArrayList<String>) k(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((LoadAllImagePathsTask) b((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadAllImagePathsTask(viewModel, continuation);
    }

    // Collects the stored paths of every image, document and signature
    @Override
    public final Object k(Object result) {
        ig_2.s0(result);
        ItemsViewModel model = viewModel;
        DocumentDao documentDao = model.itemDao;
        h2.g0_2 finalQuery = h2.g0_2.d(0, "SELECT final_img FROM table_images");
        h2.c0_2 database = documentDao.database;
        database.b();
        Cursor cursor = database.k(finalQuery);
        ArrayList<String> paths;
        try {
            // The list is sized from getCount up front; a row whose column is NULL adds a null
            // entry, so the list length always equals the row count and nulls reach the caller.
            paths = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                paths.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // Closing the cursor and calling B on the query sit in finally so both run even if
            // reading a row throws; the same holds for each of the four later queries.
            cursor.close();
            finalQuery.B();
        }
        // The remaining queries reach the database through model.itemDao read again rather than
        // documentDao; both come from the same field of the same view model.
        DocumentDao dao = model.itemDao;
        h2.g0_2 croppedQuery = h2.g0_2.d(0, "SELECT cropped_img FROM table_images");
        h2.c0_2 croppedDatabase = dao.database;
        croppedDatabase.b();
        Cursor croppedCursor = croppedDatabase.k(croppedQuery);
        ArrayList<String> croppedPaths;
        try {
            croppedPaths = new ArrayList<>(croppedCursor.getCount());
            while (croppedCursor.moveToNext()) {
                croppedPaths.add(croppedCursor.isNull(0) ? null : croppedCursor.getString(0));
            }
        } finally {
            croppedCursor.close();
            croppedQuery.B();
        }
        // The order of the result is fixed: all final_img values, then cropped_img, then org_img,
        // then document paths, then signature uris. With two image rows, one document and no
        // signatures the list holds seven entries: two finals, two cropped, two originals, one
        // document path. Duplicates are kept.
        paths.addAll(croppedPaths);
        h2.g0_2 originalQuery = h2.g0_2.d(0, "SELECT org_img FROM table_images");
        h2.c0_2 originalDatabase = dao.database;
        originalDatabase.b();
        Cursor originalCursor = originalDatabase.k(originalQuery);
        ArrayList<String> originalPaths;
        try {
            originalPaths = new ArrayList<>(originalCursor.getCount());
            while (originalCursor.moveToNext()) {
                originalPaths.add(originalCursor.isNull(0) ? null : originalCursor.getString(0));
            }
        } finally {
            originalCursor.close();
            originalQuery.B();
        }
        paths.addAll(originalPaths);
        h2.g0_2 documentQuery = h2.g0_2.d(0, "SELECT path FROM table_document");
        h2.c0_2 documentDatabase = dao.database;
        documentDatabase.b();
        Cursor documentCursor = documentDatabase.k(documentQuery);
        ArrayList<String> documentPaths;
        try {
            documentPaths = new ArrayList<>(documentCursor.getCount());
            while (documentCursor.moveToNext()) {
                documentPaths.add(documentCursor.isNull(0) ? null : documentCursor.getString(0));
            }
        } finally {
            documentCursor.close();
            documentQuery.B();
        }
        paths.addAll(documentPaths);
        h2.g0_2 signatureQuery = h2.g0_2.d(0, "SELECT uri FROM MySignature");
        h2.c0_2 signatureDatabase = dao.database;
        signatureDatabase.b();
        Cursor signatureCursor = signatureDatabase.k(signatureQuery);
        ArrayList<String> signaturePaths;
        try {
            signaturePaths = new ArrayList<>(signatureCursor.getCount());
            while (signatureCursor.moveToNext()) {
                signaturePaths.add(signatureCursor.isNull(0) ? null : signatureCursor.getString(0));
            }
        } finally {
            signatureCursor.close();
            signatureQuery.B();
        }
        paths.addAll(signaturePaths);
        return paths;
    }
}
