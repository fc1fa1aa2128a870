package m2;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * SupportSQLiteDatabase under its short names: m runs one SQL statement.
 */
public final class b_2 {
    public final SupportSQLiteDatabase db;

    public b_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public final void m(String sql) {
        db.execSQL(sql);
    }
}
