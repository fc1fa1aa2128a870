package h2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter in one: b gives the SQL, d binds
 * an entity, f inserts, g inserts and returns the row id, e updates or deletes and returns the
 * number of rows changed.
 */
public abstract class e_2 extends SharedSQLiteStatement {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(l2.g_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    public final void f(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            d(new l2.g_2(statement), entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long g(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            d(new l2.g_2(statement), entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final int e(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            d(new l2.g_2(statement), entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
