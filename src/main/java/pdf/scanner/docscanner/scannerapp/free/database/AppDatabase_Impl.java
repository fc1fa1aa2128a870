/*
 * Concrete database that builds the SQLite open helper, tracks seven tables, wipes them on request
 * and hands out its two DAOs. createOpenHelper wires a DatabaseSchemaCallback into an
 * OpenHelperDelegate and passes it to the configured factory. The same seven table names appear in
 * createInvalidationTracker and in clearAllTables. Each DAO is created on first request and then
 * shared through a volatile field.
 */
package pdf.scanner.docscanner.scannerapp.free.database;

import android.content.Context;

import app.database.schema.DatabaseSchemaCallback;
import app.docs.DocumentDao;
import app.scan.ServiceContainer;

import roomdb.DatabaseConfig;
import roomdb.InvalidationTracker;
import roomdb.OpenHelperDelegate;

import migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlitedb.DatabaseHandle;
import sqlitedb.SQLiteOpenConfig;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int defaultValue = 0;
    public static final int r = defaultValue;
    public volatile ServiceContainer signatureDao;
    public volatile DocumentDao scanResultDao;

    @Override
    public DatabaseHandle createOpenHelper(DatabaseConfig databaseConfig) {
        // The two fixed strings go to OpenHelperDelegate unchanged. The delegate is built before
        // the context check, and that check throws IllegalArgumentException on a null context, so
        // the factory is never called with one.
        OpenHelperDelegate openHelperDelegate = new OpenHelperDelegate(databaseConfig, new DatabaseSchemaCallback(this, 11, 1), "ac78f802e128a10aec55df7818d9a063", "c154614e6d1a9f8f0d8caf5548e39bed");
        Context context = databaseConfig.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfig.factory.create(new SQLiteOpenConfig(context, databaseConfig.name, openHelperDelegate, false));
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Passes two empty maps and the same seven table names that clearAllTables empties.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "table_document", "table_images", "table_folder", "table_ocr_txt", "MySignature", "table_signature", "scan_result");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign-key checks until commit lets the tables be emptied in any order
            // without a constraint error partway through.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `table_document`");
            db.execSQL("DELETE FROM `table_images`");
            db.execSQL("DELETE FROM `table_folder`");
            db.execSQL("DELETE FROM `table_ocr_txt`");
            db.execSQL("DELETE FROM `MySignature`");
            db.execSQL("DELETE FROM `table_signature`");
            db.execSQL("DELETE FROM `scan_result`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs even on failure and copies the write-ahead log into the main
            // file. VACUUM is skipped while an outer transaction is still open, because SQLite
            // rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getMigrations() {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // Both DAO classes are registered with empty converter lists.
        hashMap.put(DocumentDao.class, Collections.emptyList());
        hashMap.put(ServiceContainer.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public DocumentDao getScanResultDao() {
        DocumentDao documentDao;
        // Double-checked creation: the unlocked read avoids locking once the DAO exists, and the
        // re-check under the lock stops two racing threads from each creating one. The volatile
        // field makes the finished object visible to other threads.
        if (this.scanResultDao != null) {
            return this.scanResultDao;
        }
        synchronized (this) {
            if (this.scanResultDao == null) {
                this.scanResultDao = new DocumentDao(this);
            }
            documentDao = this.scanResultDao;
        }
        return documentDao;
    }

    @Override
    public ServiceContainer getSignatureDao() {
        ServiceContainer serviceContainer;
        // Uses the same double-checked pattern as getScanResultDao and also locks on this
        // instance.
        if (this.signatureDao != null) {
            return this.signatureDao;
        }
        synchronized (this) {
            if (this.signatureDao == null) {
                this.signatureDao = new ServiceContainer(this);
            }
            serviceContainer = this.signatureDao;
        }
        return serviceContainer;
    }
}
