/*
 * Exposes RoomDatabase's transaction, query and initialisation steps under short method names, and
 * keeps the builder's callback list in g once init has run.
 */
package h2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Room's RoomDatabase under the short names the generated code calls.
 */
public abstract class c0_2 extends RoomDatabase {
    /** The open connection, set in onOpen. */
    public m2.b_2 a;
    /** The builder's callbacks. */
    public List g;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Read only after super.init, which fills mCallbacks from the configuration.
        this.g = this.mCallbacks;
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void i() {
        endTransaction();
    }

    public final void l() {
        setTransactionSuccessful();
    }

    public final Cursor k(SupportSQLiteQuery query) {
        return query(query, null);
    }

    /**
     * Points Room at the wrapped connection and starts invalidation tracking on it.
     */
    public final void j(m2.b_2 db) {
        this.mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }
}
