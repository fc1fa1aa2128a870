/*
 * Builds a database file at schema version 7 with raw SQL and puts one document with two pages in
 * it. It then reopens the same file through the app's DatabaseBuilder with the chain of migrations
 * 7->8->9->10->11. The DAO reads check three things: old values survive, the new columns get their
 * defaults or null, and the root folder exists. The reads also confirm that pages come back in
 * page order rather than insertion order.
 */
package pdf.scanner.docscanner.scannerapp.free.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.PageImage;
import persistence.DatabaseBuilder;

/** A version-7 database opened through the app's builder and its migrations 7->11. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseMigrationTest {
    @Test
    public void version7DataSurvivesMigrationTo11() {
        Context context = RuntimeEnvironment.getApplication();
        // A plain framework SQLite helper opens the file at user version 7. This makes Room find
        // an older version later and run the migrations.
        SupportSQLiteOpenHelper v7 = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("ScannerDatabase")
                        .callback(new SupportSQLiteOpenHelper.Callback(7) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // These are the version-7 tables: documents with no parent or
                                // capture-mode column, and pages with no cropped-image or OCR
                                // column.
                                db.execSQL("CREATE TABLE `table_document` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `path` TEXT, `doc_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                                db.execSQL("CREATE TABLE `table_images` (`page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `org_img` TEXT, `final_img` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`doc_id`) REFERENCES `table_document`(`doc_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                                // The unique (doc_id, page_num) index means the two inserted pages
                                // must have different page numbers.
                                db.execSQL("CREATE UNIQUE INDEX `index_table_images_doc_id_page_num` ON `table_images` (`doc_id`, `page_num`)");
                            }

                            // Left empty because the file is created fresh at version 7, so no
                            // upgrade happens here.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase old = v7.getWritableDatabase();
        // The explicit doc_id of 3 lets the later reads ask for document 3 directly.
        old.execSQL("INSERT INTO table_document (title, timestamp, path, doc_id) VALUES (?,?,?,?)", new Object[]{"Receipts", 1000L, "file:///r.pdf", 3});
        // Page 1 is inserted before page 0. Because of this, pages.get(0) being a.jpg proves the
        // DAO sorts by page number.
        old.execSQL("INSERT INTO table_images (page_num, doc_id, org_img, final_img) VALUES (?,?,?,?)", new Object[]{1, 3, "b.jpg", "b2.jpg"});
        old.execSQL("INSERT INTO table_images (page_num, doc_id, org_img, final_img) VALUES (?,?,?,?)", new Object[]{0, 3, "a.jpg", "a2.jpg"});
        // The helper is closed so the Room builder can open the same file.
        v7.close();

        // The name matches the file created above, so Room upgrades that data instead of creating
        // an empty database.
        DatabaseBuilder<AppDatabase> builder = new DatabaseBuilder<>(context, AppDatabase.class, "ScannerDatabase");
        // Allowed so the synchronous DAO calls below can run on the test thread.
        builder.allowMainThreadQueries = true;
        builder.addMigrations(AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11);
        AppDatabase database = builder.build();
        DocumentDao dao = database.getScanResultDao();

        List<DocDraft> documents = dao.getDocuments(3);
        assertEquals(1, documents.size());
        assertEquals("Receipts", documents.get(0).title);
        assertEquals("file:///r.pdf", documents.get(0).path);
        // After migration, old documents get parent 0 (the root) and capture mode 0.
        assertEquals(Integer.valueOf(0), documents.get(0).parentId);
        assertEquals(0, documents.get(0).captureMode);
        // The migrations must also create folder 0 with the title "Parent", which the documents
        // now point to.
        assertEquals("Parent", dao.getFolder(0).title);

        List<PageImage> pages = dao.getImages(3);
        assertEquals(2, pages.size());
        assertEquals("a.jpg", pages.get(0).originalImg);
        assertEquals("b2.jpg", pages.get(1).finalImg);
        // The columns added by the migrations exist but stay null for the old rows.
        assertNull(pages.get(1).croppedImg);
        assertNull(pages.get(1).ocrId);
        // Confirms the file really reached version 11, not just that the reads succeeded.
        assertEquals(11, database.getOpenHelper().getReadableDatabase().getVersion());
        database.close();
    }
}
