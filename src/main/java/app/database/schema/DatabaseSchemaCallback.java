/*
 * Keeps the schema for seven tables (table_document, table_images, table_folder, table_ocr_txt,
 * MySignature, table_signature and scan_result) in two forms: as SQL text and as expected
 * descriptions. It plugs both into d0_2 through overrides. a passes the CREATE statements and a
 * room_master_table row to db.m, and c passes DROP statements for the same seven tables. k
 * rebuilds each table's expected shape, compares it with what j2.f_2.a reads from db, and stops at
 * the first mismatch. g stores db on the database, turns on foreign keys and calls j; c, e and g
 * each walk the database's g list when it is non-null.
 */
package app.database.schema;


import h2.c0_2;
import h2.d0_2;
import h2.e0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase_Impl;
import app.database.schema.f_2;

/**
 * The document database's schema: creates, drops and validates its tables.
 */
public final class DatabaseSchemaCallback extends d0_2 {
    /**
     * Every switch below reads this, but each switch has only a default branch, so no value of
     * kind changes what runs.
     */
    public final int kind;
    /**
     * Declared as c0_2, but c, e and g cast it to AppDatabase_Impl to reach its g list, its field
     * a and its method j.
     */
    public final c0_2 database;

    /**
     * The database passed here must be an AppDatabase_Impl; the casts in c, e and g throw
     * ClassCastException otherwise. ver goes to the superclass unchanged.
     */
    public DatabaseSchemaCallback(c0_2 database, int ver, int schemaVariant) {
        // ver goes to d0_2 untouched and is never stored or read in this class.
        super(ver);
        this.kind = schemaVariant;
        this.database = database;
    }

