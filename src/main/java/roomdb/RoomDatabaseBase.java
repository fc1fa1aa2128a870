/*
 * Connects the framework's three hooks to abstract methods that a subclass fills in. The open
 * helper is built from the configuration wrapped in DatabaseConfig. Auto-migrations come from
 * getMigrations, and required converters come from getTypeConverters.
 */
package roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

import sqlitedb.DatabaseHandle;

/**
 * The generated database's base: Room's RoomDatabase with the names the generated code overrides.
 */
public abstract class RoomDatabaseBase extends h2.c0_2 {
    public abstract DatabaseHandle createOpenHelper(DatabaseConfig config);

    public abstract List getMigrations();

    public abstract Map getTypeConverters();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new DatabaseConfig(config));
    }

    @Override
    public List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // The specs map is never read, so the same list comes back whatever specs are passed in.
        return getMigrations();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        return getTypeConverters();
    }
}
