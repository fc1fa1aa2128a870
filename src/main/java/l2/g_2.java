package l2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under its short names: N binds a long, A a double, o a string, y a null;
 * u runs an UPDATE or DELETE, Z any other statement.
 */
public final class g_2 {
    public final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void N(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void A(int index, double value) {
        statement.bindDouble(index, value);
    }

    public final void o(int index, String value) {
        statement.bindString(index, value);
    }

    public final void y(int index) {
        statement.bindNull(index);
    }

    public final int u() {
        return statement.executeUpdateDelete();
    }

    public final void Z() {
        statement.execute();
    }
}