    /**
     * IF NOT EXISTS on every statement lets a run against a database that already has some of
     * these objects; existing tables and rows are left as they are. table_document names
     * table_folder in its foreign key before table_folder is created, which SQLite accepts because
     * foreign keys are only checked when rows are written.
     */
    @Override
    public final void a(m2.b_2 db) {
        switch (kind) {
            default: {
                // Deleting or renumbering a folder cascades to its documents through parent_id.
                // parent_id is nullable, and a document with a null parent_id is not tied to any
                // folder.
                db.m("CREATE TABLE IF NOT EXISTS `table_document` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `path` TEXT, `parent_id` INTEGER, `capture_mode` INTEGER NOT NULL, `doc_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `table_folder`(`folder_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each page row belongs to one document and goes with it on delete. Deleting the
                // linked table_ocr_txt row only sets ocr_id to NULL and keeps the page.
                db.m("CREATE TABLE IF NOT EXISTS `table_images` (`page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `vertices` TEXT, `org_img` TEXT, `final_img` TEXT, `cropped_img` TEXT, `filter` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ocr_id` INTEGER, FOREIGN KEY(`doc_id`) REFERENCES `table_document`(`doc_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`ocr_id`) REFERENCES `table_ocr_txt`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // At most one row per (doc_id, page_num): a second page 3 for doc 7 is rejected.
                // This pair is also the unique key that table_signature's composite foreign key
                // points at.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_images_doc_id_page_num` ON `table_images` (`doc_id`, `page_num`)");
                // parent_id here is NOT NULL but carries no foreign key, so the database does not
                // check folder nesting.
                db.m("CREATE TABLE IF NOT EXISTS `table_folder` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `folder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.m("CREATE TABLE IF NOT EXISTS `table_ocr_txt` (`img` TEXT, `txt` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Only a uri and its own key; no SQL constraint links these rows to
                // table_signature.signature_id.
                db.m("CREATE TABLE IF NOT EXISTS `MySignature` (`uri` TEXT, `mySignId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The foreign key covers (page_num, doc_id) together. Deleting a page, or a
                // document whose pages then cascade, also removes its signatures, and renumbering
                // a page carries its signatures along.
                db.m("CREATE TABLE IF NOT EXISTS `table_signature` (`s_no` INTEGER NOT NULL, `page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `psX` REAL, `psY` REAL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `isDrawingEnable` INTEGER NOT NULL, `pageWidth` INTEGER NOT NULL, `pageHeight` INTEGER NOT NULL, `signature_id` INTEGER NOT NULL, `widthPer` REAL, `heightPer` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`page_num`, `doc_id`) REFERENCES `table_images`(`page_num`, `doc_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // s_no separates several signatures on one page, so (doc 7, page 3, s_no 0) and
                // (doc 7, page 3, s_no 1) can coexist but a repeat of either cannot.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_signature_doc_id_page_num_s_no` ON `table_signature` (`doc_id`, `page_num`, `s_no`)");
                // rawValue is the primary key and there is no generated id. Storing a second scan
                // with the same raw text conflicts with the first row instead of adding a new one.
                db.m("CREATE TABLE IF NOT EXISTS `scan_result` (`rawValue` TEXT NOT NULL, `contactInfo` TEXT, `driverLicense` TEXT, `calendarEvent` TEXT, `email` TEXT, `geoPoint` TEXT, `sms` TEXT, `wiFi` TEXT, `phone` TEXT, `urlBookmark` TEXT, `valueType` INTEGER, `displayeValue` TEXT, `dateInMillis` INTEGER NOT NULL, `myCodeType` INTEGER NOT NULL, PRIMARY KEY(`rawValue`))");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. This hash belongs with
                // the document schema statements above and must change with them.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac78f802e128a10aec55df7818d9a063')");
                return;
            }
        }
    }

    /**
     * Drops the seven tables created in a. SQLite removes each table's indexes with it, and IF
     * EXISTS keeps a partly built database from failing here; room_master_table is not dropped.
     */
    @Override
    public final void c(m2.b_2 db) {
        switch (kind) {
            default: {
                db.m("DROP TABLE IF EXISTS `table_document`");
                db.m("DROP TABLE IF EXISTS `table_images`");
                db.m("DROP TABLE IF EXISTS `table_folder`");
                db.m("DROP TABLE IF EXISTS `table_ocr_txt`");
                db.m("DROP TABLE IF EXISTS `MySignature`");
                db.m("DROP TABLE IF EXISTS `table_signature`");
                db.m("DROP TABLE IF EXISTS `scan_result`");
                // A database that is not an AppDatabase_Impl throws ClassCastException on this
                // cast, before the list is touched.
                c0_2 roomDatabase = (AppDatabase_Impl) this.database;
                int defaultValue = AppDatabase_Impl.r;
                // A null g list skips the walk. Its size is read once, and each element is cast to
                // f_2, so any other element type throws ClassCastException.
                if (roomDatabase.g != null) {
                    int callbacksSize = ((AppDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((AppDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs the same walk over the g list as c, but never touches db.
     */
    @Override
    public final void e(m2.b_2 db) {
        switch (kind) {
            default: {
                // Same cast as in c, with the same ClassCastException for any other database type.
                c0_2 roomDatabase = (AppDatabase_Impl) this.database;
                int defaultValue = AppDatabase_Impl.r;
                if (roomDatabase.g != null) {
                    int callbacksSize = ((AppDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((AppDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Order matters here: db is stored on the database first, then foreign keys are switched on.
     * Only after that are j and each f_2.a call made, so they run on a connection where foreign
     * keys are already enforced.
     */
    @Override
    public final void g(m2.b_2 db) {
        switch (kind) {
            default: {
                c0_2 roomDatabase = (AppDatabase_Impl) this.database;
                int defaultValue = AppDatabase_Impl.r;
                // Assigns the connection to the database's field a before any statement runs on
                // it.
                roomDatabase.a = db;
                // SQLite leaves foreign keys off on each new connection: the cascades from
                // table_folder through table_document, table_images and table_signature only run
                // when this is on.
                db.m("PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).j(db);
                if (((AppDatabase_Impl) this.database).g != null) {
                    int callbacksSize = ((AppDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((AppDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                        // Called once per list element with the same db, so a list of three
                        // elements makes three calls.
                        f_2.a(db);
                    }
                }
                return;
            }
        }
    }

    /**
     * Intentionally empty: this override does nothing and returns at once.
     */
    @Override
    public final void h() {
    }

    /**
     * Its only step is to hand db to z.c_2.n.
     */
    @Override
    public final void i(m2.b_2 db) {
        switch (kind) {
            default:
                z.c_2.n(db);
                return;
        }
    }

    // Compares each expected table definition with the one found in the database.
    @Override
    public final e0_2 k(m2.b_2 db) {
        // Tables are checked in a fixed order: table_document, table_images, table_folder,
        // table_ocr_txt, MySignature, table_signature, scan_result. The first mismatch returns
        // e0_2(false, message) and later tables are never read. The message gives the table name,
        // then the expected and found descriptions as strings.
        switch (kind) {
            default: {
                // The capacity matches the column count. In each j2.b_2 the boolean is true
                // exactly where a's CREATE statement says NOT NULL. The int is 1 only for the
                // primary key column, here doc_id, and 0 otherwise.
                HashMap hashMap = new HashMap(6);
                hashMap.put("title", new j2.b_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new j2.b_2("timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("path", new j2.b_2("path", "TEXT", false, 0, null, 1));
                hashMap.put("parent_id", new j2.b_2("parent_id", "INTEGER", false, 0, null, 1));
                hashMap.put("capture_mode", new j2.b_2("capture_mode", "INTEGER", true, 0, null, 1));
                hashMap.put("doc_id", new j2.b_2("doc_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(1);
                // The second string matches the ON DELETE action and the third the ON UPDATE
                // action, as the ocr_id entry for table_images shows with SET NULL then NO ACTION.
                // The two lists hold the local and the referenced columns.
                hashSet.add(new j2.c_2("table_folder", "CASCADE", "CASCADE", Arrays.asList("parent_id"), Arrays.asList("folder_id")));
                HashSet hashSet2 = new HashSet(0);
                j2.f_2 expectedDocument;
                expectedDocument = new j2.f_2("table_document", hashMap, hashSet, hashSet2);
                // The comparison rests on j2.f_2.equals, so the column map, foreign key set and
                // index set built above must all agree with what is read back.
                j2.f_2 existingDocument = j2.f_2.a(db, "table_document");
                if (!expectedDocument.equals(existingDocument)) {
                    // The message is built only on mismatch and concatenates both objects through
                    // their string forms.
                    return new e0_2(false, "table_document(pdf.scanner.docscanner.scannerapp.free.database.DocumentTable).\n Expected:\n" + expectedDocument + "\n Found:\n" + existingDocument);
                } else {
                    HashMap hashMap2 = new HashMap(9);
                    hashMap2.put("page_num", new j2.b_2("page_num", "INTEGER", true, 0, null, 1));
                    hashMap2.put("doc_id", new j2.b_2("doc_id", "INTEGER", true, 0, null, 1));
                    hashMap2.put("vertices", new j2.b_2("vertices", "TEXT", false, 0, null, 1));
                    hashMap2.put("org_img", new j2.b_2("org_img", "TEXT", false, 0, null, 1));
                    hashMap2.put("final_img", new j2.b_2("final_img", "TEXT", false, 0, null, 1));
                    hashMap2.put("cropped_img", new j2.b_2("cropped_img", "TEXT", false, 0, null, 1));
                    hashMap2.put("filter", new j2.b_2("filter", "TEXT", false, 0, null, 1));
                    hashMap2.put("id", new j2.b_2("id", "INTEGER", true, 1, null, 1));
                    hashMap2.put("ocr_id", new j2.b_2("ocr_id", "INTEGER", false, 0, null, 1));
                    // Two foreign keys, one per SQL FOREIGN KEY clause on table_images.
                    HashSet set = new HashSet(2);
                    set.add(new j2.c_2("table_document", "CASCADE", "CASCADE", Arrays.asList("doc_id"), Arrays.asList("doc_id")));
                    set.add(new j2.c_2("table_ocr_txt", "SET NULL", "NO ACTION", Arrays.asList("ocr_id"), Arrays.asList("id")));
                    HashSet hashSet3 = new HashSet(1);
                    // The true flag goes with the UNIQUE index from a. The column list keeps the
                    // index order doc_id then page_num, with one ASC per column.
                    hashSet3.add(new j2.e_2("index_table_images_doc_id_page_num", true, Arrays.asList("doc_id", "page_num"), Arrays.asList("ASC", "ASC")));
                    j2.f_2 expectedImages = new j2.f_2("table_images", hashMap2, set, hashSet3);
                    j2.f_2 existingImages = j2.f_2.a(db, "table_images");
                    if (!expectedImages.equals(existingImages)) {
                        return new e0_2(false, "table_images(pdf.scanner.docscanner.scannerapp.free.database.ImagesTable).\n Expected:\n" + expectedImages + "\n Found:\n" + existingImages);
                    } else {
                        HashMap hashMap3 = new HashMap(4);
                        hashMap3.put("title", new j2.b_2("title", "TEXT", true, 0, null, 1));
                        hashMap3.put("timestamp", new j2.b_2("timestamp", "INTEGER", true, 0, null, 1));
                        hashMap3.put("parent_id", new j2.b_2("parent_id", "INTEGER", true, 0, null, 1));
                        hashMap3.put("folder_id", new j2.b_2("folder_id", "INTEGER", true, 1, null, 1));
                        // table_folder declares no foreign keys and no indexes, so both sets are
                        // empty and the table matches only if none are found.
                        HashSet hashSet4 = new HashSet(0);
                        HashSet hashSet5 = new HashSet(0);
                        j2.f_2 expectedFolder = new j2.f_2("table_folder", hashMap3, hashSet4, hashSet5);
                        j2.f_2 existingFolder = j2.f_2.a(db, "table_folder");
                        if (!expectedFolder.equals(existingFolder)) {
                            return new e0_2(false, "table_folder(pdf.scanner.docscanner.scannerapp.free.database.FolderTable).\n Expected:\n" + expectedFolder + "\n Found:\n" + existingFolder);
                        } else {
                            HashMap ocrColumns = new HashMap(3);
                            ocrColumns.put("img", new j2.b_2("img", "TEXT", false, 0, null, 1));
                            ocrColumns.put("txt", new j2.b_2("txt", "TEXT", false, 0, null, 1));
                            ocrColumns.put("id", new j2.b_2("id", "INTEGER", true, 1, null, 1));
                            // table_ocr_txt also has no foreign keys or indexes, so both sets stay
                            // empty.
                            HashSet set2 = new HashSet(0);
                            HashSet set3 = new HashSet(0);
                            j2.f_2 expectedOcr = new j2.f_2("table_ocr_txt", ocrColumns, set2, set3);
                            j2.f_2 existingOcr = j2.f_2.a(db, "table_ocr_txt");
                            if (!expectedOcr.equals(existingOcr)) {
                                return new e0_2(false, "table_ocr_txt(pdf.scanner.docscanner.scannerapp.free.database.OcrTable).\n Expected:\n" + expectedOcr + "\n Found:\n" + existingOcr);
                            } else {
                                // Only two columns; mySignId is the primary key, so it alone gets
                                // the int 1.
                                HashMap hashMap4 = new HashMap(2);
                                hashMap4.put("uri", new j2.b_2("uri", "TEXT", false, 0, null, 1));
                                hashMap4.put("mySignId", new j2.b_2("mySignId", "INTEGER", true, 1, null, 1));
                                HashSet set4 = new HashSet(0);
                                HashSet set5 = new HashSet(0);
                                j2.f_2 expectedMySignature = new j2.f_2("MySignature", hashMap4, set4, set5);
                                j2.f_2 existingMySignature = j2.f_2.a(db, "MySignature");
                                if (!expectedMySignature.equals(existingMySignature)) {
                                    return new e0_2(false, "MySignature(pdf.scanner.docscanner.scannerapp.free.database.MySignature).\n Expected:\n" + expectedMySignature + "\n Found:\n" + existingMySignature);
                                } else {
                                    HashMap hashMap5 = new HashMap(14);
                                    hashMap5.put("s_no", new j2.b_2("s_no", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("page_num", new j2.b_2("page_num", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("doc_id", new j2.b_2("doc_id", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("psX", new j2.b_2("psX", "REAL", false, 0, null, 1));
                                    hashMap5.put("psY", new j2.b_2("psY", "REAL", false, 0, null, 1));
                                    hashMap5.put("width", new j2.b_2("width", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("height", new j2.b_2("height", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("isDrawingEnable", new j2.b_2("isDrawingEnable", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("pageWidth", new j2.b_2("pageWidth", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("pageHeight", new j2.b_2("pageHeight", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("signature_id", new j2.b_2("signature_id", "INTEGER", true, 0, null, 1));
                                    hashMap5.put("widthPer", new j2.b_2("widthPer", "REAL", false, 0, null, 1));
                                    hashMap5.put("heightPer", new j2.b_2("heightPer", "REAL", false, 0, null, 1));
                                    hashMap5.put("id", new j2.b_2("id", "INTEGER", true, 1, null, 1));
                                    HashSet hashSet6 = new HashSet(1);
                                    // The local and referenced lists keep the SQL order page_num
                                    // then doc_id on both sides.
                                    hashSet6.add(new j2.c_2("table_images", "CASCADE", "CASCADE", Arrays.asList("page_num", "doc_id"), Arrays.asList("page_num", "doc_id")));
                                    HashSet hashSet7 = new HashSet(1);
                                    // Three columns in the index order doc_id, page_num, s_no,
                                    // each ASC, with true for UNIQUE.
                                    hashSet7.add(new j2.e_2("index_table_signature_doc_id_page_num_s_no", true, Arrays.asList("doc_id", "page_num", "s_no"), Arrays.asList("ASC", "ASC", "ASC")));
                                    j2.f_2 expectedSignature = new j2.f_2("table_signature", hashMap5, hashSet6, hashSet7);
                                    j2.f_2 existingSignature = j2.f_2.a(db, "table_signature");
                                    if (!expectedSignature.equals(existingSignature)) {
                                        return new e0_2(false, "table_signature(pdf.scanner.docscanner.scannerapp.free.database.SignatureTable).\n Expected:\n" + expectedSignature + "\n Found:\n" + existingSignature);
                                    } else {
                                        HashMap scanResultColumns = new HashMap(14);
                                        // rawValue gets the int 1 as the primary key and true for
                                        // NOT NULL. valueType is INTEGER but nullable, so its
                                        // boolean is false.
                                        scanResultColumns.put("rawValue", new j2.b_2("rawValue", "TEXT", true, 1, null, 1));
                                        scanResultColumns.put("contactInfo", new j2.b_2("contactInfo", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("driverLicense", new j2.b_2("driverLicense", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("calendarEvent", new j2.b_2("calendarEvent", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("email", new j2.b_2("email", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("geoPoint", new j2.b_2("geoPoint", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("sms", new j2.b_2("sms", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("wiFi", new j2.b_2("wiFi", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("phone", new j2.b_2("phone", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("urlBookmark", new j2.b_2("urlBookmark", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("valueType", new j2.b_2("valueType", "INTEGER", false, 0, null, 1));
                                        scanResultColumns.put("displayeValue", new j2.b_2("displayeValue", "TEXT", false, 0, null, 1));
                                        scanResultColumns.put("dateInMillis", new j2.b_2("dateInMillis", "INTEGER", true, 0, null, 1));
                                        scanResultColumns.put("myCodeType", new j2.b_2("myCodeType", "INTEGER", true, 0, null, 1));
                                        HashSet hashSet8 = new HashSet(0);
                                        HashSet hashSet9 = new HashSet(0);
                                        j2.f_2 expectedScanResult = new j2.f_2("scan_result", scanResultColumns, hashSet8, hashSet9);
                                        j2.f_2 existingScanResult = j2.f_2.a(db, "scan_result");
                                        if (!expectedScanResult.equals(existingScanResult)) {
                                            return new e0_2(false, "scan_result(pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.MLResultModel).\n Expected:\n" + expectedScanResult + "\n Found:\n" + existingScanResult);
                                        } else {
                                            // Reached only after all seven tables match. The
                                            // message is null in this case.
                                            return new e0_2(true, (String) null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
