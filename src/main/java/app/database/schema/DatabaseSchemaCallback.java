package app.database.schema;

import androidx.work.impl.WorkDatabase_Impl;

import h2.c0_2;
import h2.d0_2;
import h2.e0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase_Impl;
import app.database.schema.f_2;

/**
 * Serves two unrelated schemas from one class: kind 0 selects the androidx.work tables, and any
 * other value selects the document tables. Each overridden method branches on kind in the same
 * way.
 */
public final class DatabaseSchemaCallback extends d0_2 {
    public final int kind;
    public final c0_2 database;

    /**
     * The database passed here must be a WorkDatabase_Impl when schemaVariant is 0 and an
     * AppDatabase_Impl otherwise. The casts in c, e and g throw ClassCastException on any other
     * pairing. ver goes to the superclass unchanged.
     */
    public DatabaseSchemaCallback(c0_2 database, int ver, int schemaVariant) {
        super(ver);
        this.kind = schemaVariant;
        this.database = database;
    }

    @Override
    public final void a(m2.b_2 db) {
        // Only 0 is tested, so every nonzero kind, negative values included, gets the document
        // schema.
        switch (kind) {
            case 0: {
                // Both columns reference WorkSpec, and the composite key rejects a repeated
                // (work_spec_id, prerequisite_id) pair. With foreign keys enforced, deleting a
                // WorkSpec row removes every Dependency row that names it on either side. This
                // table is created before WorkSpec, which SQLite accepts because foreign keys are
                // resolved when rows are written, not when tables are created.
                db.m("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Every NOT NULL here must match the boolean flags in the WorkSpec check in k.
                // Adding, renaming or retyping a column means editing both places and the identity
                // hash below.
                db.m("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.m("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // The single-column primary key allows at most one system_id per work spec.
                db.m("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // The primary key allows at most one progress row per work spec. Re-inserting the
                // same work_spec_id conflicts with the existing row.
                db.m("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this
                // again overwrites the hash instead of adding a row. The hash belongs with this
                // exact set of statements and must change whenever they do.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
            default: {
                // parent_id is nullable. SQLite skips the foreign key check when the child column
                // is NULL, so a document with no folder is allowed. Deleting a folder cascades to
                // its documents, then to their images, then to those images' signatures.
                db.m("CREATE TABLE IF NOT EXISTS `table_document` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `path` TEXT, `parent_id` INTEGER, `capture_mode` INTEGER NOT NULL, `doc_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `table_folder`(`folder_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // ocr_id uses ON DELETE SET NULL, so deleting an OCR row clears the link but keeps
                // the image. This only works because ocr_id is nullable.
                db.m("CREATE TABLE IF NOT EXISTS `table_images` (`page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `vertices` TEXT, `org_img` TEXT, `final_img` TEXT, `cropped_img` TEXT, `filter` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ocr_id` INTEGER, FOREIGN KEY(`doc_id`) REFERENCES `table_document`(`doc_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`ocr_id`) REFERENCES `table_ocr_txt`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Allows one image per page of a document: a second row with the same doc_id and
                // page_num conflicts. table_signature's composite foreign key also depends on this
                // index, because SQLite requires a UNIQUE index over the parent columns. Without
                // it, writes to table_signature fail with a foreign key mismatch.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_images_doc_id_page_num` ON `table_images` (`doc_id`, `page_num`)");
                // parent_id is NOT NULL but has no foreign key, so the database does not check
                // that a folder's parent exists.
                db.m("CREATE TABLE IF NOT EXISTS `table_folder` (`title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `folder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.m("CREATE TABLE IF NOT EXISTS `table_ocr_txt` (`img` TEXT, `txt` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.m("CREATE TABLE IF NOT EXISTS `MySignature` (`uri` TEXT, `mySignId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The foreign key lists page_num before doc_id, while the unique index on
                // table_images lists doc_id first. SQLite matches the parent index by column set,
                // so this pairing is accepted.
                db.m("CREATE TABLE IF NOT EXISTS `table_signature` (`s_no` INTEGER NOT NULL, `page_num` INTEGER NOT NULL, `doc_id` INTEGER NOT NULL, `psX` REAL, `psY` REAL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `isDrawingEnable` INTEGER NOT NULL, `pageWidth` INTEGER NOT NULL, `pageHeight` INTEGER NOT NULL, `signature_id` INTEGER NOT NULL, `widthPer` REAL, `heightPer` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`page_num`, `doc_id`) REFERENCES `table_images`(`page_num`, `doc_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Allows one signature per s_no on a given page of a document.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_signature_doc_id_page_num_s_no` ON `table_signature` (`doc_id`, `page_num`, `s_no`)");
                // rawValue is the only key, so a second result with the same raw value conflicts
                // with the stored row instead of adding a new one.
                db.m("CREATE TABLE IF NOT EXISTS `scan_result` (`rawValue` TEXT NOT NULL, `contactInfo` TEXT, `driverLicense` TEXT, `calendarEvent` TEXT, `email` TEXT, `geoPoint` TEXT, `sms` TEXT, `wiFi` TEXT, `phone` TEXT, `urlBookmark` TEXT, `valueType` INTEGER, `displayeValue` TEXT, `dateInMillis` INTEGER NOT NULL, `myCodeType` INTEGER NOT NULL, PRIMARY KEY(`rawValue`))");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same single-row rule as the hash for kind 0. This hash belongs with the document
                // schema statements above and must change with them.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac78f802e128a10aec55df7818d9a063')");
                return;
            }
        }
    }

    @Override
    public final void c(m2.b_2 db) {
        switch (kind) {
            case 0: {
                // Only the listed tables are dropped; room_master_table is left in place.
                db.m("DROP TABLE IF EXISTS `Dependency`");
                db.m("DROP TABLE IF EXISTS `WorkSpec`");
                db.m("DROP TABLE IF EXISTS `WorkTag`");
                db.m("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.m("DROP TABLE IF EXISTS `WorkName`");
                db.m("DROP TABLE IF EXISTS `WorkProgress`");
                db.m("DROP TABLE IF EXISTS `Preference`");
                // Cast to WorkDatabase_Impl; this fails unless the constructor received that type
                // together with kind 0.
                c0_2 roomDatabase = (WorkDatabase_Impl) this.database;
                int defaultValue = WorkDatabase_Impl.u;
                if (roomDatabase.g != null) {
                    int callbacksSize = ((WorkDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((WorkDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                    }
                }
                return;
            }
            default: {
                db.m("DROP TABLE IF EXISTS `table_document`");
                db.m("DROP TABLE IF EXISTS `table_images`");
                db.m("DROP TABLE IF EXISTS `table_folder`");
                db.m("DROP TABLE IF EXISTS `table_ocr_txt`");
                db.m("DROP TABLE IF EXISTS `MySignature`");
                db.m("DROP TABLE IF EXISTS `table_signature`");
                db.m("DROP TABLE IF EXISTS `scan_result`");
                // Cast to AppDatabase_Impl; this fails if kind is nonzero but the database is a
                // different type.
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

    @Override
    public final void e(m2.b_2 db) {
        switch (kind) {
            case 0: {
                c0_2 roomDatabase = (WorkDatabase_Impl) this.database;
                int defaultValue = WorkDatabase_Impl.u;
                if (roomDatabase.g != null) {
                    int callbacksSize = ((WorkDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((WorkDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                    }
                }
                return;
            }
            default: {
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

    @Override
    public final void g(m2.b_2 db) {
        switch (kind) {
            case 0: {
                c0_2 roomDatabase = (WorkDatabase_Impl) this.database;
                int defaultValue = WorkDatabase_Impl.u;
                roomDatabase.a = db;
                // SQLite leaves foreign keys off on each new connection. Without this, the CASCADE
                // and SET NULL rules declared in the schema are not enforced on this connection.
                db.m("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).j(db);
                if (((WorkDatabase_Impl) this.database).g != null) {
                    int callbacksSize = ((WorkDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((WorkDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                        // f_2.a is static, so it runs once per entry in the list, each time with
                        // the same connection. A list of 3 entries gives 3 calls, and an empty
                        // list gives none.
                        f_2.a(db);
                    }
                }
                return;
            }
            default: {
                c0_2 roomDatabase = (AppDatabase_Impl) this.database;
                int defaultValue = AppDatabase_Impl.r;
                roomDatabase.a = db;
                // Same reason as kind 0: the cascades from table_folder through table_document,
                // table_images and table_signature only run when this is on.
                db.m("PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).j(db);
                if (((AppDatabase_Impl) this.database).g != null) {
                    int callbacksSize = ((AppDatabase_Impl) this.database).g.size();
                    for (int callbackIndex = 0; callbackIndex < callbacksSize; ++callbackIndex) {
                        ((f_2) ((AppDatabase_Impl) this.database).g.get(callbackIndex)).getClass();
                        // Called once per list entry with the same connection, after foreign keys
                        // are already on.
                        f_2.a(db);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void h() {
    }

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
        // Each table is checked in turn, and the first mismatch returns at once with both
        // definitions in the message. Later tables are not examined after a failure.
        switch (kind) {
            case 0: {
                HashMap hashMap = new HashMap(2);
                // The 1 and 2 follow the column order in PRIMARY KEY(work_spec_id,
                // prerequisite_id). Columns outside the key carry 0.
                hashMap.put("work_spec_id", new j2.b_2("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap.put("prerequisite_id", new j2.b_2("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet hashSet = new HashSet(2);
                // Two entries with the same target and actions, told apart only by their column
                // lists. They mirror the two FOREIGN KEY clauses of the CREATE statement.
                hashSet.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                // false here corresponds to a plain CREATE INDEX without UNIQUE.
                hashSet2.add(new j2.e_2("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                hashSet2.add(new j2.e_2("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), null));
                j2.f_2 expectedDependency;
                expectedDependency = new j2.f_2("Dependency", hashMap, hashSet, hashSet2);
                j2.f_2 existingDependency = j2.f_2.a(db, "Dependency");
                if (!expectedDependency.equals(existingDependency)) {
                    return new e0_2(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expectedDependency + "\n Found:\n" + existingDependency);
                } else {
                    // The capacity of 25 equals the number of WorkSpec columns listed below and in
                    // the CREATE statement.
                    HashMap hashMap2 = new HashMap(25);
                    hashMap2.put("id", new j2.b_2("id", "TEXT", true, 1, null, 1));
                    hashMap2.put("state", new j2.b_2("state", "INTEGER", true, 0, null, 1));
                    hashMap2.put("worker_class_name", new j2.b_2("worker_class_name", "TEXT", true, 0, null, 1));
                    // false marks a column the CREATE statement leaves nullable.
                    // input_merger_class_name is the only nullable TEXT column in WorkSpec.
                    hashMap2.put("input_merger_class_name", new j2.b_2("input_merger_class_name", "TEXT", false, 0, null, 1));
                    hashMap2.put("input", new j2.b_2("input", "BLOB", true, 0, null, 1));
                    hashMap2.put("output", new j2.b_2("output", "BLOB", true, 0, null, 1));
                    hashMap2.put("initial_delay", new j2.b_2("initial_delay", "INTEGER", true, 0, null, 1));
                    hashMap2.put("interval_duration", new j2.b_2("interval_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("flex_duration", new j2.b_2("flex_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("run_attempt_count", new j2.b_2("run_attempt_count", "INTEGER", true, 0, null, 1));
                    hashMap2.put("backoff_policy", new j2.b_2("backoff_policy", "INTEGER", true, 0, null, 1));
                    hashMap2.put("backoff_delay_duration", new j2.b_2("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("period_start_time", new j2.b_2("period_start_time", "INTEGER", true, 0, null, 1));
                    hashMap2.put("minimum_retention_duration", new j2.b_2("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("schedule_requested_at", new j2.b_2("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    hashMap2.put("run_in_foreground", new j2.b_2("run_in_foreground", "INTEGER", true, 0, null, 1));
                    hashMap2.put("out_of_quota_policy", new j2.b_2("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    hashMap2.put("required_network_type", new j2.b_2("required_network_type", "INTEGER", false, 0, null, 1));
                    hashMap2.put("requires_charging", new j2.b_2("requires_charging", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_device_idle", new j2.b_2("requires_device_idle", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_battery_not_low", new j2.b_2("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_storage_not_low", new j2.b_2("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    hashMap2.put("trigger_content_update_delay", new j2.b_2("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    hashMap2.put("trigger_max_content_delay", new j2.b_2("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    hashMap2.put("content_uri_triggers", new j2.b_2("content_uri_triggers", "BLOB", false, 0, null, 1));
                    // WorkSpec declares no foreign keys of its own; the other androidx.work tables
                    // point at it.
                    HashSet hashSet4 = new HashSet(0);
                    HashSet hashSet5 = new HashSet(2);
                    hashSet5.add(new j2.e_2("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), null));
                    hashSet5.add(new j2.e_2("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), null));
                    j2.f_2 expectedWorkSpec = new j2.f_2("WorkSpec", hashMap2, hashSet4, hashSet5);
                    j2.f_2 existingWorkSpec = j2.f_2.a(db, "WorkSpec");
                    if (!expectedWorkSpec.equals(existingWorkSpec)) {
                        return new e0_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expectedWorkSpec + "\n Found:\n" + existingWorkSpec);
                    } else {
                        HashMap hashMap3 = new HashMap(2);
                        hashMap3.put("tag", new j2.b_2("tag", "TEXT", true, 1, null, 1));
                        hashMap3.put("work_spec_id", new j2.b_2("work_spec_id", "TEXT", true, 2, null, 1));
                        HashSet hashSet6 = new HashSet(1);
                        hashSet6.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet7 = new HashSet(1);
                        hashSet7.add(new j2.e_2("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                        j2.f_2 expectedWorkTag = new j2.f_2("WorkTag", hashMap3, hashSet6, hashSet7);
                        j2.f_2 existingWorkTag = j2.f_2.a(db, "WorkTag");
                        if (!expectedWorkTag.equals(existingWorkTag)) {
                            return new e0_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expectedWorkTag + "\n Found:\n" + existingWorkTag);
                        } else {
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("work_spec_id", new j2.b_2("work_spec_id", "TEXT", true, 1, null, 1));
                            hashMap4.put("system_id", new j2.b_2("system_id", "INTEGER", true, 0, null, 1));
                            HashSet set = new HashSet(1);
                            set.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // SystemIdInfo has no index in the CREATE statements, so the expected
                            // index set is empty.
                            HashSet set2 = new HashSet(0);
                            j2.f_2 expectedSystemIdInfo = new j2.f_2("SystemIdInfo", hashMap4, set, set2);
                            j2.f_2 existingSystemIdInfo = j2.f_2.a(db, "SystemIdInfo");
                            if (!expectedSystemIdInfo.equals(existingSystemIdInfo)) {
                                return new e0_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expectedSystemIdInfo + "\n Found:\n" + existingSystemIdInfo);
                            } else {
                                HashMap workNameColumns = new HashMap(2);
                                workNameColumns.put("name", new j2.b_2("name", "TEXT", true, 1, null, 1));
                                workNameColumns.put("work_spec_id", new j2.b_2("work_spec_id", "TEXT", true, 2, null, 1));
                                HashSet hashSet3 = new HashSet(1);
                                hashSet3.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                HashSet workNameIndices = new HashSet(1);
                                workNameIndices.add(new j2.e_2("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                                j2.f_2 expectedWorkName = new j2.f_2("WorkName", workNameColumns, hashSet3, workNameIndices);
                                j2.f_2 existingWorkName = j2.f_2.a(db, "WorkName");
                                if (!expectedWorkName.equals(existingWorkName)) {
                                    return new e0_2(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expectedWorkName + "\n Found:\n" + existingWorkName);
                                } else {
                                    HashMap hashMap5 = new HashMap(2);
                                    hashMap5.put("work_spec_id", new j2.b_2("work_spec_id", "TEXT", true, 1, null, 1));
                                    hashMap5.put("progress", new j2.b_2("progress", "BLOB", true, 0, null, 1));
                                    HashSet set3 = new HashSet(1);
                                    set3.add(new j2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    HashSet hashSet8 = new HashSet(0);
                                    j2.f_2 expectedWorkProgress = new j2.f_2("WorkProgress", hashMap5, set3, hashSet8);
                                    j2.f_2 existingWorkProgress = j2.f_2.a(db, "WorkProgress");
                                    if (!expectedWorkProgress.equals(existingWorkProgress)) {
                                        return new e0_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expectedWorkProgress + "\n Found:\n" + existingWorkProgress);
                                    } else {
                                        HashMap hashMap6 = new HashMap(2);
                                        hashMap6.put("key", new j2.b_2("key", "TEXT", true, 1, null, 1));
                                        // long_value carries false because the CREATE statement
                                        // leaves it nullable.
                                        hashMap6.put("long_value", new j2.b_2("long_value", "INTEGER", false, 0, null, 1));
                                        HashSet hashSet9 = new HashSet(0);
                                        HashSet hashSet10 = new HashSet(0);
                                        j2.f_2 expectedPreference = new j2.f_2("Preference", hashMap6, hashSet9, hashSet10);
                                        j2.f_2 existingPreference = j2.f_2.a(db, "Preference");
                                        if (!expectedPreference.equals(existingPreference)) {
                                            return new e0_2(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + existingPreference);
                                        } else {
                                            // Reached only after all seven androidx.work tables
                                            // match.
                                            return new e0_2(true, (String) null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            default: {
                // The capacity of 6 equals the number of table_document columns.
                HashMap hashMap = new HashMap(6);
                hashMap.put("title", new j2.b_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new j2.b_2("timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("path", new j2.b_2("path", "TEXT", false, 0, null, 1));
                hashMap.put("parent_id", new j2.b_2("parent_id", "INTEGER", false, 0, null, 1));
                hashMap.put("capture_mode", new j2.b_2("capture_mode", "INTEGER", true, 0, null, 1));
                // doc_id carries primary key position 1 and true, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL in the CREATE statement.
                hashMap.put("doc_id", new j2.b_2("doc_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(1);
                // Mirrors the cascade from table_folder.folder_id to table_document.parent_id.
                hashSet.add(new j2.c_2("table_folder", "CASCADE", "CASCADE", Arrays.asList("parent_id"), Arrays.asList("folder_id")));
                HashSet hashSet2 = new HashSet(0);
                j2.f_2 expectedDocument;
                expectedDocument = new j2.f_2("table_document", hashMap, hashSet, hashSet2);
                j2.f_2 existingDocument = j2.f_2.a(db, "table_document");
                if (!expectedDocument.equals(existingDocument)) {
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
                    HashSet set = new HashSet(2);
                    set.add(new j2.c_2("table_document", "CASCADE", "CASCADE", Arrays.asList("doc_id"), Arrays.asList("doc_id")));
                    // These action strings must match the ON DELETE SET NULL and ON UPDATE NO
                    // ACTION clauses on ocr_id, or this check fails for an otherwise correct
                    // table.
                    set.add(new j2.c_2("table_ocr_txt", "SET NULL", "NO ACTION", Arrays.asList("ocr_id"), Arrays.asList("id")));
                    HashSet hashSet3 = new HashSet(1);
                    // true and the column order doc_id, page_num follow the CREATE UNIQUE INDEX
                    // statement. The two "ASC" entries give one direction per column.
                    hashSet3.add(new j2.e_2("index_table_images_doc_id_page_num", true, Arrays.asList("doc_id", "page_num"), Arrays.asList("ASC", "ASC")));
                    j2.f_2 expectedImages = new j2.f_2("table_images", hashMap2, set, hashSet3);
                    j2.f_2 existingImages = j2.f_2.a(db, "table_images");
                    if (!expectedImages.equals(existingImages)) {
                        return new e0_2(false, "table_images(pdf.scanner.docscanner.scannerapp.free.database.ImagesTable).\n Expected:\n" + expectedImages + "\n Found:\n" + existingImages);
                    } else {
                        HashMap hashMap3 = new HashMap(4);
                        hashMap3.put("title", new j2.b_2("title", "TEXT", true, 0, null, 1));
                        hashMap3.put("timestamp", new j2.b_2("timestamp", "INTEGER", true, 0, null, 1));
                        // parent_id carries true because table_folder declares it NOT NULL, unlike
                        // the nullable parent_id of table_document.
                        hashMap3.put("parent_id", new j2.b_2("parent_id", "INTEGER", true, 0, null, 1));
                        hashMap3.put("folder_id", new j2.b_2("folder_id", "INTEGER", true, 1, null, 1));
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
                            HashSet set2 = new HashSet(0);
                            HashSet set3 = new HashSet(0);
                            j2.f_2 expectedOcr = new j2.f_2("table_ocr_txt", ocrColumns, set2, set3);
                            j2.f_2 existingOcr = j2.f_2.a(db, "table_ocr_txt");
                            if (!expectedOcr.equals(existingOcr)) {
                                return new e0_2(false, "table_ocr_txt(pdf.scanner.docscanner.scannerapp.free.database.OcrTable).\n Expected:\n" + expectedOcr + "\n Found:\n" + existingOcr);
                            } else {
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
                                    // The column lists keep the page_num, doc_id order of the
                                    // FOREIGN KEY clause, on both the child and parent sides.
                                    hashSet6.add(new j2.c_2("table_images", "CASCADE", "CASCADE", Arrays.asList("page_num", "doc_id"), Arrays.asList("page_num", "doc_id")));
                                    HashSet hashSet7 = new HashSet(1);
                                    // Three columns and three "ASC" entries, in the same order as
                                    // the CREATE UNIQUE INDEX statement.
                                    hashSet7.add(new j2.e_2("index_table_signature_doc_id_page_num_s_no", true, Arrays.asList("doc_id", "page_num", "s_no"), Arrays.asList("ASC", "ASC", "ASC")));
                                    j2.f_2 expectedSignature = new j2.f_2("table_signature", hashMap5, hashSet6, hashSet7);
                                    j2.f_2 existingSignature = j2.f_2.a(db, "table_signature");
                                    if (!expectedSignature.equals(existingSignature)) {
                                        return new e0_2(false, "table_signature(pdf.scanner.docscanner.scannerapp.free.database.SignatureTable).\n Expected:\n" + expectedSignature + "\n Found:\n" + existingSignature);
                                    } else {
                                        HashMap scanResultColumns = new HashMap(14);
                                        // rawValue is the sole primary key column, so it carries
                                        // position 1. Every other scan_result column carries 0.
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
                                        // dateInMillis and myCodeType are the only NOT NULL
                                        // columns besides rawValue, so they are the only ones
                                        // flagged true.
                                        scanResultColumns.put("dateInMillis", new j2.b_2("dateInMillis", "INTEGER", true, 0, null, 1));
                                        scanResultColumns.put("myCodeType", new j2.b_2("myCodeType", "INTEGER", true, 0, null, 1));
                                        HashSet hashSet8 = new HashSet(0);
                                        HashSet hashSet9 = new HashSet(0);
                                        j2.f_2 expectedScanResult = new j2.f_2("scan_result", scanResultColumns, hashSet8, hashSet9);
                                        j2.f_2 existingScanResult = j2.f_2.a(db, "scan_result");
                                        if (!expectedScanResult.equals(existingScanResult)) {
                                            return new e0_2(false, "scan_result(pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.MLResultModel).\n Expected:\n" + expectedScanResult + "\n Found:\n" + existingScanResult);
                                        } else {
                                            // Reached only after all seven document tables match.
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
