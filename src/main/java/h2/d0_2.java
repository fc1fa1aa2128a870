package h2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's RoomOpenHelper.Delegate: a creates the tables, c drops them, e and g run on create and
 * open, i and h before and after migrations, k validates the schema.
 */
public abstract class d0_2 extends RoomOpenHelper.Delegate {
    public d0_2(int version) {
        super(version);
    }

    public abstract void a(m2.b_2 db);

    public abstract void c(m2.b_2 db);

    public abstract void e(m2.b_2 db);

    public abstract void g(m2.b_2 db);

    public abstract void h();

    public abstract void i(m2.b_2 db);

    public abstract e0_2 k(m2.b_2 db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        a(new m2.b_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        c(new m2.b_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        e(new m2.b_2(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        g(new m2.b_2(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        i(new m2.b_2(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        h();
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return k(new m2.b_2(db));
    }
}
