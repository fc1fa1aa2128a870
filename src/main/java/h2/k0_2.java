package h2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement: b gives the SQL, a acquires the statement, c releases it.
 */
public abstract class k0_2 extends SharedSQLiteStatement {
    public k0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }

    public final l2.g_2 a() {
        return new l2.g_2(acquire());
    }

    public final void c(l2.g_2 statement) {
        release(statement.statement);
    }
}
