/*
 * Wraps one SupportSQLiteOpenHelper and forwards each interface call to it unchanged, so the
 * wrapper can stand where the database code expects this handle type while the wrapped helper does
 * the work.
 */
package sqlitedb;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The SupportSQLiteOpenHelper the factory made.
 */
public final class DatabaseHandle implements SupportSQLiteOpenHelper {
    public final SupportSQLiteOpenHelper helper;

    public DatabaseHandle(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    /**
     * Closing the wrapper closes the wrapped helper; the field stays set, so later calls still
     * reach that closed helper.
     */
    @Override
    public void close() {
        helper.close();
    }
}
