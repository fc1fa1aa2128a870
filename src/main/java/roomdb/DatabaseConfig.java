/*
 * Wraps a Room DatabaseConfiguration, copying its context and name and wrapping its open-helper
 * factory so that open helpers come back as DatabaseHandle objects.
 */
package roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sqlitedb.DatabaseHandle;
import sqlitedb.SQLiteOpenConfig;

/**
 * Room's DatabaseConfiguration: context, name and the open-helper factory.
 */
public final class DatabaseConfig {
    public final DatabaseConfiguration configuration;
    public final Context context;
    public final String name;
    public final Factory factory;

    public DatabaseConfig(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.factory = new Factory(configuration.sqliteOpenHelperFactory);
    }

    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /**
         * Only the configuration inside the SQLiteOpenConfig reaches the wrapped factory, and each
         * call wraps the returned helper in a new DatabaseHandle.
         */
        public DatabaseHandle create(SQLiteOpenConfig config) {
            return new DatabaseHandle(factory.create(config.configuration));
        }
    }
}
