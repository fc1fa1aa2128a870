/*
 * Holds one Room schema step per instance and picks its SQL by startVersion. Each branch only adds
 * tables or columns, so rows that already exist are kept.
 */
package app.database.schema;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the document database from version from to from + 1: 7 adds folders, 8 the capture mode
 * and the crop and filter columns of a page, 9 OCR text and signatures, 10 the QR scan results.
 */
public final class SchemaMigration extends Migration {
    /**
     * endVersion is always from + 1, so a jump of several versions needs one instance per step.
     * For example, SchemaMigration(8) covers only 8 to 9.
     */
    public SchemaMigration(int from) {
        super(from, from + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Any startVersion other than 7, 8 or 9 takes the default branch, which creates
        // scan_result.
        switch (startVersion) {
            case 7:
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_folder` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `folder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Values follow the column order (title, timestamp, parent_id, folder_id). INSERT
                // OR IGNORE skips the row when folder_id 0 already exists, and the UPDATE below
                // points documents at that id.
                db.execSQL("INSERT OR IGNORE INTO table_folder VALUES (?,?,?,?)", new Object[]{"Parent", 123, -1, 0});
                // The new column starts out null in every existing document row, which is why the
                // UPDATE follows.
                db.execSQL("ALTER TABLE `table_document` ADD COLUMN `parent_id` INTEGER REFERENCES `table_folder`(`folder_id`) ON UPDATE CASCADE ON DELETE CASCADE");
                // Documents made before folders existed belong to the root folder.
                db.execSQL("UPDATE table_document SET parent_id = ?", new Object[]{0});
                return;
            case 8:
                // SQLite needs a non-null default to add a NOT NULL column. Existing documents get
                // 0, the ordinal of the first capture mode.
                db.execSQL("ALTER TABLE `table_document` ADD COLUMN `capture_mode` INTEGER NOT NULL DEFAULT 0");
                // These three columns are nullable, so pages made earlier have no crop corners,
                // cropped file or filter.
                db.execSQL("ALTER TABLE `table_images` ADD COLUMN `vertices` TEXT");
                db.execSQL("ALTER TABLE `table_images` ADD COLUMN `cropped_img` TEXT");
                db.execSQL("ALTER TABLE `table_images` ADD COLUMN `filter` TEXT");
                return;
            case 9:
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_ocr_txt` (`img` TEXT, `txt` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // When an OCR text row is deleted, the page keeps its place and its ocr_id becomes
                // null.
                db.execSQL("ALTER TABLE `table_images` ADD COLUMN `ocr_id` INTEGER REFERENCES `table_ocr_txt`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MySignature` (`uri` TEXT, `mySignId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The composite key ties each signature to one page of one document. Deleting or
                // renumbering that page deletes or moves its signatures with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_signature` (`s_no` INTEGER NOT NULL, `page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `psX` REAL, `psY` REAL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `isDrawingEnable` INTEGER NOT NULL, `pageWidth` INTEGER NOT NULL, `pageHeight` INTEGER NOT NULL, `signature_id` INTEGER NOT NULL, `widthPer` REAL, `heightPer` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`page_num`, `doc_id`) REFERENCES `table_images`(`page_num`, `doc_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Allows at most one signature per document, page and s_no.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_signature_doc_id_page_num_s_no` ON `table_signature` (`doc_id`, `page_num`, `s_no`)");
                return;
            default:
                // rawValue is the primary key, so each distinct scanned value can have only one
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `scan_result` (`rawValue` TEXT NOT NULL, `contactInfo` TEXT, `driverLicense` TEXT, `calendarEvent` TEXT, `email` TEXT, `geoPoint` TEXT, `sms` TEXT, `wiFi` TEXT, `phone` TEXT, `urlBookmark` TEXT, `valueType` INTEGER, `displayeValue` TEXT, `dateInMillis` INTEGER NOT NULL, `myCodeType` INTEGER NOT NULL, PRIMARY KEY(`rawValue`))");
                return;
        }
    }
}
