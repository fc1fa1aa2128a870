/*
 * Lets callers set Room's two builder switches as fields; build() turns them into the builder
 * calls just before building.
 */
package persistence;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Room.databaseBuilder, with its two switches as fields that build applies.
 */
public final class DatabaseBuilder<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public boolean allowMainThreadQueries;
    public boolean fallbackToDestructiveMigration;

    public DatabaseBuilder(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }

    /**
     * Each switch is applied only when true, so leaving both false builds with Room's defaults.
     */
    @Override
    public T build() {
        if (allowMainThreadQueries) {
            allowMainThreadQueries();
        }
        if (fallbackToDestructiveMigration) {
            fallbackToDestructiveMigration();
        }
        return super.build();
    }
}
