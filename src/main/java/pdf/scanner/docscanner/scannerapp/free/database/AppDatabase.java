/*
 * Declares the app's database type with two DAO accessors and four SchemaMigration constants,
 * named for the steps from version 7 to 11 and each built from its step's starting number.
 */
package pdf.scanner.docscanner.scannerapp.free.database;

import app.database.schema.SchemaMigration;
import app.docs.DocumentDao;
import app.scan.ServiceContainer;

import roomdb.RoomDatabaseBase;

public abstract class AppDatabase extends RoomDatabaseBase {
    public static final SchemaMigration migration10To11 = new SchemaMigration(10);
    public static final SchemaMigration migration7To8 = new SchemaMigration(7);
    public static final SchemaMigration migration8To9 = new SchemaMigration(8);
    public static final SchemaMigration migration9To10 = new SchemaMigration(9);
    /**
     * The uppercase names are aliases of the four instances above, so both spellings give the same
     * object.
     */
    public static final SchemaMigration MIGRATION_7_8 = migration7To8;
    public static final SchemaMigration MIGRATION_8_9 = migration8To9;
    public static final SchemaMigration MIGRATION_9_10 = migration9To10;
    public static final SchemaMigration MIGRATION_10_11 = migration10To11;

    public abstract DocumentDao getScanResultDao();

    public abstract ServiceContainer getSignatureDao();
}
