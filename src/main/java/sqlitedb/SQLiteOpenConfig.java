/*
 * Builds one SupportSQLiteOpenHelper.Configuration from its parts and keeps it in a final field.
 */
package sqlitedb;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper.Configuration.
 */
public final class SQLiteOpenConfig {
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public SQLiteOpenConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        // The fifth argument, allowDataLossOnRecovery, is always false here.
        this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
    }
}
